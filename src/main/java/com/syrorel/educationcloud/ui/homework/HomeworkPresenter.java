/*
 * Runs paging for the homework list and attachment downloads between HomeworkModel and
 * HomeworkView. Each list response is flattened from the server's grouped homework into one
 * JobBean list, and every job is marked with its place in its group for the row layout. Page 1
 * goes to showHomeworkList and any later page to appendHomeworkList, and then the view is told
 * whether more can be loaded. Downloads are saved into FileUtil.HOMEWORK_CACHE_DIR and reported
 * through showDownloadSuccessDialog or a prompt message.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;

import com.syrorel.educationcloud.bean.HomeworkBean;
import com.syrorel.educationcloud.bean.JobBean;
import com.syrorel.educationcloud.bean.ResourcesVOListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeworkPresenter extends BasePresenter<HomeworkModel, HomeworkView> {

    private static final int PAGE_SIZE = 10;
    private static final int PAPER = 1;
    private int pageIndex;//当前已加载到的页码
    private int dealPosition;

    HomeworkPresenter(Context context) {
        super(context);
    }

    @Override
    public HomeworkModel bindModel() {
        return new HomeworkModel();
    }

    public void refreshHomeworkList() {
        getHomeworkList(1);
    }

    public void loadMoreHomeworkList() {
        // For example, after a refresh pageIndex is 1, so this asks for page 2.
        getHomeworkList(pageIndex + 1);
    }

    private void getHomeworkList(final int pageIndex) {
        mModel.getHomeworkList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<HomeworkBean>>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<HomeworkBean>> response) {
                // Stored only on success, so a failed load-more leaves pageIndex as it was and the
                // next scroll asks for the same page again.
                HomeworkPresenter.this.pageIndex = pageIndex;
                boolean hasMore = false;
                List<JobBean> jobBeanList = new ArrayList<>();
                // If there is no data, the view gets an empty list and load-more is turned off.
                if (response.getData() != null) {
                    hasMore = !response.getData().isLastPage();
                    List<HomeworkBean> list = response.getData().getList();
                    for (HomeworkBean bean : list) {
                        List<JobBean> jobList = bean.getJobList();
                        int size = jobList.size();
                        for (int i = 0; i < size; i++) {
                            JobBean jBean = jobList.get(i);
                            // A group of three jobs gets locations 1, 0, 2; a group of two gets 1,
                            // 2; a group of one gets 3.
                            if (i == 0 && size == 1) {
                                jBean.setLocation(3);//顺序是头、尾
                            } else if (i == 0) {
                                jBean.setLocation(1);
                            } else if (i == size - 1) {
                                jBean.setLocation(2);
                            } else {
                                jBean.setLocation(0);
                            }
                            jobBeanList.add(jBean);
                        }
                    }
                }
                // The choice depends on the requested page, not on the response, so a refresh
                // always replaces the whole list.
                if (pageIndex == 1) {
                    mView.showHomeworkList(jobBeanList);
                } else {
                    mView.appendHomeworkList(jobBeanList);
                }
                mView.setCanLoadMore(hasMore);
            }
        });
    }

    public void getHomeworkQuestion(final ResourcesVOListBean bean, final int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the paper screen; on success the list is redrawn.
        if (requestCode == PAPER && resultCode == android.app.Activity.RESULT_OK) {//试卷
            mView.notifyList(dealPosition);
        }
    }

    public void downloadHomework(final ResourcesVOListBean bean) {
        // The directory and name match the cache path HomeworkActivity checks before it downloads,
        // so the next tap opens the saved file.
        mModel.downloadHomework(bean.getFileUrl(), FileUtil.HOMEWORK_CACHE_DIR, bean.getAttachId() + "." + bean.getFormat(), new FileDownloadObserver<File>() {

            @Override
            public void onDownloadSuccess(File file) {
                mView.showDownloadSuccessDialog(file.getAbsolutePath());
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                // On failure the view shows the throwable's message.
                mView.showPromptMessage(throwable.getMessage());
            }

            @Override
            public void onProgress(long progress, long total) {

            }
        });
    }
}
