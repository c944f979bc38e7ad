/*
 * Declares the HTTP API of the school app as a Retrofit interface: Retrofit generates an
 * implementation in which each annotated method builds one request from its path, its @Path,
 * @Query, @QueryMap, @Body and @Part arguments, and the configured base URL. Every path starts
 * with "/", so Retrofit keeps only the host of the base URL and drops any path it carries. Most
 * methods return RxJava Observables whose request is sent only on subscription; getAliyToken
 * returns a Call that the caller must execute or enqueue. Parsed results come wrapped in
 * UnionAppResponse or BaseResponse, and the two download calls return the raw ResponseBody. The
 * interface holds no state, so calls do not depend on one another here.
 */
package com.syrorel.educationcloud.api;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;

import com.syrorel.educationcloud.bean.ActivityBean;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.ClassCircleBean;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.bean.ComplaintBean;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.bean.CurrentIdentityBean;
import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;
import com.syrorel.educationcloud.bean.DisableModeBean;
import com.syrorel.educationcloud.bean.ExaminationResultDetailBean;
import com.syrorel.educationcloud.bean.ExaminationResultsBean;
import com.syrorel.educationcloud.bean.ExportListBean;
import com.syrorel.educationcloud.bean.FacePhotoBean;
import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.bean.GrowMessage;
import com.syrorel.educationcloud.bean.HomeworkBean;
import com.syrorel.educationcloud.bean.HomeworkResultsBean;
import com.syrorel.educationcloud.bean.JmsqStepRankBean;
import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenStageBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.NewFriendOrGroupBean;
import com.syrorel.educationcloud.bean.NewGroupBean;
import com.syrorel.educationcloud.bean.NewMemberBean;
import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.bean.OssBean;
import com.syrorel.educationcloud.bean.PaperHomeworkBean;
import com.syrorel.educationcloud.bean.PaperHomeworkRankBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;
import com.syrorel.educationcloud.bean.PendBean;
import com.syrorel.educationcloud.bean.PerformanceClassBean;
import com.syrorel.educationcloud.bean.PerformanceClassDetailBean;
import com.syrorel.educationcloud.bean.PersonDayBean;
import com.syrorel.educationcloud.bean.PersonWeekBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.bean.ProclamationBean;
import com.syrorel.educationcloud.bean.ReleaseLabelBean;
import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.bean.SchoolCardMenusBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.bean.ScoreGapBean;
import com.syrorel.educationcloud.bean.ScoreTrendBean;
import com.syrorel.educationcloud.bean.SearchClassSpaceBean;
import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;
import com.syrorel.educationcloud.bean.StepBean;
import com.syrorel.educationcloud.bean.StepRankBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.bean.StudentConsumptionAccountBean;
import com.syrorel.educationcloud.bean.StudentDailyBean;
import com.syrorel.educationcloud.bean.SweepCodeSubjectBean;
import com.syrorel.educationcloud.bean.SyncTestBean;
import com.syrorel.educationcloud.bean.TradingBean;
import com.syrorel.educationcloud.bean.spaceFileBody;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.CustomQuestionBean;
import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;
import com.syrorel.eduction.homework.bean.JobInfoBean;
import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobTaskBean;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;
import com.syrorel.eduction.homework.bean.QuestionSubmitBean;
import com.syrorel.eduction.homework.bean.QuestionTaskBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Instances come from Retrofit.create; with the RxJava2 call adapter, subscribing twice to one
 * returned Observable sends the request twice, because each subscription runs its own copy of the
 * call.
 */
public interface SchoolService {

    @GET("/v1/studentgroups/getGroup/{studentCode}")
    Observable<UnionAppResponse<List<ChatGroupBean>>> getChatGroupList(@Path("studentCode") String studentCode);

    @GET("/v1/class/timetable")
    Observable<UnionAppResponse<List<ScheduleBean>>> getClassScheduleNew(@Query("studentCode") String studentCode,
                                                                         @Query("beginDate") String beginDate,
                                                                         @Query("endDate") String endDate);

    /**
     * The key sent is taken from the annotation, not from the Java parameter name, so the
     * gradeOrCode argument appears in the URL as gradeCode, for example
     * ?gradeCode=G1&classCode=C2&beginDate=...&endDate=....
     */
    @GET("/v1/class/courses")
    Observable<UnionAppResponse<List<ScheduleBean>>> getClassSchedule(@Query("gradeCode") String gradeOrCode,
                                                                @Query("classCode") String classCode,
                                                                @Query("beginDate") String beginDate,
                                                                @Query("endDate") String endDate);

    /**
     * Each map entry becomes one query parameter, and Object values are turned into text with
     * toString, so an Integer 2 is sent as "2". Retrofit rejects a QueryMap that holds a null key
     * or a null value with IllegalArgumentException.
     */
    @GET("/device/v2/wrongquestionvolumes/")
    Observable<BaseResponse<BasePageDataBean<VolumeListBean>>> getVolumeBySubjectId(@QueryMap WeakHashMap<String, Object> map);


    /**
     * A POST with no body: every field travels in the query string, so a map holding only x → 1
     * posts to /v1/wrongquestionvolumes/?x=1 with an empty request body, and the trailing slash is
     * kept.
     */
    @POST("/v1/wrongquestionvolumes/")
    Observable<UnionAppResponse<BasePageDataBean<String>>> creatVolume(@QueryMap WeakHashMap<String,String> map);

    /**
     * The path id and the query map combine into one URL; volumeId 42 with a map holding page → 1
     * gives /v1/wrongquestionvolumes/question/42?page=1, parsed as a page of wrong-question
     * entries.
     */
    @GET("/v1/wrongquestionvolumes/question/{volumeId}")
    Observable<UnionAppResponse<BasePageDataBean<WrongQuestionListBean>>> getVolumeDetailList(@Path("volumeId") String volumeId, @QueryMap WeakHashMap<String, String> map);


    /**
     * Deletion is sent as a POST whose criteria are only query parameters; map values are Objects,
     * so lists or numbers are sent as their toString text.
     */
    @POST("/v1/wrongquestionvolumes/del")
    Observable<UnionAppResponse<String>> delVolumeList(@QueryMap WeakHashMap<String, Object> map);


    /**
     * The volume id goes in the path and the changed fields in the query string; no body is
     * attached, so nothing here is sent as JSON.
     */
    @POST("/v1/wrongquestionvolumes/update/{volumeId}")
    Observable<UnionAppResponse<String>> updateVolume(@Path("volumeId") String volumeId, @QueryMap WeakHashMap<String, String> map);


    /**
     * Unlike the neighbouring volume calls this one is parsed as BaseResponse instead of
     * UnionAppResponse, so callers must read its result through that wrapper's accessors.
     */
    @GET("/v1/wrongquestionvolumes/notadd/wrongquestion")
    Observable<BaseResponse<BasePageDataBean<WrongQuestionListBean>>> getNotAddList(@QueryMap WeakHashMap<String, String> map);


    /**
     * Adds entries to a volume with a POST whose inputs all sit in the query map; the result is
     * only a String payload inside BaseResponse.
     */
    @POST("/v1/wrongquestionvolumes/wrongquestion")
    Observable<BaseResponse<String>> joinToVolume(@QueryMap WeakHashMap<String, String> map);

    //将错题移出错题本
    @GET("/v1/wrongquestionvolumes/unbind/collection")
    Observable<UnionAppResponse<String>> removeWrongQuestion(@QueryMap WeakHashMap<String, String> map);


    @GET("/v1/wrongquestionvolumes/download")
    Observable<ResponseBody> getFileDownLoadPath(@QueryMap WeakHashMap<String, String> map);


    /**
     * The part name carries an injected filename: Retrofit writes Content-Disposition form-data;
     * name="file";filename="resource.mp4", so the server sees a file field named file with that
     * filename. The part's Content-Type comes from the RequestBody's media type, and the map
     * entries go in the URL, not in the multipart body.
     */
    @Multipart
    @POST("/v1/readworks/")
    Observable<UnionAppResponse<String>> addRecitation(@QueryMap WeakHashMap<String, Object> map,
                                                                         @Part("file\";filename=\"resource.mp4") RequestBody file);

    /**
     * Revocation is a plain GET to a path holding the record id, with no body or query; a null id
     * fails when the call is built.
     */
    @GET("/v1/readworks/revoke/{id}")
    Observable<UnionAppResponse<String>> revokeRecitation(@Path("id") String id);

    /**
     * Same shape as revokeRecitation but with the delete segment; both return only a String
     * payload inside UnionAppResponse.
     */
    @GET("/v1/readworks/delete/{id}")
    Observable<UnionAppResponse<String>> deleteRecitation(@Path("id") String id);


    /**
     * Returns one page of recitation entries; which page is chosen depends entirely on the keys
     * the caller puts in the map, since none are fixed here.
     */
    @GET("/device/v2/readworks/")
    Observable<UnionAppResponse<BasePageDataBean<RecitationListBean>>> getHomeworkRecitation(@QueryMap WeakHashMap<String, Object> map);


    /**
     * Another raw download: the body is emitted unparsed and fully buffered, so large resources
     * are held in memory before the subscriber sees them.
     */
    @GET("/v1/resource/school/downLoadResource")
    Observable<ResponseBody> downloadHomework(@QueryMap WeakHashMap<String, String> map);


    /**
     * The payload is declared as Object, so the converter decides its runtime shape and callers
     * must inspect or convert it themselves before reading fields.
     */
    @GET("/v1/work/statistic/detail")
    Observable<BaseResponse<Object>> getHomeworkResultsDetail(@QueryMap WeakHashMap<String, Object> map);


    /**
     * Takes a single studentCode query parameter and returns the subjects as a list parsed from
     * the homework module's subject bean.
     */
    @GET("/v1/readworks/subjectvos")
    Observable<UnionAppResponse<List<HomeworkRecitationSubjectBean>>> getHomeworkSubject(@Query("studentCode") String studentCode);

    /**
     * Returns an untyped Object payload like getHomeworkResultsDetail, so any mapping to subject
     * beans happens in the caller.
     */
    @GET("/device/v2/work/subject")
    Observable<BaseResponse<Object>> getHomeworkResultsSubject(@QueryMap WeakHashMap<String, String> map);

    /**
     * Lists subjects with an untyped payload; it uses a /v1 path, while the filtered list below
     * uses a /device/v2 path.
     */
    @GET("/v1/parentapp/wrongquestioncollections/subject")
    Observable<BaseResponse<Object>> getAllSubjectList(@QueryMap WeakHashMap<String, String> map);

    /**
     * Same query-map shape as getAllSubjectList but a different endpoint whose path ends in
     * effective; both results are typed only as Object.
     */
    @GET("/device/v2/parentapp/wrongquestioncollections/subject/effective")
    Observable<BaseResponse<Object>> getWrongQuestionSubjectList(@QueryMap WeakHashMap<String, String> map);

    /**
     * Returns a page of wrong-question entries; the same WrongQuestionListBean type is used by the
     * volume queries above.
     */
    @GET("/device/v2/parentapp/wrongquestioncollections/")
    Observable<BaseResponse<BasePageDataBean<WrongQuestionListBean>>> getWrongQuestionCollectionList(@QueryMap WeakHashMap<String, String> map);


    /**
     * Combines a path id, query parameters and a request body; the body's Content-Type comes from
     * the RequestBody the caller builds, and the query entries are appended to the URL alongside
     * it.
     */
    @POST("/v1/parentapp/wrongquestioncollections/{id}")
    Observable<BaseResponse<String>> updateWrongQuestion(@Path("id") String id, @QueryMap WeakHashMap<String, String> map, @Body RequestBody body12);

    /**
     * BaseResponse is used as a raw type here, so no type is declared for its payload and callers
     * read it without a type argument.
     */
    @POST("/v1/parentapp/wrongquestioncollections/updlabel/{id}")
    Observable<BaseResponse> editWrongQuestionName(@Path("id") String id, @QueryMap WeakHashMap<String, String> map);

    /**
     * The id in the path is a subject id, not a question id; the remaining criteria go in the
     * query map and the wrapper is again the raw BaseResponse.
     */
    @POST("/v1/parentapp/wrongquestioncollections/del/{subjectId}")
    Observable<BaseResponse> delWrongQuestion(@Path("subjectId") String subjectId, @QueryMap WeakHashMap<String, String> map);


    /**
     * Upload POST whose file or JSON content is the RequestBody and whose extra fields are query
     * parameters; the result is a String payload.
     */
    @POST("/v1/parentapp/wrongquestioncollections/")
    Observable<BaseResponse<String>> uploadWrongQuestion(@QueryMap WeakHashMap<String, String> map, @Body RequestBody body);


    /**
     * 作业   以下  3个接口关联
     */
    //作业列表
    @GET("/v1/jobs/")
    Observable<UnionAppResponse<BasePageDataBean<HomeworkBean>>> getHomeworkList(@QueryMap WeakHashMap<String, String> map);

    /**
     * 根据作业Id和作业下发方式获取作业题目
     */
    @GET("/v1/jobs/getAppJobQuestionList/")
    Observable<UnionAppResponse<PaperHomeworkBean>> getHomeworkQuestion(@QueryMap WeakHashMap<String, String> map);

    //作业结果
    @GET("/v1/finishjobs/getStudentFinishJob/{studentCode}")
    Observable<UnionAppResponse<PaperHomeworkResultBean>> getHomeworkDetail(@Path("studentCode") String studentCode, @Query("jobId") String jobId);

    //作业完成排名
    @GET("/v1/finishjobs/getStudentFinishJobRanking/{orgCode}")
    Observable<UnionAppResponse<List<PaperHomeworkRankBean>>> getRankList(@Path("orgCode") String orgCode, @Query("jobId") String jobId, @Query("jobType") int jobType);


    /**
     * 智课   智课业作业需要用到的网络请求
     */
    //智课业列表
    @GET("/device/v2/get/tobecompleted/schoolCardJobs")
    Observable<UnionAppResponse<List<JobListBean>>> getIncompleteList(@QueryMap WeakHashMap<String, Object> map);

    //智课业分页
    @GET("/device/v2/get/tobecompleted/schoolCardJob-page")
    Observable<UnionAppResponse<BasePageDataBean<JobListBean>>> getJobList(@QueryMap WeakHashMap<String, Object> map);


    /**
     * Returns the task entries of a job as a list; the inputs come only from the map, whose values
     * are stringified with toString.
     */
    @GET("/device/v2/get/schoolcard/task-info")
    Observable<UnionAppResponse<List<JobTaskBean>>> getJobTask(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Returns a single JobInfoBean rather than a list, parsed from the same /device/v2 school-card
     * path family as getJobTask.
     */
    @GET("/device/v2/get/schoolcard-jobinfo")
    Observable<UnionAppResponse<JobInfoBean>> getJobDetail(@QueryMap WeakHashMap<String, Object> map);

    //智课业题库
    @GET("/v1/sys/schoolCardJob/getTaskQuestion")
    Observable<UnionAppResponse<QuestionTaskBean>> getQuestionResult(@QueryMap WeakHashMap<String, Object> map);

    //保存智课业作业
    @POST("/v1/sys/schoolCardJob/save")
    Observable<UnionAppResponse<String>> saveHomework(@QueryMap WeakHashMap<String, Object> map);

    /**
     * The day query returns one DailyPerformanceBean, while the week query below returns a list of
     * the same bean type.
     */
    @GET("/device/v2/appassessments/student/day")
    Observable<BaseResponse<DailyPerformanceBean>> getDailyPerformance(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Returns a list of DailyPerformanceBean for the week; the bean type is shared with the day
     * query, so the same display code can read both.
     */
    @GET("/device/v2/appassessments/student/week")
    Observable<BaseResponse<List<DailyPerformanceBean>>> getWeekPerformance(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Adds detail below the week summary and uses a separate detail bean type for each entry of
     * the list.
     */
    @GET("/device/v2/appassessments/student/week/detail")
    Observable<BaseResponse<List<DailyPerformanceDetailBean>>> getWeekPerformanceDetail(@QueryMap WeakHashMap<String, Object> map);

    //保存智课业作业题目
    @POST("/v1/sys/schoolCardJob/save/custom-question/answers")
    Observable<UnionAppResponse<String>> saveCustomQuestion(@Body CustomQuestionBean bean);

    /**
     * Takes no arguments, so the same URL is requested each time; the result is the list of tags
     * offered when posting to the class space.
     */
    @GET("/v1/classspacetags/get-tags")
    Observable<BaseResponse<List<ReleaseLabelBean>>> getLabelList();

    //发布班级圈
    @POST("/v1/classspaces/add-space")
    Observable<UnionAppResponse<String>> releaseNews(@Body spaceFileBody body);

    /**
     * Deletion is sent as a GET with its criteria in the query string; the map takes Object
     * values, which are sent as their toString text.
     */
    @GET("/v1/schoolcardfiles/del-files")
    Observable<UnionAppResponse<String>> delGrowPic(@QueryMap WeakHashMap<String, Object> map);

    //重置校牌状态
    @POST("/v1/sys/schoolcard/{deviceId}/reset")
    Observable<UnionAppResponse<String>> resetSchoolCard(@Path("deviceId") String deviceId);

    //查找校牌位置
    @POST("/v1/sys/schoolcard/{deviceId}/find")
    Observable<UnionAppResponse<String>> searchSchoolCard(@Path("deviceId") String deviceId);

    //切换计步开关
    @POST("/v1/sys/schoolcard/{deviceId}/step")
    Observable<UnionAppResponse<String>> switchStep(@Path("deviceId") String deviceId, @QueryMap WeakHashMap<String, String> map);

    //关闭校牌
    @POST("/v1/sys/schoolcard/{deviceId}/poweroff")
    Observable<UnionAppResponse<String>> shutdownSchoolCard(@Path("deviceId") String deviceId);

    //分页获取每日画面
    @GET("/v1/schoolcardfiles/query/day-photos/pageV2")
    Observable<UnionAppResponse<BasePageDataBean<PendBean>>> getpendList(@QueryMap WeakHashMap<String, Object> map);

    //获取联系人名称
    @GET("/v1/common/community/weichat/contact/title")
    Observable<UnionAppResponse<Map<String, String>>> getJmsqNameList(@Query("contactCodeStr") String contactCodeStr,
                                                                      @Query("studentCode") String studentCode);

    //删除人脸照片
    @DELETE("/v1/studentphotoaudits/photo/delete/{id}")
    Observable<UnionAppResponse<String>> delFacePhoto(@Path("id") String id);

    //上传人脸特征照片
    @POST("/v1/studentphotoaudits/photo/upload")
    Observable<BaseResponse<String>> uploadFacePhoto(@QueryMap WeakHashMap<String, String> map, @Body RequestBody body);

    //根据学生code获取人脸录入状态
    @GET("/v1/studentphotoaudits/photo/{studentCode}")
    Observable<UnionAppResponse<List<FacePhotoBean>>> getFaceInputState(@Path("studentCode") String studentCode);

    //删除该学生录音资源
    @POST("/v1/app/audio/del/student")
    Observable<BaseResponse<Boolean>> delAudioResource(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Adds an audio resource for a student through a POST with query parameters only; the Boolean
     * payload carries the server's answer.
     */
    @POST("/v1/app/audio/addstudent")
    Observable<BaseResponse<Boolean>> addAudioResource(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Adds or removes a stage type in one call, with the choice made by the map contents; the
     * payload is untyped Object.
     */
    @POST("/v1/app/audio/addanddel/studentType")
    Observable<BaseResponse<Object>> addOrDelStageType(@QueryMap WeakHashMap<String, Object> map);

    //获取全部要听的的类别分类
    @GET("/v1/app/audio/categorys")
    Observable<BaseResponse<List<ListenCategoryBean>>> getCategoryList(@QueryMap WeakHashMap<String, Object> map);

    // 获取我的要听的的类别分类
    @GET("/device/v2/app/audio/pcategorys")
    Observable<BaseResponse<List<ListenCategoryBean>>> getMineCategoryList(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Returns the list of stages for the listening feature, selected by whatever keys the caller
     * supplies in the map.
     */
    @GET("/v1/app/audio/types")
    Observable<BaseResponse<List<ListenStageBean>>> getStageList(@QueryMap WeakHashMap<String, Object> map);

    //获取要听的具体内容列表
    @GET("/device/v2/app/audio/categorynodes")
    Observable<BaseResponse<List<ListenSubBean>>> queryAudioList(@QueryMap WeakHashMap<String, Object> map);

    //获取要听的具体内容列表
    @GET("/device/v2/app/audio/mycategorynodes")
    Observable<BaseResponse<List<ListenSubBean>>> queryMyAudioList(@QueryMap WeakHashMap<String, Object> map);

    // 根据音频主键生成音频路径
    @GET("/v1/app/audio/{id}/url")
    Observable<BaseResponse<String>> getAudioUrl(@Path("id") String id);

    // 根据关键词获取我的要听音频列表

    @GET("/device/v2/app/audio/mydetail")
    Observable<BaseResponse<BasePageDataBean<ListenAudioBean>>> queryVagueMyAudioList(@QueryMap WeakHashMap<String, Object> map);

    // 根据关键词获取要听音频列表
    @GET("/device/v2/app/audio/detail")
    Observable<BaseResponse<BasePageDataBean<ListenAudioBean>>> queryVagueAudioList(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Paged variant of the "my" audio query; the page number and size must be supplied as map
     * entries since no page parameters are declared.
     */
    @GET("/device/v2/app/audio/mydetailpage")
    Observable<BaseResponse<BasePageDataBean<ListenAudioBean>>> queryMyDetailPage(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Paged variant for all audio; it differs from queryMyDetailPage only in the path and returns
     * the same paged bean type.
     */
    @GET("/device/v2/app/audio/detailpage")
    Observable<BaseResponse<BasePageDataBean<ListenAudioBean>>> queryDetailPage(@QueryMap WeakHashMap<String, Object> map);

    //根据作业ID来获取题目
    @GET("/v1/studysmartassemblys/studysmartpaperlist")
    Observable<UnionAppResponse<BasePageDataBean<SyncTestBean>>> getPaperList(@QueryMap WeakHashMap<String, Object> map);


    @POST("/v1/sys/schoolCardJob/saveAnswer")
    Observable<UnionAppResponse<String>> submitHomework(@Body QuestionSubmitBean bean);

    //更新校牌菜单
    @POST("/v1/schoolcardmenus/update")
    Observable<UnionAppResponse<Object>> updateSchoolCardMenus(@Body RequestBody json);

    //根据班级id获取我的班级圈列表

    @GET("/v1/classspaces/listMyClassSpaceV3")
    Observable<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> getMyClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //根据班级id获取我的班级圈列表（V4）
    @GET("/v1/classspaces/listMyClassSpaceV4")
    Observable<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> getJmsqMyClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //获取其他人的班级圈列表

    @GET("/v1/classspaces/listOtherUserClassSpaceV3")
    Observable<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> getOtherClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //获取其他人的班级圈列表（V4）
    @GET("/v1/classspaces/listOtherUserClassSpaceV4")
    Observable<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> getJmsqOtherClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //获取全部的班级圈列表

    @GET("/v1/classspaces/listClassSpaceV3")
    Observable<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> getAllClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //获取全部的班级圈列表（V4）
    @GET("/v1/classspaces/listClassSpaceV4")
    Observable<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> getJmsqAllClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //分页获取班级的班级圈列表
    @GET("/v1/classspaces/parent/{classCode}/list")
    Observable<UnionAppResponse<BasePageDataBean<ClassCircleBean>>> getClassCircleList(@Path("classCode") String classCode,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);


    //获取班级记录全部导出我的班级记录字段列表
    @GET("/v1/classspaces/listMyClassSpaceForExport")
    Observable<UnionAppResponse<BasePageDataBean<ExportListBean>>> getExportList(@QueryMap WeakHashMap<String, Object> map);

    //获取班级记录全部导出我的班级记录字段列表
    @GET("/v1/classspaces/listMyClassSpaceForExport")
    Observable<UnionAppResponse<BasePageDataBean<ExportListBean>>> getJmsqExportList(@QueryMap WeakHashMap<String, Object> map);


    //导出excel
    @GET("/v1/classspaces/export")
    Observable<UnionAppResponse<String>> getExportUrl(@QueryMap WeakHashMap<String, Object> map);

    //根据id获取班级圈详情
    @GET("/v1/classspaces/getClassSpaceByIdV3")
    Observable<UnionAppResponse<MyClassSpaceBean>> getClassSpaceById(@QueryMap WeakHashMap<String, Object> map);

    //根据id获取班级圈详情（V4）
    @GET("/v1/classspaces/getClassSpaceByIdV4")
    Observable<UnionAppResponse<MyClassSpaceBean>> getJmsqClassSpaceById(@QueryMap WeakHashMap<String, Object> map);

    //发表评论
    @POST("/v1/classspacecomments/add-comment")
    Observable<UnionAppResponse<CommentsBean>> addComment(@Body RequestBody json);

    //点赞
    @POST("/v1/classspacepraises/add-praise")
    Observable<UnionAppResponse<PraisesBean>> addPraise(@Body RequestBody json);

    //根据id删除评论
    @POST("/v1/classspacecomments/del")
    Observable<UnionAppResponse<String>> delComment(@Query("id")String id);

    //删除班级圈
    @POST("/v1/classspaces/deleteClassSpace")
    Observable<UnionAppResponse<String>> delClassSpace(@Query("id")String id);

    //获取班级圈红点数量
    @GET("/v1/classspaces/getRedCountV2")
    Observable<UnionAppResponse<Integer>> getRedCount(@QueryMap WeakHashMap<String, Object> map);


    //取消点赞
    @GET("/v1/classspacepraises/cancel-praise")
    Observable<UnionAppResponse<String>> cancelPraise(@Query("praiseId") String praiseId);

    //获取班级邻居name
    @GET("/v1/common/weichat/contact/titleV2")
    Observable<UnionAppResponse<Map<String, String>>> getNameList(@Query("contactCodeStr") String str,
                                                                  @Query("studentCodeStr") String studentCode);

    //搜索
    @GET("/v1/classspaces/searchClassSpaceV3")
    Observable<UnionAppResponse<SearchClassSpaceBean>> getSearchResult(@QueryMap WeakHashMap<String, Object> map);

    //搜索（V4）
    @GET("/v1/classspaces/searchClassSpaceV4")
    Observable<UnionAppResponse<SearchClassSpaceBean>> getJmsqSearchResult(@QueryMap WeakHashMap<String, Object> map);

    //分页搜索
    @GET("/v1/classspaces/searchCSbyPageV3")
    Observable<UnionAppResponse<BasePageDataBean<SearchClassSpacesBean>>> getClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //分页搜索（V4）
    @GET("/v1/classspaces/searchCSbyPageV4")
    Observable<UnionAppResponse<BasePageDataBean<SearchClassSpacesBean>>> getJmsqClassSpaceList(@QueryMap WeakHashMap<String, Object> map);

    //同意或拒绝申请
    @POST("/v1/addressBook/consentOrRefuse")
    Observable<UnionAppResponse<String>> consentOrRefuse(@Body RequestBody json);

    //搜索
    @GET("/v1/classspaces/searchParentbyPageV3")
    Observable<UnionAppResponse<BasePageDataBean<SearchParentsBean>>> getParentList(@QueryMap WeakHashMap<String, Object> map);

    //获取全部的校牌菜单
    @GET("/v1/schoolcardmenus/")
    Observable<UnionAppResponse<List<SchoolCardMenusBean>>> getSchoolCardMenus(@Query("studentCode") String studentCode);

    //绑定校牌
    @POST("/v1/sys/students/bind/schoolcard")
    Observable<UnionAppResponse<StudentBean>> bindDevice(@QueryMap WeakHashMap<String, String> map);

    //更换校牌
    @POST("/v1/sys/students/update/schoolcard")
    Observable<UnionAppResponse<StudentBean>> changeDevice(@QueryMap WeakHashMap<String, String> map);

    /**
     * Sends the phone number and related fields as query parameters on a POST; reading it back
     * uses the GET below, which puts the student code in the path instead.
     */
    @POST("/v1/student/schoolcard/mobile/")
    Observable<UnionAppResponse<String>> AddSchoolcardPhone(@QueryMap WeakHashMap<String, String> map);

    //获取校牌手机号
    @GET("/v1/student/schoolcard/mobile/{studentCode}")
    Observable<UnionAppResponse<SchoolCardPhoneBean>> getSchoolcardPhone(@Path("studentCode") String studentCode);

    //获取收款和付款列表
    @GET("/device/v2/sys/students/{studentCode}/{transactionType}")
    Observable<UnionAppResponse<BasePageDataBean<TradingBean>>> getConsumption(@Path("studentCode") String studentCode, @Path("transactionType") String transactionType,
                                                                               @QueryMap WeakHashMap<String, String> map);

    //通过学生code获取账户信息
    @GET("/device/v2/sys/students/{studentCode}/account")
    Observable<UnionAppResponse<StudentConsumptionAccountBean>> getStudentBalance(@Path("studentCode") String studentCode);


    //获取OSS临时目录凭证
    @GET("/v1/common/get/temporary-directory")
    Call<BaseResponse<OssBean>> getAliyToken();

    /**
     * Multipart upload whose part is named img with filename avatar.png through the same
     * name-injection form as addRecitation; parentCode is a query parameter and is omitted from
     * the URL when null.
     */
    @Multipart
    @POST("/v1/sys/parents/headprofile/upload")
    Observable<UnionAppResponse<String>> uploadParentAvatar(@Query("parentCode") String parentCode, @Part("img\";filename=\"avatar.png") RequestBody body);

    /**
     * Same avatar upload shape, but the part is named file and the student is identified by the
     * studentId query parameter rather than a code.
     */
    @Multipart
    @POST("/v1/sys/students/profilephoto")
    Observable<UnionAppResponse<String>> uploadAvatar(@Query("studentId") String studentId, @Part("file\";filename=\"avatar.png") RequestBody body);

    /**
     * This endpoint is declared three times, with only the filename in the part header differing:
     * resource.png here, resource.mp3 and resource.mp4 in the next two. Each sends one part named
     * files.
     */
    @Multipart
    @POST("/v1/sys/schoolCardJob/upload")
    Observable<UnionAppResponse<String>> uploadResourceImage(@Part("files\";filename=\"resource.png") RequestBody body);

    /**
     * Audio form of the shared upload; the media type sent is whatever the caller set on the
     * RequestBody, independent of the .mp3 filename.
     */
    @Multipart
    @POST("/v1/sys/schoolCardJob/upload")
    Observable<UnionAppResponse<String>> uploadResourceRecord(@Part("files\";filename=\"resource.mp3") RequestBody body);

    /**
     * Video form of the shared upload; the server receives the filename resource.mp4 whatever the
     * contents are.
     */
    @Multipart
    @POST("/v1/sys/schoolCardJob/upload")
    Observable<UnionAppResponse<String>> uploadResourceVideo(@Part("files\";filename=\"resource.mp4") RequestBody body);


    /**
     * Fetches one notice by id placed in the path and parses it into the same bean used for
     * entries of the paged list below.
     */
    @GET("/v1/notices/{id}")
    Observable<UnionAppResponse<ProclamationBean>> getProclamationDetail(@Path("id") String id);

    //查询通知列表
    @GET("/v1/notices/noticeForeignPage")
    Observable<UnionAppResponse<BasePageDataBean<ProclamationBean>>> getProclamationList(@QueryMap WeakHashMap<String, String> map);

    /**
     * Details of an activity the student has joined, taking an id in the path plus query
     * parameters; the all-activities form below has the same signature.
     */
    @GET("/v1/activitys/joinActivityDetails/{id}")
    Observable<UnionAppResponse<ActivityBean>> getActivityJoinDetail(@Path("id") String id, @QueryMap WeakHashMap<String, String> map);

    /**
     * Same signature and bean as getActivityJoinDetail but a different path segment, so the caller
     * selects the view by choosing the method.
     */
    @GET("/v1/activitys/allActivityDetails/{id}")
    Observable<UnionAppResponse<ActivityBean>> getActivityAllDetail(@Path("id") String id, @QueryMap WeakHashMap<String, String> map);

    //查询已参加活动列表
    @GET("/v1/activitys/joinActivityForeignPage")
    Observable<UnionAppResponse<BasePageDataBean<ActivityBean>>> getActivityJoinList(@QueryMap WeakHashMap<String, String> map);

    //查询全部活动列表
    @GET("/v1/activitys/allActivityForeignPage")
    Observable<UnionAppResponse<BasePageDataBean<ActivityBean>>> getActivityALLList(@QueryMap WeakHashMap<String, String> map);

    //报名参加活动
    @POST("/v1/activitys/addStudentJoinActivity")
    Observable<UnionAppResponse<Boolean>> joinActivity(@Body RequestBody json);

    //通过学生code获取学生日报
    @GET("/v1/sys/students/student/daily/{studentCode}")
    Observable<UnionAppResponse<StudentDailyBean>> getStudentDailyReport(@Path("studentCode") String studentCode, @Query("dateStr") String dateStr);

    //获取班级内同学列表
    @GET("/v1/sys/students/getStudentListByStudentCode")
    Observable<UnionAppResponse<List<ChatMemberBean>>> getClassMemberList(@QueryMap WeakHashMap<String,String> map);

    //获取同学详细信息
    @GET("/v1/sys/studentfriends/friendDetail/{code}/{type}")
    Observable<UnionAppResponse<StudentBean>> getChatMemberDetail(@Path("code") String code,@Path("type") int type);

    //邀请同学入群
    @POST("/v1/studentgroups/newAddGroupMember")
    Observable<UnionAppResponse<String>> inviteStudent(@QueryMap WeakHashMap<String,String> map);

    //删除好友
    @GET("/v1/sys/studentfriends/delete")
    Observable<UnionAppResponse<String>> deleteMember(@Query("studentCode")String studentCode, @Query("friendCode")String friendCode);

    //新朋友
    @GET("/v1/friendinvites/newFriendOrGroup")
    Observable<UnionAppResponse<NewFriendOrGroupBean>> getNewFriendOrGroup(@Query("studentCode")String studentCode);

    //邻居申请列表
    @GET("/v1/addressBook/groupInviteList")
    Observable<UnionAppResponse<BasePageDataBean<NewGroupBean>>> getNewGroupRequest(@QueryMap WeakHashMap<String,Object> map);

    //新邻居
    @GET("/device/v2/friendinvites/getnotice/{studentCode}/{pageIndex}/{pageSize}")
    Observable<UnionAppResponse<BasePageDataBean<NewMemberBean>>> getNewFriendRequest(@Path("studentCode") String studentCode, @Path("pageIndex") int pageIndex, @Path("pageSize") int pageSize);

    //处理新邻居请求
    @GET("/v1/friendinvites/agreeFriend/{inviter}/{studentCode}/{type}")
    Observable<UnionAppResponse<String>> getChangeInviteStatus(@Path("studentCode")String studentCode,@Path("inviter")String inviter,@Path("type")String type);
    //邀请新成员
    @POST("/v1/friendinvites/inviteFriend")
    Observable<UnionAppResponse<String>> addMemberList(@Body RequestBody memberBody);

    //退出群聊
    @POST("/v1/studentgroups/newDelGroupMember/")
    Observable<UnionAppResponse<String>> quitGroup(@QueryMap WeakHashMap<String,String> map);

    //获取聊天举报类型
    @GET("/v1/complaintType/getTypes")
    Observable<UnionAppResponse<List<ComplaintBean>>> getChatComplaintList();

    //同学之间聊天
    @GET("/v1/sys/studentfriends/{studentCode}/friendList")
    Observable<UnionAppResponse<List<ChatMemberBean>>> getChatMemberList(@Path("studentCode")String studentCode);

    //用户聊天状态
    @GET("/v1/complaintRecord/getUserChatStatus")
    Observable<UnionAppResponse<ComplaintStatusBean>> getUserChatStatus();

    //剩余个人举报次数
    @GET("/v1/complaintRecord/getUserComplaintStatus")
    Observable<UnionAppResponse<ComplaintStatusBean>> getUserComplaintStatus(@QueryMap WeakHashMap<String,String> map);

    //举报人员信息
    @POST("/v1/complaintRecord/add")
    Observable<UnionAppResponse<String>> complaintAdd(@Body RequestBody json);

    //聊天成员详细信息
    @POST("/v1/groupdetails/groupdetail")
    Observable<UnionAppResponse<List<GroupMemberBean>>> getGroupDetail(@QueryMap WeakHashMap<String,String> map);

    //创建群聊
    @POST("/v1/studentgroups/newCreateGroup")
    Observable<UnionAppResponse<String>> createGroup(@QueryMap WeakHashMap<String,String> map);

    //签到信息
    @GET("/v1/sys/students/getECardAccessDay")
    Observable<UnionAppResponse<List<AttendanceBean>>> getAttendanceList(@Query("studentCode") String studentCode, @Query("tsDate") String tsDate);
    //新签到信息
    @GET("/device/v2/sys/students/getstudentsigninfo")
    Observable<UnionAppResponse<List<AttendanceBean>>> getAttendanceListNew(@Query("studentCode") String studentCode, @Query("tsDate") String tsDate);
    //请假信息界面
    @GET("/v1/studentLeaves/studentLeaveRecordsForeignPage")
    Observable<UnionAppResponse<BasePageDataBean<LeaveRecordBean>>> getLeaveRecordList(@QueryMap WeakHashMap<String, Object> map);

    //出校申请
    @POST("/v1/studentLeaves/addStudentLeaveForeign")
    Observable<UnionAppResponse<Boolean>> addStudentLeaveForeign(@Body RequestBody json);

    //请假详情界面
    @GET("/v1/studentLeaves/studentLeaveDetails/{id}")
    Observable<UnionAppResponse<LeaveRecordBean>> getLeaveRecordDetail(@Path("id") String id,@Query("studentCode")String studentCode);

    //请假撤销
    @PUT("/v1/studentLeaves/{id}")
    Observable<UnionAppResponse<LeaveRecordBean>> LeaveRevoke(@Path("id") String id, @Body RequestBody Recordbody);

    //判断是否有请假权限
    @GET("/v1/studentLeaves/leavePermission")
    Observable<UnionAppResponse<Boolean>> getLeavePermission(@QueryMap WeakHashMap<String, Object> map);

    //更换家长身份
    @GET("/v1/sys/students/replace/identity")
    Observable<UnionAppResponse<String>> changeIdentity(@QueryMap WeakHashMap<String, Object> map);

    //获取当前家长身份
    @GET("/v1/sys/students/get-identity")
    Observable<UnionAppResponse<CurrentIdentityBean>> getCurrentIdentity(@Query("parentCode") String parentCode, @Query("studentCode") String studentCode);

    //获取家长信息
    @GET("/v1/sys/parents/all/")
    Observable<UnionAppResponse<List<FamilyMemberBean>>> getParentsList(@QueryMap WeakHashMap<String, String> map);

    //更换管理员
    @POST("/v1/homeschool/student/administrator/change")
    Observable<UnionAppResponse<String>> changeAdmin(@Body RequestBody json);

    //获取班级今日步数排行
    @GET("/device/v2/sys/class/students/today/step")
    Observable<UnionAppResponse<JmsqStepRankBean>> getJmsqStepRankDetail(@QueryMap WeakHashMap<String, String> map);

    //获取学生今日步数
    @GET("/device/v2/sys/students/{studentCode}/today/step")
    Observable<UnionAppResponse<StepBean>> getStepList(@Path("studentCode") String studentCode);

    //获取班级步数排行
    @GET("/device/v2/sys/students/class/{classCode}/steprank")
    Observable<UnionAppResponse<List<StepRankBean>>> getStepRankDetail(@Path("classCode") String classCode, @QueryMap WeakHashMap<String, String> map);

    /**
     * Returns the count of groups for the student as an Integer; the studentCode query key is
     * fixed by the annotation, whatever the Java parameter is called.
     */
    @GET("/v1/studentgroups/getGroupCount")
    Observable<UnionAppResponse<Integer>> getCreateChatGroupNum(@Query("studentCode") String code);

    /**
     * Returns the menu list for one student; a null studentCode drops the query parameter entirely
     * instead of sending an empty value.
     */
    @GET("/v1/menus/")
    Observable<UnionAppResponse<List<MenuBean>>> getMenus(@Query("studentCode") String studentCode);

    //修改禁用模式
    @PUT("/v1/schoolcarddisables/{id}")
    Observable<UnionAppResponse<String>> updataDisabelMode(@Path("id") String disableId,@Body RequestBody RequestBody);

    //根据学生code查询禁用模式
    @GET("/v1/schoolcarddisables/")
    Observable<UnionAppResponse<BasePageDataBean<DisableModeBean>>> getDisabelModeList(@QueryMap WeakHashMap<String,Object> map);

    //新增禁用模式
    @POST("/v1/schoolcarddisables/")
    Observable<UnionAppResponse<String>> saveDisabelMode(@Body RequestBody RequestBody);
    //删除禁用模式
    @DELETE("/v1/schoolcarddisables/{id}")
    Observable<UnionAppResponse<String>> deleteDisabelMode(@Path("id") String id,@QueryMap WeakHashMap<String,String> map);

    //禁用模式设置开关
    @PUT("/v1/schoolcarddisables/{id}/status")
    Observable<UnionAppResponse<String>> editSwitchEnable(@Path("id") String id, @QueryMap WeakHashMap<String,String> map);

    //根据学生姓名搜索同学
    @POST("/v1/sys/students/getIMListByStudentName")
    Observable<UnionAppResponse<List<ChatMemberBean>>> searchClassMemberList(@QueryMap WeakHashMap<String,String> map);

    //获取最后的定位点
    @GET("/v1/sys/gispoints/last/location")
    Observable<UnionAppResponse<LocationBean>> getAndSendStudentLocation(@Query("studentCode") String studentCode);

    //获取当前定位
    @GET("/v1/sys/gispoints/now")
    Observable<UnionAppResponse<LocationBean>> getStudentLocation(@Query("studentCode") String studentCode);

    //获取当前定位
    @GET("/v1/sys/gispoints/nowlocation")
    Observable<UnionAppResponse<LocationBean>> getStudentLocationNew(@Query("studentCode") String studentCode);

    //获取轨迹点
    @GET("/device/v2/sys/gispoints")
    Observable<UnionAppResponse<List<LocationBean>>> getTrajectoryList(@QueryMap WeakHashMap<String,String> map);

    //查询月考勤信息
    @GET("/device/v2/class/timesheets/monthrecord/")
    Observable<UnionAppResponse<List<String>>> getMonthAttendanceStatus(@QueryMap WeakHashMap<String,String> map);

    //考勤报表
    @GET("/v1/classTimeSheetReport/getNoticeDetail")
    Observable<UnionAppResponse<String>> getAttendanceReportDetail(@Query("noticeId")String noticeId);

    //保存轨迹地图
    @POST("/v1/sys/schoolcard/{deviceId}/gis")
    Observable<UnionAppResponse<String>> saveTrajectory(@Path("deviceId")String deviceId, @QueryMap WeakHashMap<String,String> map);

    //设置闹钟
    @POST("/v1/sys/schoolcard/{deviceId}/clock")
    Observable<UnionAppResponse<String>> saveClock(@Path("deviceId") String deviceId, @QueryMap WeakHashMap<String, String> map);

    //获取校牌状态
    @GET("/v1/sys/schoolcard/{deviceId}/status")
    Observable<UnionAppResponse<SchoolCardStatusBean>> getSchoolCardStatus(@Path("deviceId") String deviceId);

    //获取班级圈消息列表
    @GET("/v1/classspaces/listClassSpaceMsgV2")
    Observable<UnionAppResponse<BasePageDataBean<GrowMessage>>> getMessageList(@QueryMap WeakHashMap<String, Object> map);

    //        获取小黑板列表
    @GET("/device/v2/blackboard/writings/scan/code/{studentCode}")
    Observable<UnionAppResponse<BasePageDataBean<BlackboardBean>>> getBlackboardList(@Path("studentCode") String studentCode, @QueryMap WeakHashMap<String, Object> map);

    //        板块类型
    @GET("/device/v2/blackboard/writings/{studentCode}/subjects")
    Observable<UnionAppResponse<List<SweepCodeSubjectBean>>> getSweepCodeSubject(@Path("studentCode") String studentCode, @QueryMap WeakHashMap<String, Object> map);

    //        删除小黑板
    @DELETE("/v1/blackboard/writings/{studentCode}/{blackboardId}")
    Observable<UnionAppResponse<String>> delBlackboardList(@Path("studentCode") String studentCode, @Path("blackboardId") String blackboardId);

    //        获取小黑板收藏状态
    @GET("/v1/blackboard/writings/lables/{studentCode}/{blackboardId}")
    Observable<UnionAppResponse<BlackboardListBean>> getBlackboardLabel(@Path("studentCode") String studentCode, @Path("blackboardId") String blackboardId);

    //        编辑小黑板收藏状态
    @POST("/v1/blackboard/writings/lables/{studentCode}/{blackboardId}")
    Observable<UnionAppResponse<BlackboardListBean>> editBlackboardLabel(@Path("studentCode") String studentCode, @Path("blackboardId") String blackboardId, @QueryMap WeakHashMap<String, Object> map);

    //通讯录列表

    @GET("/v1/sys/studtelbooks")
    Observable<UnionAppResponse<List<CommunicationBean>>> getCommunicationList(@Query("studentCode") String studentCode);

    //保存通讯录
    @POST("/v1/sys/studtelbooks")
    Observable<UnionAppResponse<String>> saveCommunication(@QueryMap WeakHashMap<String,String> map);

    //编辑通讯录
    @POST("/v1/sys/studtelbooks/{telId}")
    Observable<UnionAppResponse<String>> editCommunication(@Path("telId") String telId, @QueryMap WeakHashMap<String,String> map);

    //删除通讯录
    @DELETE("/v1/sys/studtelbooks/{telId}")
    Observable<UnionAppResponse<String>> deleteCommunication(@Path("telId") String telId);

    /**
     * Returns a page of notices for the student, with every filter and paging value taken from the
     * string map.
     */
    @GET("/device/v2/sys/notices/student/all")
    Observable<UnionAppResponse<BasePageDataBean<NoticeBean>>> getNoticeList(@QueryMap WeakHashMap<String, String> map);

    /**
     * Disbanding uses a POST with query parameters and no body; the path keeps its trailing slash,
     * like quitGroup.
     */
    @POST("/v1/studentgroups/deleteGroup/")
    Observable<UnionAppResponse<String>> disbandGroup(@QueryMap WeakHashMap<String, String> map);

    //校成绩
    //班级学生成绩列表
    @GET("/v1/class/exams/score")
    Observable<UnionAppResponse<BasePageDataBean<ScoreBean>>> getOldScoreList(@QueryMap WeakHashMap<String, Object> map);

    /**
     * Returns the same paged ScoreBean type as getOldScoreList above but from a /device/v2 path,
     * so both can feed the same list display.
     */
    @GET("/device/v2/class/examsendinfos/all")
    Observable<UnionAppResponse<BasePageDataBean<ScoreBean>>> getScoreList(@QueryMap WeakHashMap<String, Object> map);

    //校成绩趋势
    @GET("/v1/class/examsendinfos/analysis")
    Observable<UnionAppResponse<List<ScoreTrendBean>>> getTrendAnalysis(@QueryMap WeakHashMap<String, Object> map);

    //学生成绩分析
    @GET("/v1/class/examsendinfos/statistic/detail")
    Observable<BaseResponse<ExaminationResultDetailBean>> getExamsendInfos(@QueryMap WeakHashMap<String, Object> map);

    //成绩差异统计
    @GET("/v1/class/examsendinfos/comparison")
    Observable<UnionAppResponse<ScoreGapBean>> getGapAnalysis(@QueryMap WeakHashMap<String, Object> map);

    //课堂表现
    //课堂表现查询
    @GET("/v1/lesson/answers/getClassDayReport")
    Observable<UnionAppResponse<List<PerformanceClassBean>>> getPerformanceClassList(@Query("classCode") String code, @Query("repDate") String repDate);

    //课堂表现详情
    @GET("/v1/class/assessments/getScoreReason")
    Observable<UnionAppResponse<List<PerformanceClassDetailBean>>> getPerformanceClassDetail(@Query("studentCode") String code, @Query("assesDate") String assesDate);

    //个人每日报告
    @GET("/v1/lesson/answers/dayreport")
    Observable<UnionAppResponse<List<PersonDayBean>>> getPersonDayReport(@Query("studentCode") String code, @Query("repDate") String repDate);

    //个人每周评价
    @GET("/v1/class/assessments/getScoreStatistics")
    Observable<UnionAppResponse<List<PersonWeekBean>>> getPersonWeekReport(@QueryMap WeakHashMap<String, String> map);

    //考试成绩统计
    //获取考试成绩统计列表
    @GET("/device/v2/class/examsendinfos/statistic")
    Observable<UnionAppResponse<BasePageDataBean<ExaminationResultsBean>>> getExaminationResultsStatistic(@QueryMap WeakHashMap<String, Object> map);

    //在线考题库页获取考试成绩详情
    @GET("/v1/appexaminations/app/query-answer/details")
    Observable<BaseResponse<Object>> getOnlineResultsDetail(@QueryMap WeakHashMap<String, Object> map);

    //查询在线考成绩记录 科目列表
    @GET("/device/v2/appexaminations/query-send-exam/subjects")
    Observable<BaseResponse<Object>> getOnlineResultSubject(@QueryMap WeakHashMap<String, String> map);

    //获取在线考线考记录列表
    @GET("/device/v2/appexaminations/query-send-exam/statistic-page")
    Observable<UnionAppResponse<BasePageDataBean<OnlineResultsBean>>> getOnlineAnalysis(@QueryMap WeakHashMap<String, Object> map);

    //查询学生各科目作业情况
    @GET("/device/v2/work/statistic")
    Observable<UnionAppResponse<BasePageDataBean<HomeworkResultsBean>>> getHomeworkAnalysis(@QueryMap WeakHashMap<String, Object> map);

    //加入错题记录
    @POST("/v1/studentwrongquestions/")
    Observable<UnionAppResponse<PaperHomeworkBean>> addWrong(@QueryMap WeakHashMap<String, String> map);
}
