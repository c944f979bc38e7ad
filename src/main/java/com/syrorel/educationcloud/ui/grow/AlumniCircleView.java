/*
 * Callbacks through which AlumniCirclePresenter pushes class-space results to the screen, keyed by
 * the list position or id the request was made with.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;

import java.util.List;

public interface AlumniCircleView extends BaseView {
    /**
     * May receive null when page 1 returns no data or list, so implementations must handle null.
     */
    void showAllClassSpaceList(List<MyClassSpaceBean> data);

    void appendAllClassSpaceList(List<MyClassSpaceBean> data);

    void addPraiseSuccess(int position, PraisesBean bean);

    void cancelPraiseSuccess(int position, String praiseId);

    void addCommentSuccess(int position, CommentsBean bean);

    void delCommentSuccess(int position, String id);

    void setCanLoadMore(boolean canLoadMore);

    void delClassSpaceSuccess(String id);
}
