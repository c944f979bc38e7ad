/*
 * Maps each route group name to the class that holds that group's routes, filling the map passed
 * to loadInto with 105 entries. Only classes are stored, so a group's own routes reach a route map
 * only when something creates that class and calls its loadInto. This lets a group be loaded only
 * when it is first needed. The last five entries point at the group classes above, and each uses
 * as its key the first segment of that group's route paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Implements IRouteRoot, so loadInto fills a map from group name to group class rather than to
 * route metadata.
 */
public class ARouter$$Root$$UnionApp implements IRouteRoot {
  /**
   * Each put replaces any class already stored under the same key, so if the received map already
   * holds a group of that name, this entry overrides it.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are case-sensitive and listed in code-point order: every name that starts with a
    // capital comes before about, answer and the others that start in lower case. A new key's
    // place in the list does not change lookup.
    routes.put("AboutUs", ARouter$$Group$$AboutUs.class);
    routes.put("AccountManager", ARouter$$Group$$AccountManager.class);
    routes.put("ActivityDetail", ARouter$$Group$$ActivityDetail.class);
    routes.put("AddGroupMember", ARouter$$Group$$AddGroupMember.class);
    routes.put("AddMember", ARouter$$Group$$AddMember.class);
    routes.put("Attendance", ARouter$$Group$$Attendance.class);
    routes.put("AttendanceReport", ARouter$$Group$$AttendanceReport.class);
    routes.put("BindStudentInfo", ARouter$$Group$$BindStudentInfo.class);
    routes.put("ChangeDevice", ARouter$$Group$$ChangeDevice.class);
    // Names sharing a prefix, such as Chat and ChatComplaint, are separate keys, each bound to its
    // own group class. A path's first segment must equal the whole key to select it.
    routes.put("Chat", ARouter$$Group$$Chat.class);
    routes.put("ChatComplaint", ARouter$$Group$$ChatComplaint.class);
    routes.put("ChatComplaintDetail", ARouter$$Group$$ChatComplaintDetail.class);
    routes.put("ChatComplaintStatus", ARouter$$Group$$ChatComplaintStatus.class);
    routes.put("ChatSet", ARouter$$Group$$ChatSet.class);
    routes.put("ClassPerformance", ARouter$$Group$$ClassPerformance.class);
    routes.put("Clock", ARouter$$Group$$Clock.class);
    routes.put("ClockRepeat", ARouter$$Group$$ClockRepeat.class);
    routes.put("ClockSet", ARouter$$Group$$ClockSet.class);
    routes.put("Communication", ARouter$$Group$$Communication.class);
    routes.put("CommunicationAdd", ARouter$$Group$$CommunicationAdd.class);
    routes.put("CommunicationSet", ARouter$$Group$$CommunicationSet.class);
    routes.put("ContinueAdd", ARouter$$Group$$ContinueAdd.class);
    routes.put("CreateGroup", ARouter$$Group$$CreateGroup.class);
    routes.put("CreateTopic", ARouter$$Group$$CreateTopic.class);
    routes.put("DailyPerformance", ARouter$$Group$$DailyPerformance.class);
    routes.put("DeleteMember", ARouter$$Group$$DeleteMember.class);
    routes.put("DisableMode", ARouter$$Group$$DisableMode.class);
    routes.put("DisableModeSet", ARouter$$Group$$DisableModeSet.class);
    routes.put("ExaminationPaper", ARouter$$Group$$ExaminationPaper.class);
    routes.put("ExaminationResultsDetail", ARouter$$Group$$ExaminationResultsDetail.class);
    routes.put("Export", ARouter$$Group$$Export.class);
    routes.put("FaceInput", ARouter$$Group$$FaceInput.class);
    routes.put("FamilyMember", ARouter$$Group$$FamilyMember.class);
    routes.put("FamilyMemberDetail", ARouter$$Group$$FamilyMemberDetail.class);
    routes.put("FamilyMemberList", ARouter$$Group$$FamilyMemberList.class);
    routes.put("GroupContact", ARouter$$Group$$GroupContact.class);
    routes.put("GroupDetail", ARouter$$Group$$GroupDetail.class);
    routes.put("GroupMemberDetail", ARouter$$Group$$GroupMemberDetail.class);
    routes.put("GroupNotice", ARouter$$Group$$GroupNotice.class);
    routes.put("GrowMessage", ARouter$$Group$$GrowMessage.class);
    routes.put("GrowPic", ARouter$$Group$$GrowPic.class);
    routes.put("GrowSearch", ARouter$$Group$$GrowSearch.class);
    routes.put("GrowSearchMore", ARouter$$Group$$GrowSearchMore.class);
    routes.put("Homework", ARouter$$Group$$Homework.class);
    routes.put("HomeworkCenter", ARouter$$Group$$HomeworkCenter.class);
    routes.put("HomeworkDetail", ARouter$$Group$$HomeworkDetail.class);
    routes.put("HomeworkDetailRecord", ARouter$$Group$$HomeworkDetailRecord.class);
    routes.put("IdentityReview", ARouter$$Group$$IdentityReview.class);
    routes.put("ImagePreview", ARouter$$Group$$ImagePreview.class);
    routes.put("Information", ARouter$$Group$$Information.class);
    routes.put("JmsqScanDevice", ARouter$$Group$$JmsqScanDevice.class);
    routes.put("JmsqStudentInfo", ARouter$$Group$$JmsqStudentInfo.class);
    routes.put("Leave", ARouter$$Group$$Leave.class);
    routes.put("LeaveRecord", ARouter$$Group$$LeaveRecord.class);
    routes.put("LeaveRecordDetail", ARouter$$Group$$LeaveRecordDetail.class);
    routes.put("Location", ARouter$$Group$$Location.class);
    routes.put("LocationTrajectory", ARouter$$Group$$LocationTrajectory.class);
    routes.put("Login", ARouter$$Group$$Login.class);
    routes.put("Main", ARouter$$Group$$Main.class);
    routes.put("MemberDetail", ARouter$$Group$$MemberDetail.class);
    routes.put("MyClassSpace", ARouter$$Group$$MyClassSpace.class);
    routes.put("MyWrongQuestion", ARouter$$Group$$MyWrongQuestion.class);
    routes.put("NewMember", ARouter$$Group$$NewMember.class);
    routes.put("Notice", ARouter$$Group$$Notice.class);
    routes.put("NoticeDetail", ARouter$$Group$$NoticeDetail.class);
    routes.put("OnlineDetails", ARouter$$Group$$OnlineDetails.class);
    routes.put("PaperHomework", ARouter$$Group$$PaperHomework.class);
    routes.put("PaperHomeworkRank", ARouter$$Group$$PaperHomeworkRank.class);
    routes.put("PaperHomeworkResult", ARouter$$Group$$PaperHomeworkResult.class);
    routes.put("PaperHomeworkResultDetail", ARouter$$Group$$PaperHomeworkResultDetail.class);
    routes.put("ProclamationDetail", ARouter$$Group$$ProclamationDetail.class);
    routes.put("QrCode", ARouter$$Group$$QrCode.class);
    routes.put("QuestionWeb", ARouter$$Group$$QuestionWeb.class);
    routes.put("Recharge", ARouter$$Group$$Recharge.class);
    routes.put("Recitation", ARouter$$Group$$Recitation.class);
    routes.put("Release", ARouter$$Group$$Release.class);
    routes.put("Results", ARouter$$Group$$Results.class);
    routes.put("ScanDevice", ARouter$$Group$$ScanDevice.class);
    routes.put("ScanStudent", ARouter$$Group$$ScanStudent.class);
    routes.put("Schedule", ARouter$$Group$$Schedule.class);
    routes.put("SchoolCard", ARouter$$Group$$SchoolCard.class);
    routes.put("SchoolCardManage", ARouter$$Group$$SchoolCardManage.class);
    routes.put("Score", ARouter$$Group$$Score.class);
    routes.put("ScoreAnalysis", ARouter$$Group$$ScoreAnalysis.class);
    routes.put("ScoreDetail", ARouter$$Group$$ScoreDetail.class);
    routes.put("Setting", ARouter$$Group$$Setting.class);
    routes.put("Sos", ARouter$$Group$$Sos.class);
    routes.put("Step", ARouter$$Group$$Step.class);
    routes.put("StepRank", ARouter$$Group$$StepRank.class);
    routes.put("StudentDaily", ARouter$$Group$$StudentDaily.class);
    routes.put("StudentInfo", ARouter$$Group$$StudentInfo.class);
    routes.put("SweepCode", ARouter$$Group$$SweepCode.class);
    routes.put("SweepCodeWebView", ARouter$$Group$$SweepCodeWebView.class);
    routes.put("SyncTest", ARouter$$Group$$SyncTest.class);
    routes.put("Trading", ARouter$$Group$$Trading.class);
    routes.put("Trajectory", ARouter$$Group$$Trajectory.class);
    routes.put("TrajectorySet", ARouter$$Group$$TrajectorySet.class);
    routes.put("VolumeDetail", ARouter$$Group$$VolumeDetail.class);
    routes.put("WeekPerformance", ARouter$$Group$$WeekPerformance.class);
    routes.put("WrongQuestion", ARouter$$Group$$WrongQuestion.class);
    // From here the keys start in lower case, and a lookup must use exactly this case, so about
    // and AboutUs are two different groups.
    routes.put("about", ARouter$$Group$$about.class);
    // A path such as /answer/AnswerSyncActivity has the first segment answer, which selects
    // ARouter$$Group$$answer and its one route.
    routes.put("answer", ARouter$$Group$$answer.class);
    // The key keeps the capital I, matching the first segment of
    // /changeIdentity/changeIdentityActivity, whereas the RouteMeta that class builds records its
    // group as changeidentity.
    routes.put("changeIdentity", ARouter$$Group$$changeIdentity.class);
    // As with changeIdentity, the key iPass matches the case of the path segment, while the built
    // RouteMeta stores the group as ipass.
    routes.put("iPass", ARouter$$Group$$iPass.class);
    // Selecting listening loads four routes at once, since ARouter$$Group$$listening adds all its
    // activities in one loadInto call. For example, /listening/ListeningPageActivity gives the
    // segment listening, which leads to that class and then to the entry for
    // ListeningPageActivity.
    routes.put("listening", ARouter$$Group$$listening.class);
  }
}
