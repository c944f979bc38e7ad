/*
 * Drives the class-space screen: it asks AlumniCircleModel for data and, when a request succeeds,
 * forwards the result to the attached AlumniCircleView. Paged loading goes through
 * getMyClassSpaceList, with loadAllClassSpaceList restarting at page 1 and
 * loadMoreAllClassSpaceList asking for the page after pageIndex. Action methods carry a list
 * position from the caller back to the view so one row can be updated in place. Every callback
 * checks mView for null before touching it. The delete-post, cancel-praise and delete-comment
 * callbacks report success only when the response data is the string "true".
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class AlumniCirclePresenter extends BasePresenter<AlumniCircleModel, AlumniCircleView> {

    /**
     * Last page number accepted from a response. It starts at 0, so a load-more issued before any
     * first load asks for page 1.
     */
    private int pageIndex;
    /**
     * Fixed number of posts requested per page; the server's isLastPage flag, not this size,
     * decides whether more pages exist.
     */
    private final int PAGE_SIZE = 10;

    AlumniCirclePresenter(Context context) {
        super(context);
    }

    @Override
    public AlumniCircleModel bindModel() {
        // Returns a new model instance on each call; the model declares no fields of its own.
        return new AlumniCircleModel();
    }

    /**
     * 加载班级空间列表
     */
    public void loadAllClassSpaceList() {
        // Page 1 always replaces the shown list instead of appending to it.
        getMyClassSpaceList(1);
    }

    /**
     * 加载更多班级空间列表
     */
    public void loadMoreAllClassSpaceList() {
        // Example: after page 3 succeeds, pageIndex is 3 and this asks for page 4. If page 4 comes
        // back without data, pageIndex stays 3, so the next load-more asks for page 4 again.
        getMyClassSpaceList(pageIndex + 1);
    }


    public void getMyClassSpaceList(int pageNum) {
        mModel.getAllClassSpaceList(pageNum, PAGE_SIZE,new BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<MyClassSpaceBean>> response) {
                // Set before the view check, so the page counter stays in step even when no view
                // is attached. A later page with missing data does not move it.
                if (pageNum == 1 || (response.getData() != null && response.getData().getList() != null)) {
                    pageIndex = pageNum;
                }
                if (mView != null) {
                    if (response.getData() != null && response.getData().getList() != null) {
                        // Only page 1 replaces the view's list; every later page is appended after
                        // the rows already shown.
                        if (pageNum == 1) {
                            mView.showAllClassSpaceList(response.getData().getList());
                        } else {
                            mView.appendAllClassSpaceList(response.getData().getList());

                        }
                        // Load-more stays enabled until the server marks this page as the last
                        // one.
                        mView.setCanLoadMore(!response.getData().isLastPage());

                    } else if (pageNum == 1) {
                        // When page 1's data or list is missing, the view gets null and the
                        // load-more state is left as it was.
                        mView.showAllClassSpaceList(null);
                    }
                }
            }
        });
    }

    public void delClassSpace(String id) {
        mModel.delClassSpace(id,new BaseObserver<BaseResponse<String>>(mContext) {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The id handed to the view is the one captured from the call, not one read from
                // the response.
                if (mView != null && response.getData()!=null &&"true".equals(response.getData())) {
                    mView.delClassSpaceSuccess(id);

                }
            }
        });
    }

    /**
     * 取消赞
     *
     * @param position
     * @param praiseId
     */
    public void cancelPraise(int position, String praiseId) {
        mModel.cancelPraise(praiseId, new BaseObserver<BaseResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (mView != null && response.getData()!=null && "true".equals(response.getData())) {
                    // position and praiseId are the values captured when the request was made, so
                    // the view updates the row that was tapped.
                    mView.cancelPraiseSuccess(position, praiseId);
                }
            }
        });
    }

    /**
     * 点赞
     *
     * @param position
     * @param classSpaceId 班级空间ID
     */
    public void addPraise(int position, String classSpaceId) {

        mModel.addPraise(classSpaceId, new BaseObserver<BaseResponse<PraisesBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<PraisesBean> response) {
                // The server's PraisesBean is passed on so the view can add the new praise,
                // including its id, which cancelPraise needs later.
                if (mView != null && response.getData() != null) {
                    mView.addPraiseSuccess(position, response.getData());
                }
            }
        });
    }

    /**
     *  添加评论
     * @param position
     * @param classSpaceId 班级空间ID
     * @param content      评论内容
     * @param visibleType  可见范围：1同班，2同校，3公共
     * @param recvUserCode 需要回复的用户MGDC
     * @param status       评论状态 1评论，2回复
     */
    public void addComment(int position, String classSpaceId, String content,int visibleType,
                           String recvUserCode, String recvChildCode, int status, String commentId) {

        // position is not sent to the model; it is kept in the callback only to tell the view
        // which post gained the comment. An empty commentId makes the model send a plain comment
        // without an id.
        mModel.addComment(classSpaceId, content, visibleType, recvUserCode, recvChildCode, status, commentId, new BaseObserver<BaseResponse<CommentsBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CommentsBean> response) {
                if (mView != null && response.getData() != null) {
                    mView.addCommentSuccess(position, response.getData());
                }
            }
        });
    }

    /**
     * 删除评论
     *
     * @param position
     * @param id 评论ID
     */
    public void delComment(int position, String id) {
        mModel.delComment(id, new BaseObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Same success rule as the other deletes: only the literal string "true" counts.
                if (mView != null && response.getData()!=null && "true".equals(response.getData())) {
                    mView.delCommentSuccess(position, id);

                }
            }
        });
    }
}
