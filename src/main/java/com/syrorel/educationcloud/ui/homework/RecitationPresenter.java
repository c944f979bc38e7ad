/*
 * Drives the recitation screen. It loads the subject list, marks the first subject as selected and
 * fetches that subject's first page, then pages through recitations 15 at a time. After any
 * successful submit, revoke or delete it reloads page 1 of the current subject. All requests share
 * subjectId and pageIndex, so loadHomeworkRecitation must set a subject before paging or
 * submitting. Playback uses a cached file when one exists and downloads it first otherwise.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Context;
import android.text.TextUtils;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;
import com.syrorel.eduction.homework.bean.RecitationBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.io.File;
import java.util.List;

public class RecitationPresenter extends BasePresenter<RecitationModel, RecitationView> {
    private final int PAGE_SIZE = 15;
    /**
     * Last page actually shown; it changes only after an accepted response. Example: page 2 is
     * shown and load-more asks for page 3; if that request fails, this stays 2 and the next
     * load-more asks for page 3 again.
     */
    private int pageIndex;
    /**
     * The subject whose list is on screen; every reload after a submit, revoke or delete uses it.
     */
    private String subjectId;

    RecitationPresenter(Context context) {
        super(context);
    }

    @Override
    public RecitationModel bindModel() {
        return new RecitationModel();
    }

    public void getHomeworkSubject() {
        mModel.getHomeworkSubject(new BaseObserver<UnionAppResponse<List<HomeworkRecitationSubjectBean>>>(mContext, false) {

            @Override
            public void onSuccess(UnionAppResponse<List<HomeworkRecitationSubjectBean>> result) {
                List<HomeworkRecitationSubjectBean> subjectBeanList = result.getData();
                // For a null or empty list, nothing is selected and no recitation request is made,
                // but the view still receives the list unchanged.
                if (subjectBeanList != null && subjectBeanList.size() > 0) {
                    HomeworkRecitationSubjectBean subjectBean = subjectBeanList.get(0);
                    subjectBean.setSelect(true);
                    // The first subject is flagged selected before the view sees the list, and its
                    // first page is requested.
                    loadHomeworkRecitation(subjectBean.getDirId());
                }
                mView.showSubjectList(subjectBeanList);
            }
        });
    }

    public void loadHomeworkRecitation(String subjectId) {
        this.subjectId = subjectId;
        // Always starts again at page 1, so the response replaces the shown list instead of
        // extending it.
        getHomeworkRecitation(1);
    }

    public void loadMoreHomeworkRecitation() {
        getHomeworkRecitation(pageIndex + 1);
    }

    private void getHomeworkRecitation(final int pageIndex) {
        // Records which subject this request belongs to, so onSuccess can tell whether the user
        // has switched subjects since.
        final String requestSubjectId = subjectId;
        mModel.getHomeworkRecitation(requestSubjectId, pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<RecitationListBean>>>(mContext, false) {

            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<RecitationListBean>> result) {
                // Drops stale pages. Example: page 1 of subject A is requested, then the user
                // picks B; when A's page arrives it is discarded, so it cannot overwrite B's list.
                if (!TextUtils.equals(requestSubjectId, subjectId)) {
                    return;
                }
                // The parameter pageIndex hides the field, so the field must be named through
                // RecitationPresenter.this.
                RecitationPresenter.this.pageIndex = pageIndex;
                if (result.getData() != null) {
                    // Page 1 replaces the list; any later page is appended to it.
                    if (pageIndex == 1) {
                        mView.showRecitationList(result.getData().getList());
                    } else {
                        mView.appendRecitationList(result.getData().getList());
                    }
                    // Load-more stays enabled until the server marks a page as the last one. A
                    // response with null data changes neither the list nor this flag.
                    mView.setCanLoadMore(!result.getData().isLastPage());
                }
            }
        });
    }

    public void submitRecitation(RecitationBean recitationBean) {
        // The upload is filed under the current subjectId, with the recording's duration sent as
        // fileLength.
        mModel.submitRecitation(subjectId, recitationBean.getPath(), recitationBean.getDuration(), new BaseObserver<UnionAppResponse<String>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<String> result) {
                // Reloads page 1 so the new recitation appears in the list.
                loadHomeworkRecitation(subjectId);
            }
        });
    }

    public void playRecitation(String recitationId, String filePath) {
        // Example: recitationId "42" maps to HOMEWORK_CACHE_DIR + "recitation42.mp4". downloadFile
        // writes that same name with suffix "mp4", so once a download finishes, later plays find
        // the cached copy.
        File file = new File(FileUtil.HOMEWORK_CACHE_DIR + "recitation" + recitationId + ".mp4");
        if (file.exists()) {
            mView.playRecitation(file);
        } else {
            downloadFile(recitationId, filePath, "mp4");
        }
    }

    public void downloadFile(String homeworkId, String filePath, String suffix) {
        // The target name "recitation" + id + "." + suffix must match the cache lookup in
        // playRecitation, or cached files would never be found.
        DownloadHelper.downloadFile(filePath, FileUtil.HOMEWORK_CACHE_DIR
                , "recitation" + homeworkId + "." + suffix, new FileDownloadObserver<File>() {

                    @Override
                    public void onDownloadSuccess(File file) {
                        // A finished download is played right away, the same way a cached file is.
                        mView.playRecitation(file);
                    }

                    @Override
                    public void onDownloadFail(Throwable e) {

                    }

                    @Override
                    public void onProgress(long bytesRead, long contentLength) {

                    }
                });
    }

    public void revokeRecitation(RecitationListBean recitationListBean) {
        // Revokes by the list item's id, then reloads page 1 of the current subject.
        mModel.revokeRecitation(recitationListBean.getId(), new BaseObserver<UnionAppResponse<String>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<String> result) {
                loadHomeworkRecitation(subjectId);
            }
        });
    }

    public void deleteRecitation(String recitationId) {
        // Deletes by id, then reloads page 1 of the current subject.
        mModel.deleteRecitation(recitationId, new BaseObserver<UnionAppResponse<String>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<String> result) {
                loadHomeworkRecitation(subjectId);
            }
        });
    }
}
