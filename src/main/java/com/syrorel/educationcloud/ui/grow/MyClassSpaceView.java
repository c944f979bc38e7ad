/*
 * Callbacks the class-space presenter uses to hand results to the screen. Page 1 replaces the list
 * and later pages append, while the success methods return the position and id the caller passed
 * so that a single row can be updated.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;

import java.util.List;

public interface MyClassSpaceView extends BaseView {

    void showMyClassSpaceList(List<MyClassSpaceBean> datas);

    void appendMyClassSpaceList(List<MyClassSpaceBean> datas);

    void setCanLoadMore(boolean value);

    void showDelView(boolean value);

    void delClassSpaceSuccess(String id);

    void cancelPraiseSuccess(int position, String id);

    void addPraiseSuccess(int position, PraisesBean praisesBean);

    void addCommentSuccess(int position, CommentsBean commentsBean);

    void delCommentSuccess(int position, String id);


}
