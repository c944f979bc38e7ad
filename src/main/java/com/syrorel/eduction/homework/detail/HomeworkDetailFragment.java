/*
 * Shows one homework assignment as a RecyclerView list. The list holds a base-info item, then an
 * attachments item if there are attachments, then one item per task. Loading is chained through
 * the option listener: lazy init asks for the detail, showHomeworkDetail rebuilds the head of the
 * list and then asks for the tasks, and showHomeworkTask appends the tasks it keeps. Child clicks
 * go back to the listener after deadline and per-type limit checks, and captured media is put at
 * the front of a task's answers by addPhoto, addVideo or addRecord. The listener, school-card flag
 * and token must be set before the view is bound, because initView hands them to the adapter.
 */
package com.syrorel.eduction.homework.detail;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.MediaUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.eduction.homework.bean.FinishVOS;
import com.syrorel.eduction.homework.bean.HomeworkBaseInfo;
import com.syrorel.eduction.homework.bean.HomeworkWebInfo;
import com.syrorel.eduction.homework.bean.JobAnnexVOS;
import com.syrorel.eduction.homework.bean.JobInfoBean;
import com.syrorel.eduction.homework.bean.JobTaskBean;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailFragment extends BaseMvpFragment<HomeworkDetailPresenter> implements HomeworkDetailView {
    public static int sCurrentStatus = -1;



    @BindView(R.id.rcv_homework_mission_detail)
    RecyclerView mRcvHomeworkMissionDetail;
    /**
     * Built once in initView. showHomeworkDetail and showHomeworkTask push data only when it
     * exists, while the add methods and getData assume it does.
     */
    public HomeworkMissionDetailAdapter homeworkMissionDetailAdapter;
    HomeworkDetailOptionListener listener;

    /**
     * Passed into the adapter and the header beans, and also picks which takePhoto overload a
     * photo click calls.
     */
    boolean isSchoolCard = false;
    private String token;
    /**
     * When this is non-empty it blocks submission, and its text is shown as a toast instead.
     */
    private String simStatus = "";

    public void setOptionListener(HomeworkDetailOptionListener listener) {
        this.listener = listener;
    }

    public void setsimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public void setSchoolCard(boolean schoolCard) {
        isSchoolCard = schoolCard;
    }


    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected HomeworkDetailPresenter createPresenter() {
        return new HomeworkDetailPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initView();
    }

    @Override
    public Object setLayout() {
        return com.syrorel.eduction.homework.R.layout.fragment_homework_detail;
    }

    @Override
    public void onLazyInitData() {
        // Starts the load chain, so the listener must already be set when lazy init fires.
        listener.getHomeworkDetail();
    }


    private void initView() {
        // The guard means the layout manager, the divider and the adapter are each set up only
        // once.
        if (homeworkMissionDetailAdapter == null) {
            mRcvHomeworkMissionDetail.setLayoutManager(new LinearLayoutManager(mActivity));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            // Puts a 10dp light-grey gap between list items.
            dividerItemDecoration.setDividerLookup(new HorizontalDividerLookup.Builder().
                            setColor(Color.parseColor("#fafafa")).
                            setDividerSize(ScreenUtil.dip2px(mActivity, 10.0F)).build()
            );
            mRcvHomeworkMissionDetail.addItemDecoration(dividerItemDecoration);
            // The adapter starts with the same list that showHomeworkDetail and showHomeworkTask
            // later fill.
            homeworkMissionDetailAdapter = new HomeworkMissionDetailAdapter(taskDetailItemBeans, listener, isSchoolCard, token);
            homeworkMissionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Drops a click that ButCommonUtils reports as a repeat within 1000 ms.
                    if (ButCommonUtils.isFastDoubleClick(1000)) {
                        return;
                    }
                    // Any audio that is playing is stopped before the click is acted on.
                    stopRecitation();
                    int id = view.getId();
                    // Item 0 is always the base-info item built by showHomeworkDetail, so its
                    // jobStatus applies to the whole homework.
                    int jobStatus = homeworkMissionDetailAdapter.getItem(0).getBaseInfo().jobStatus;
                    TaskDetailItemBean itemBean = homeworkMissionDetailAdapter.getItem(position);

                    // The test button is handled before the status check, so it still works when
                    // jobStatus is -1.
                    if (id == com.syrorel.eduction.homework.R.id.tv_homework_start_test) {
                        listener.getQuestionResult(position, itemBean);
                        return;
                    }

                    // A status of -1 blocks every photo, video, recording and submit action with a
                    // toast.
                    if (jobStatus == -1) {
                        ToastUtil.show("\u4f5c\u4e1a\u5df2\u622a\u6b62");
                    } else {
                        if (id == com.syrorel.eduction.homework.R.id.iv_homework_take_photo) {
                            // Outside school-card mode the remaining photo slots are passed on;
                            // for example, with 4 photos already added, checkMaxNumber gives 5.
                            if (checkNumber(1, itemBean.getJobTaskBean().getFinishVOS())) {
                                if (isSchoolCard)
                                    listener.takePhoto(position);
                                else
                                    listener.takePhoto(position, checkMaxNumber(itemBean.getJobTaskBean().getFinishVOS()));
                            }
                        } else if (id == com.syrorel.eduction.homework.R.id.iv_homework_take_video) {
                            if (checkNumber(2, itemBean.getJobTaskBean().getFinishVOS())) {
                                listener.takeVideo(position);
                            }
                        } else if (id == com.syrorel.eduction.homework.R.id.iv_homework_take_record) {
                            if (checkNumber(3, itemBean.getJobTaskBean().getFinishVOS())) {
                                listener.takerecord(position);
                            }
                        } else if (id == com.syrorel.eduction.homework.R.id.tv_homework_submit) {
                            // Submitting is allowed only when simStatus is empty; otherwise
                            // simStatus itself is shown at the bottom of the screen.
                            if (CheckUtil.isEmpty(simStatus)) {
                                // A task with a null or empty answer list gets a prompt instead of
                                // being submitted.
                                if (itemBean.getJobTaskBean().getFinishVOS() == null || itemBean.getJobTaskBean().getFinishVOS().size() == 0) {
                                    showPromptMessage("\u4f5c\u4e1a\u63d0\u4ea4\u4e0d\u80fd\u4e3a\u7a7a");
                                } else {
                                    listener.submitData(position, itemBean);
                                }
                            } else {
                                ToastUtil.show(simStatus, 1, 0, Gravity.BOTTOM);
                            }
                        }
                    }
                }
            });
            mRcvHomeworkMissionDetail.setAdapter(homeworkMissionDetailAdapter);
        }
    }

    /**
     * Backing list in display order: the base info, then the optional attachments, then the tasks.
     */
    List<TaskDetailItemBean> taskDetailItemBeans = new ArrayList<>();

    /**
     * 作业基础信息
     */
    public void showHomeworkDetail(JobInfoBean bean) {

        // Clearing the adapter's data, which is this same list once setNewData has handed it over,
        // makes a reload start empty instead of stacking a second header.
        if (homeworkMissionDetailAdapter != null && CheckUtil.isNotEmpty(homeworkMissionDetailAdapter.getData())) {

            homeworkMissionDetailAdapter.getData().clear();

            homeworkMissionDetailAdapter.notifyDataSetChanged();

        }

        // The header is built from the study sections (web info) and the job fields, and both
        // carry the school-card flag.
        HomeworkWebInfo webBean = new HomeworkWebInfo(bean.getStudyTarget(), bean.getKeyPrediction(),
                bean.getStudyResearch(), bean.getStudyGuide(), bean.getStudeyProcess(), isSchoolCard);
        HomeworkBaseInfo baseInfo = new HomeworkBaseInfo(bean.getJobId(), bean.getJobType(), bean.getName(), bean.getJobStatus(),
                bean.getSubjectName(), bean.getPublishDate(), bean.getEndDate(), bean.getDescription(), bean.getDescriptionAnnexVOS(), webBean, isSchoolCard);
        TaskDetailItemBean itemBean = new TaskDetailItemBean(baseInfo);
        taskDetailItemBeans.add(itemBean);
        // The attachments item is added only when there are attachments, so the first task sits at
        // index 1 or at index 2.
        if (CheckUtil.isNotEmpty(bean.getJobAnnexVOS())) {
            List<JobAnnexVOS> jobAnnexVOS = bean.getJobAnnexVOS();
            TaskDetailItemBean taskDetailItemBean = new TaskDetailItemBean(jobAnnexVOS);
            taskDetailItemBeans.add(taskDetailItemBean);
        }

        if (homeworkMissionDetailAdapter != null) {
            homeworkMissionDetailAdapter.setNewData(taskDetailItemBeans);
        }
        // The tasks are requested only after the header is in place, so they land after it.
        listener.getHomeworkTask();
    }


    public void showHomeworkTask(List<JobTaskBean> taskBeans, String s) {
        List<TaskDetailItemBean> itemBeans = new ArrayList<>();

        // When s is non-empty only questionType 2 is kept; otherwise types 1, 2 and 5 are kept.
        // For example, types [1,3,5] with an empty s give two items.
        for (JobTaskBean bean : taskBeans) {
            if (CheckUtil.isNotEmpty(s)){
                if (bean.getQuestionType() == 2) {
                    TaskDetailItemBean itemBean = new TaskDetailItemBean(bean);
                    itemBeans.add(itemBean);
                }
            }else {
                if (bean.getQuestionType() == 1 || bean.getQuestionType() == 2 || bean.getQuestionType() == 5) {
                    TaskDetailItemBean itemBean = new TaskDetailItemBean(bean);
                    itemBeans.add(itemBean);
                }
            }
        }

        // Tasks are appended rather than replacing the list, so the header stays at index 0.
        taskDetailItemBeans.addAll(itemBeans);
        if (homeworkMissionDetailAdapter != null) {
            homeworkMissionDetailAdapter.setNewData(taskDetailItemBeans);
        }
    }

    // 答案类型：1 照片，2 视频，3 录音
    private boolean checkNumber(int type, List<FinishVOS> finishVOS) {
        // A null answer list always passes. Otherwise answers are counted per answer-type string,
        // and the click is refused with a prompt once the count reaches 9 photos, 3 videos or 3
        // recordings. Any other type value passes.
        if (finishVOS == null) return true;
        int pictureNumber = 0;
        int videoNumber = 0;
        int recordNumber = 0;
        for (FinishVOS vos : finishVOS) {
            if ("1".equals(vos.getAnswerType())) {
                pictureNumber++;
            } else if ("2".equals(vos.getAnswerType())) {
                videoNumber++;
            } else if ("3".equals(vos.getAnswerType())) {
                recordNumber++;
            }
        }
        if (type == 1) {
            if (pictureNumber == 9) {
                showPromptMessage("\u6700\u591a\u53ef\u6dfb\u52a09\u5f20\u7167\u7247");
                return false;
            }
        } else if (type == 2) {
            if (videoNumber == 3) {
                showPromptMessage("\u6700\u591a\u53ef\u6dfb\u52a03\u6bb5\u89c6\u9891");
                return false;
            }
        } else if (type == 3) {
            if (recordNumber == 3) {
                showPromptMessage("\u6700\u591a\u53ef\u6dfb\u52a03\u6bb5\u5f55\u97f3");
                return false;
            }
        }

        return true;
    }


    private int checkMaxNumber(List<FinishVOS> finishVOS) {
        // The result is 9 minus the photo answers. For example, 2 photos and 1 video give 7, and a
        // null list gives 9.
        int pictureNumber = 9;
        if (finishVOS == null) {
            return pictureNumber;
        }
        Log.e("ly", "size===" + finishVOS.size());
        for (FinishVOS vos : finishVOS) {
            if ("1".equals(vos.getAnswerType())) {
                pictureNumber--;
            }
        }
        Log.e("ly", "\u5269\u4f59===" + pictureNumber);

        return pictureNumber;
    }

    public void addPhoto(int index, String picUrl) {
        // index must be the adapter position of a task item. The new answer goes to the front so
        // the newest comes first, and the list is set back so a list created here for a null one
        // is stored.
        TaskDetailItemBean itemBean = homeworkMissionDetailAdapter.getItem(index);

        List<FinishVOS> finishVOS = itemBean.getJobTaskBean().getFinishVOS();
        if (finishVOS == null) {
            finishVOS = new ArrayList<>();
        }
        FinishVOS picUrlVOS = new FinishVOS();
        picUrlVOS.setPreviewUrl(picUrl);
        picUrlVOS.setAnswerType("1");
        finishVOS.add(0, picUrlVOS);
        itemBean.getJobTaskBean().setFinishVOS(finishVOS);
        // Only the changed row is redrawn.
        homeworkMissionDetailAdapter.notifyItemChanged(index);
    }

    public void addVideo(int index, String videoUrl) {
        // Same steps as addPhoto, with answer type "2".
        TaskDetailItemBean itemBean = homeworkMissionDetailAdapter.getItem(index);

        List<FinishVOS> finishVOS = itemBean.getJobTaskBean().getFinishVOS();
        if (finishVOS == null) {
            finishVOS = new ArrayList<>();
        }
        FinishVOS videoUrlVOS = new FinishVOS();
        videoUrlVOS.setPreviewUrl(videoUrl);
        videoUrlVOS.setAnswerType("2");
        finishVOS.add(0, videoUrlVOS);
        itemBean.getJobTaskBean().setFinishVOS(finishVOS);
        homeworkMissionDetailAdapter.notifyItemChanged(index);
    }


    public void addRecord(int index, String recordUrl, String duration) {
        TaskDetailItemBean itemBean = homeworkMissionDetailAdapter.getItem(index);

        List<FinishVOS> finishVOS = itemBean.getJobTaskBean().getFinishVOS();
        if (finishVOS == null) {
            finishVOS = new ArrayList<>();
        }
        // The file on disk is renamed to the .mp3 path and that path is stored. For example,
        // "/a/rec.amr" becomes "/a/rec.mp3". duration must parse as an int.
        String s = getFileName(recordUrl, ".mp3");
        renameFile(recordUrl, s);
        FinishVOS recordUrlVOS = new FinishVOS();
        recordUrlVOS.setPreviewUrl(s);
        recordUrlVOS.setAudioDuration(Integer.parseInt(duration));
        recordUrlVOS.setAnswerType("3");
        finishVOS.add(0, recordUrlVOS);
        itemBean.getJobTaskBean().setFinishVOS(finishVOS);
        homeworkMissionDetailAdapter.notifyItemChanged(index);
    }

    public String getFileName(String fileUrl, String string) {
        String files = "";

        // Only the text after the last dot is replaced; a path with no dot gives null.
        int indexPoint = fileUrl.lastIndexOf(".");

        if (indexPoint != -1) {
            files = fileUrl.substring(0, indexPoint) + string;

            return files;
        } else {
            return null;
        }
    }

    private void renameFile(String path, String newPath) {
        try {
            // Any exception thrown while renaming is printed and swallowed, so addRecord carries
            // on with the new path.
            File file = new File(path);
            File newfile = new File(newPath);
            file.renameTo(newfile);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void submitSuccess(int i) {
        // A successful submit reloads the detail, which clears and rebuilds the whole list.
        listener.getHomeworkDetail();
    }


    /**
     * Path of the file last passed to playRecitation. It starts empty, so the first call always
     * plays.
     */
    private String oldfile = "";

    //播放
    public void playRecitation(File audioFile, AnimationDrawable drawable) {
        // Tapping the same file again stops it if it is playing and replays it otherwise; a
        // different file is always played, since the presenter stops the previous one first.
        if (oldfile.equals(audioFile.getPath())) {
            if (MediaUtil.getInstance().getPlayer().isPlaying()) {
                mPresenter.stopSound();
            } else {
                mPresenter.playVoice(drawable, audioFile);
            }
        } else {
            mPresenter.playVoice(drawable, audioFile);
        }

        oldfile = audioFile.getPath();
    }

    //停止播放动画
    public void stopRecitation() {
        // Stops only when the shared player is actually playing.
        if (MediaUtil.getInstance().getPlayer().isPlaying()) {
            mPresenter.stopSound();
        }
    }


    //返回作业状态，无数据时返回 -100
    public int getData() {
        if (CheckUtil.isNotEmpty(homeworkMissionDetailAdapter.getData())) {
            // Relies on item 0 being the base-info header.
            return homeworkMissionDetailAdapter.getData().get(0).getBaseInfo().jobStatus;
        } else {
            return -100;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any audio so playback does not outlive the fragment.
        if (MediaUtil.getInstance().getPlayer().isPlaying()) {
            mPresenter.stopSound();
        }
    }
}
