/*
 * Loads notices in pages of ten and opens the screen that matches a notice's type. Page 1 replaces
 * the list in the view and later pages are appended. After each successful page, the view is told
 * whether more pages exist. pageIndex holds the last page that loaded successfully, and load-more
 * builds on it.
 */
package com.syrorel.educationcloud.ui.notice;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class NoticePresenter extends BasePresenter<NoticeModel, NoticeView> {
    /**
     * The last page that loaded successfully. It starts at 0 and becomes 1 after the first
     * successful load.
     */
    private int pageIndex;
    private static final int PAGE_SIZE = 10;

    public NoticePresenter(Context context) {
        super(context);
    }

    @Override
    public NoticeModel bindModel() {
        return new NoticeModel();
    }

    private void getNoticeList(final int pageIndex) {
        mModel.getNoticeList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<NoticeBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<NoticeBean>> response) {
                // Updated only on success, so a failed load-more is retried with the same page.
                // After page 1, load-more requests 2, and if that fails the next load-more asks
                // for 2 again.
                NoticePresenter.this.pageIndex = pageIndex;
                if (pageIndex == 1) {
                    mView.showNoticeList(response.getData().getList());
                } else {
                    mView.appendNoticeList(response.getData().getList());
                }
                // Load-more stays enabled until the server marks a page as the last one.
                mView.setCanLoadMore(!response.getData().isLastPage());
            }
        });
    }

    public void loadMoreNoticeList() {
        getNoticeList(pageIndex + 1);
    }

    public void loadNoticeList() {
        getNoticeList(1);
    }

    public void toNoticeDetail(NoticeBean noticeBean) {
        Postcard postcard = mView.getPostcard(NoticeDetailActivity.path);
        postcard.withSerializable("item_data", noticeBean);
        mView.toActivity(postcard, false);
    }

    public void toStudentDaily(NoticeBean noticeBean) {
        Postcard postcard = mView.getPostcard("/StudentDaily/StudentDailyActivity");
        // Passes the publication date reformatted to a date only, dropping the time part.
        postcard.withSerializable("item_data", DateUtil.handlerTimeToTime(noticeBean.getPubDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));

        mView.toActivity(postcard, false);
    }

    public void toAttendance() {
        mView.toActivity("/Attendance/AttendanceActivity", false);
    }

    public void toAttendanceReport(NoticeBean noticeBean) {
        Postcard postcard = mView.getPostcard("/AttendanceReport/AttendanceReportActivity");
        // The report screen receives only the notice id, not the whole notice.
        postcard.withSerializable("item_data", noticeBean.getNoticeId());
        mView.toActivity(postcard, false);
    }

    public void toSOS(NoticeBean noticeBean) {
        Postcard postcard = mView.getPostcard("/Sos/SosActivity");
        postcard.withSerializable("item_data", noticeBean);
        mView.toActivity(postcard, false);
    }
}
