package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.GrowMessage;

import java.util.List;

/**
 * 成长信息界面的view接口
 */
public interface GrowMessageView extends BaseView {
    /**
     * 显示消息列表
     *
     * @param list
     */
    void showMessageList(List<GrowMessage> list);

    /**
     * 添加消息列表
     *
     * @param list
     */
    void appendMessageList(List<GrowMessage> list);

    /**
     * 设置是否可以加载更多
     *
     * @param loadMore 是否可以加载更多
     */
    void setCanLoadMore(boolean loadMore);
}
