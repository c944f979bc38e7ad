package com.syrorel.educationcloud.ui.grow;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.GrowMessage;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 成长页面-消息页面的控制类
 */
public class GrowMessagePresenter extends BasePresenter<GrowMessageModel, GrowMessageView> {
    /**
     * 每页条数
     */
    private final int PAGE_SIZE = 10;

    /**
     * The last page that loaded successfully; it is 0 until the first load succeeds.
     */
    private int pageIndex;

    GrowMessagePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public GrowMessageModel bindModel() {
        return new GrowMessageModel();
    }

    /**
     * 加载消息列表
     */
    public void loadMessageList() {
        getMessageList(1);
    }

    /**
     * 加载下一页消息列表
     */
    public void loadMoreMessageList() {
        // For example, after page 2 has loaded this asks for page 3. If that request fails,
        // pageIndex stays 2, so the next attempt asks for page 3 again.
        getMessageList(pageIndex + 1);
    }

    /**
     * 获取消息列表
     *
     * @param pageIndex 页码
     */
    public void getMessageList(int pageIndex) {
        mModel.getMessageList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<GrowMessage>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<GrowMessage>> listBaseResponse) {
                // Updated only on success, and before the view check, so the page count moves on
                // even when no view is attached. A later page with missing data does not move it.
                if (pageIndex == 1 || (listBaseResponse.getData() != null && listBaseResponse.getData().getList() != null)) {
                    GrowMessagePresenter.this.pageIndex = pageIndex;
                }
                if (mView != null) {
                    if (listBaseResponse.getData() != null && listBaseResponse.getData().getList() != null) {
                        // Page 1 replaces the rows; any later page is appended.
                        if (pageIndex == 1) {
                            mView.showMessageList(listBaseResponse.getData().getList());
                        } else {
                            mView.appendMessageList(listBaseResponse.getData().getList());
                        }
                        // Turns off load more once the server marks the last page.
                        mView.setCanLoadMore(!listBaseResponse.getData().isLastPage());
                    } else if (pageIndex == 1) {
                        // A missing first page or list is shown as an empty list, so the empty
                        // view appears. Load more is left unchanged.
                        mView.showMessageList(null);
                    }
                }
            }
        });
    }

    /**
     * 添加评论
     */
    public void addComment(String classSpaceId, String editext, int visibleType, String recvUserCode, String recvChildCode, int status, String commentId) {
        mModel.addComment(classSpaceId, editext, visibleType, recvUserCode, recvChildCode, status, commentId, new BaseObserver<BaseResponse<CommentsBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CommentsBean> bean) {
                // The prompt appears only when the response carries data.
                if (mView != null && bean.getData() != null) {
                    mView.showPromptMessage("回复成功");
                }
            }
        });
    }
}
