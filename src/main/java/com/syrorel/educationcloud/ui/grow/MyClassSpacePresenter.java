/*
 * Drives a paged class-space feed for the view. It asks MyClassSpaceModel for pages of
 * MyClassSpaceBean, from either the user's own feed or another student's. Page 1 goes to
 * showMyClassSpaceList and later pages go to appendMyClassSpaceList. The pageIndex and
 * otherPageIndex counters keep the last page loaded for each feed, so a load-more call must follow
 * a page-1 load of the same feed. It also fetches one post by id, deletes posts, and adds or
 * removes praises and comments, passing the caller's position back on success so the view can
 * update that row.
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

import java.util.ArrayList;
import java.util.List;

public class MyClassSpacePresenter extends BasePresenter<MyClassSpaceModel, MyClassSpaceView> {

    /**
     * Both feeds ask for ten items per request; isLastPage in the response, not this number,
     * decides whether more can be loaded.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Last page of the own feed that was stored on success; it is 0 until the first load and every
     * page-1 load resets it to 1.
     */
    private int pageIndex;

    /**
     * Kept apart from pageIndex so the two feeds page on their own, although both draw into the
     * same view methods.
     */
    private int otherPageIndex;

    MyClassSpacePresenter(Context context) {
        super(context);
    }

    @Override
    public MyClassSpaceModel bindModel() {
        return new MyClassSpaceModel();
    }

    // 空间一级列表
    public void loadMyClassSpaceList() {
        getMyClassSpaceList(1);
    }


    /**
     * 加载分页数据
     */
    public void loadMoreMyClassSpaceList() {
        // Example: after pages 1 and 2 have loaded, pageIndex is 2 and this asks for page 3. If
        // page 3 comes back without data, pageIndex stays 2 and the next call asks for page 3
        // again.
        getMyClassSpaceList(pageIndex + 1);
    }

    /**
     * 获取用户班级空间列表
     *
     * @param pageIndex 第index页
     */
    public void getMyClassSpaceList(final int pageIndex) {
        // The parameter shadows the field. The observer captures the requested page and writes it
        // to the field only in onSuccess, so a failed request leaves the counter unchanged.
        mModel.getMyClassSpaceList(pageIndex, PAGE_SIZE,
                new BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<BasePageDataBean<MyClassSpaceBean>> result) {
                        // The counter is stored before the view check, so paging stays in step
                        // even if the view is gone. A later page without data or list keeps it.
                        if (pageIndex == 1 || (result.getData() != null && result.getData().getList() != null)) {
                            MyClassSpacePresenter.this.pageIndex = pageIndex;
                        }
                        if (mView != null) {
                            if (result.getData() != null && result.getData().getList() != null) {
                                if (pageIndex == 1) {
                                    mView.showMyClassSpaceList(result.getData().getList());
                                } else {
                                    mView.appendMyClassSpaceList(result.getData().getList());
                                }
                                mView.setCanLoadMore(!result.getData().isLastPage());
                            } else if (pageIndex == 1) {
                                // A missing data or list object on page 1 is passed on as null, and
                                // the load-more state is left as it was.
                                mView.showMyClassSpaceList(null);
                            }
                        }
                    }
                });
    }

    // 别人的空间一级列表
    public void loadOtherClassSpaceList(String classId, String clazzName, int studentId) {
        getOtherClassSpaceList(1, classId, clazzName, studentId);
    }


    /**
     * 加载分页数据
     */
    public void loadMoreOtherClassSpaceList(String classId, String clazzName, int studentId) {
        // classId, clazzName and studentId must match the page-1 load, because only the page
        // number is kept between calls.
        getOtherClassSpaceList(otherPageIndex + 1, classId, clazzName, studentId);
    }

    /**
     * 获取别人的班级空间列表
     *
     * @param otherPageIndex 第index页
     */
    public void getOtherClassSpaceList(final int otherPageIndex, String classId, String clazzName, int studentId) {
        mModel.getOtherClassSpaceList(classId, clazzName, studentId, otherPageIndex, PAGE_SIZE,
                new BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<BasePageDataBean<MyClassSpaceBean>> result) {
                        // Unlike the own feed, the requested page is stored on every success even
                        // when data or list is missing. For example, an empty page 3 sets
                        // otherPageIndex to 3, and the next load-more asks for page 4.
                        MyClassSpacePresenter.this.otherPageIndex = otherPageIndex;
                        if (mView != null) {
                            if (result.getData() != null && result.getData().getList() != null) {
                                if (otherPageIndex == 1) {
                                    mView.showMyClassSpaceList(result.getData().getList());
                                } else {
                                    mView.appendMyClassSpaceList(result.getData().getList());
                                }
                                mView.setCanLoadMore(!result.getData().isLastPage());
                            } else if (otherPageIndex == 1) {
                                mView.showMyClassSpaceList(null);
                            }
                        }
                    }
                });
    }

    /**
     * 班级空间消息Id获取
     */
    public void getClassSpaceById(String id) {
        // Shows a single post on its own. The result is wrapped in a one-element list and sent
        // through showMyClassSpaceList after showDelView(false), and load-more is turned off.
        mModel.getClassSpaceById(id,
                new BaseObserver<UnionAppResponse<MyClassSpaceBean>>(mContext) {

                    @Override
                    public void onSuccess(UnionAppResponse<MyClassSpaceBean> response) {
                        if (mView != null && response.getData() != null) {
                            List<MyClassSpaceBean> list = new ArrayList<>();
                            list.add(response.getData());
                            mView.showDelView(false);
                            mView.showMyClassSpaceList(list);
                            mView.setCanLoadMore(false);
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // Only error code 90001 is handled here, by calling showDelView(true) when
                        // a view exists; every other code goes to the base observer's handling.
                        if (code == 90001) {
                            if (mView != null) {
                                mView.showDelView(true);
                            }
                        } else {
                            super.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 删除班级空间消息 通知删除消息
     */
    public void delClassSpace(String id) {
        // The delete counts as done only when the response data is exactly the string true; null
        // or any other value gives the view no callback.
        mModel.delClassSpace(id, new BaseObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (mView != null && response.getData() != null) {
                    if ("true".equals(response.getData())) {
                        mView.delClassSpaceSuccess(id);
                    }
                }
            }
        });
    }


    /**
     * 删除点赞
     */
    public void cancelPraise(int position, String id) {
        // Uses the same success rule as delClassSpace. Like addPraise, it builds the observer with
        // a second argument of false, unlike the comment calls.
        mModel.cancelPraise(id, new BaseObserver<BaseResponse<String>>(mContext,false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (mView != null && response.getData() != null) {
                    if ("true".equals(response.getData())) {
                        mView.cancelPraiseSuccess(position, id);
                    }
                }
            }
        });
    }

    /**
     * 添加点赞
     */
    public void addPraise(int position, String id) {
        mModel.addPraise(id, new BaseObserver<BaseResponse<PraisesBean>>(mContext,false) {
            @Override
            public void onSuccess(BaseResponse<PraisesBean> response) {
                if (mView != null && response.getData() != null) {
                    mView.addPraiseSuccess(position, response.getData());
                }
            }
        });
    }

    /**
     * 添加评论
     */
    public void addComment(int position, String id, String replyId, int commentType, String parentNickname, String parentUserId, int parentCommentType, String content) {
        // The CommentsBean returned by the server, not the fields passed in, is what reaches the
        // view with the caller's position.
        mModel.addComment(id, replyId, commentType, parentNickname, parentUserId, parentCommentType, content,
                new BaseObserver<BaseResponse<CommentsBean>>(mContext) {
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
     */
    public void delComment(int position, String id) {
        mModel.delComment(id, new BaseObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (mView != null && response.getData() != null && "true".equals(response.getData())) {
                    mView.delCommentSuccess(position, id);
                }
            }
        });
    }

}
