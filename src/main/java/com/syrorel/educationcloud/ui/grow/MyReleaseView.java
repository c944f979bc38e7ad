/*
 * Callbacks through which MyReleasePresenter pushes results to the screen. The first page replaces
 * the list and later pages are appended. Delete and praise results identify the affected post by
 * id or by position.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;

import java.util.List;

public interface MyReleaseView extends BaseView {

    //设置是否可加载更多
    void setCanLoadMore(boolean canLoadMore);
    //显示我班级空间信息数据
    void showMyClassSpaceList(List<MyClassSpaceBean> list);

    //追加我班级空间信息数据
    void appendMyClassSpaceList(List<MyClassSpaceBean> list);

    //删除我的班级空间
    void delClassSpace(String classSpaceId);

    //取消点赞成功
    void cancelPraiseSuccess(int position, String praiseId);

    //添加点赞成功
    void addPraiseSuccess(int position, PraisesBean praisesBean);
}
