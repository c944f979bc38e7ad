/*
 * Binds one custom-task row (view type 2) in a multi-type task list: the task name, a hint while
 * the task is unfinished, the answer-method buttons, two grids of submitted answers, and the
 * teacher's grade and comment. convert runs on every bind and routes through initButton,
 * initRecordResource and initStudentResource. The two grid helpers build fresh adapters over lists
 * split from the task's FinishVOS list, and they send clicks to the HomeworkDetailOptionListener
 * given at construction. Deleting a grid item also removes it from the task's own FinishVOS list,
 * so the next rebind does not bring it back.
 */
package com.syrorel.eduction.homework.detail;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.divider.SpacesItemDecoration;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.FinishVOS;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeworkMissionDetailCustomProvider extends BaseItemProvider<TaskDetailItemBean, BaseViewHolder> {

    private boolean isSchoolCard;
    /**
     * Receives the playback and file-open requests from grid clicks; stopRecitation is called
     * before opening a resource and before deleting a recording.
     */
    HomeworkDetailOptionListener optionListener;
    /**
     * Handed to every HomeworkResourceAdapter built in initStudentResource.
     */
    private String token;

    public HomeworkMissionDetailCustomProvider(HomeworkDetailOptionListener optionListener, boolean isSchoolCard, String token) {
        this.optionListener = optionListener;
        this.isSchoolCard = isSchoolCard;
        this.token = token;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_mission_detail_custom;
    }

    @Override
    public void convert(BaseViewHolder helper, TaskDetailItemBean item, int position) {
        helper.setText(R.id.tv_homework_type, item.getJobTaskBean().getTaskName());
        // Status 1 is the finished state (see the switch below), so the answering hint is visible
        // only while the task is still open.
        if (item.getJobTaskBean().getTaskFinishStatus() != 1) {
            helper.setGone(R.id.tv_homework_des, true);
            helper.setText(R.id.tv_homework_des, "请根据上方作业描述，从下方选择合适的方式进行作答。");
        } else {
            helper.setGone(R.id.tv_homework_des, false);
        }
        RecyclerView rcvResource = helper.getView(R.id.rcv_homework_resource);
        RecyclerView rcvRecord = helper.getView(R.id.rcv_homework_record);
        List<FinishVOS> resourceFinishList = new ArrayList<>();
        List<FinishVOS> recordFinishList = new ArrayList<>();
        // A null FinishVOS list leaves both lists empty, but both grids still get (empty) adapters
        // below.
        if (item.getJobTaskBean().getFinishVOS() != null) {
            for (FinishVOS vo : item.getJobTaskBean().getFinishVOS()) {
                // Two passes split the answers by type while keeping the original order within
                // each list; type "3" is a recording (see initButton), and every other type goes
                // to the resource grid.
                if (!"3".equals(vo.getAnswerType())) {
                    resourceFinishList.add(vo);
                }
            }
            for (FinishVOS vo : item.getJobTaskBean().getFinishVOS()) {
                if ("3".equals(vo.getAnswerType())) {
                    recordFinishList.add(vo);
                }
            }
        }

        // Only -1, 0 and 1 are handled; any other status leaves the buttons and both grids
        // untouched.
        switch (item.getJobTaskBean().getTaskFinishStatus()) {
            case -1: // 巡课
            case 0: // 去完成
                //按钮的显示
                initButton(helper, item.getJobTaskBean().getCustomAnswerUpload());

                // isDone false turns on deletion and makes item clicks use previewUrl rather than
                // answerPath.
                initRecordResource(rcvRecord, recordFinishList, item, false);

                initStudentResource(rcvResource, resourceFinishList, item, false);
                break;
            case 1: // 已完成
                // An empty string makes initButton hide the whole button row, so a finished task
                // offers no capture buttons.
                initButton(helper, "");
                //录音的显示
                initRecordResource(rcvRecord, recordFinishList, item, true);
                //资源的显示
                initStudentResource(rcvResource, resourceFinishList, item, true);
                break;
        }

        // The teacher block appears only once a grade exists; inside it, the comment line shows
        // only when the comment is also non-empty.
        if (CheckUtil.isNotEmpty(item.getJobTaskBean().getGrade())) {
            helper.setGone(R.id.ll_teacher_comments, true);
            if (CheckUtil.isNotEmpty(item.getJobTaskBean().getComment())) {
                helper.setText(R.id.comment, item.getJobTaskBean().getComment());
                helper.setGone(R.id.comment, true);
            } else {
                helper.setGone(R.id.comment, false);
            }
            helper.setText(R.id.grade, item.getJobTaskBean().getGrade());
        } else {
            helper.setGone(R.id.ll_teacher_comments, false);
        }
        // These are registered as child clicks on the holder, so taps on the capture and submit
        // buttons reach the item-child listener of the adapter that owns this provider.
        helper.addOnClickListener(R.id.iv_homework_take_record);
        helper.addOnClickListener(R.id.iv_homework_take_photo);
        helper.addOnClickListener(R.id.iv_homework_take_video);
        helper.addOnClickListener(R.id.tv_homework_submit);
    }

    /**
     * 学生提交的资源
     */
    private void initStudentResource(RecyclerView recyclerView, List<FinishVOS> videoList, TaskDetailItemBean data, boolean isDone) {
        // Four columns for photos and videos, against three for recordings.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeworkResourceAdapter resourceAdapter = new HomeworkResourceAdapter(videoList, isDone,token);
        resourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_resource_delete) {
                    // The item is looked up by position in the list captured at setup and removed
                    // by equality from the task's list and from the adapter's data, then the grid
                    // is redrawn.
                    data.getJobTaskBean().getFinishVOS().remove(videoList.get(position));
                    adapter.getData().remove(videoList.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FinishVOS finishVOS = (FinishVOS) adapter.getItem(position);
                // Repeated taps that come too fast are dropped, so the file is not opened twice.
                if (!ButCommonUtils.isFastDoubleClick()) {
                    optionListener.stopRecitation();
                    if (isDone) {
                        //已经完成的 拿answerPath
                        String temp = finishVOS.getAnswerPath();
                        // The name is the text between the last "/" and the last ".", e.g.
                        // "a/b/photo.jpg" gives "photo". This needs a "." after the last "/",
                        // because otherwise substring throws.
                        optionListener.fileOpen(temp.substring(temp.lastIndexOf("/") + 1, temp.lastIndexOf(".")), finishVOS.getPreviewUrl(), "2", finishVOS.getAnswerType());
                    } else {
                        //未完成的 拿previewUrl
                        optionListener.fileOpen(finishVOS.getPreviewUrl());
                    }
                }
            }
        });
        // The grid's decoration is replaced rather than stacked, so spacing does not grow each
        // time the same RecyclerView is rebound. Only index 0 is removed, which relies on at most
        // one decoration being present.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        // Uses 5dp spacing in both directions, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(mContext, 5), ScreenUtil.dip2px(mContext, 5)));

        recyclerView.setAdapter(resourceAdapter);
    }

    /**
     * 学生提交的录音资源
     */
    private void initRecordResource(RecyclerView recyclerView, List<FinishVOS> videoList, TaskDetailItemBean data, boolean isDone) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        HomeworkRecordAdapter recordAdapter = new HomeworkRecordAdapter(videoList, isDone);
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_record_delete) {
                    //删除自定义作业
                    optionListener.stopRecitation();
                    data.getJobTaskBean().getFinishVOS().remove(videoList.get(position));
                    adapter.getData().remove(videoList.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FinishVOS finishVOS = (FinishVOS) adapter.getItem(position);
                if (!ButCommonUtils.isFastDoubleClick()) {
                    String temp;
                    if (isDone) {
                        //已经完成的 拿answerPath
                        temp = finishVOS.getAnswerPath();
                    } else {
                        //未完成的 拿previewUrl
                        temp = finishVOS.getPreviewUrl();
                    }
                    // Unlike the resource grid, the start index has no +1, so "a/b/rec.mp3" yields
                    // "/rec". The item's iv_recitation drawable is cast to AnimationDrawable so
                    // the listener can animate it during playback, and the cast throws if the
                    // drawable is of another type.
                    optionListener.playRecitation(isDone, temp.substring(temp.lastIndexOf("/"), temp.lastIndexOf(".")), finishVOS.getPreviewUrl(), (AnimationDrawable) ((ImageView) view.findViewById(R.id.iv_recitation)).getDrawable());
                }
            }
        });

        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        recyclerView.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(mContext, 5), ScreenUtil.dip2px(mContext, 5)));

        recyclerView.setAdapter(recordAdapter);
    }

    /**
     * 调整按钮的显示
     */
    private void initButton(BaseViewHolder helper, String string) {
        // 1：拍摄照片；  2：拍摄视频；3：录音

        if (CheckUtil.isEmpty(string)) {
            // A null or empty string hides the entire capture row.
            helper.setGone(R.id.ll_homework_resource, false);
        } else {
            helper.setGone(R.id.ll_homework_resource, true);
            // All three buttons are hidden first, so on a recycled holder only the methods listed
            // now reappear.
            helper.setGone(R.id.iv_homework_take_video, false);
            helper.setGone(R.id.iv_homework_take_photo, false);
            helper.setGone(R.id.iv_homework_take_record, false);

            // Matching is by contained character: "1,3" shows photo and recording but not video,
            // and so does "13".
            if (string.contains("1")) {
                helper.setGone(R.id.iv_homework_take_photo, true);
            }
            if (string.contains("2")) {
                helper.setGone(R.id.iv_homework_take_video, true);
            }
            if (string.contains("3")) {
                helper.setGone(R.id.iv_homework_take_record, true);
            }
        }
    }

    @Override
    public int viewType() {
        // Keys this provider's rows; it differs from the 3 and 4 used by the structure and layered
        // providers.
        return 2;
    }


}
