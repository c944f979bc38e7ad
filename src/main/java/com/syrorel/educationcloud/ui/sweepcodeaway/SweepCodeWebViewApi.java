package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Blackboard operations used by the web view screen. Each call is asynchronous, and its result
 * reaches the caller only through the given observer.
 */
public interface SweepCodeWebViewApi {

    /**
     * 删除黑板报
     * @param ids 黑板报集合
     * @param baseObserver 数据
     */
    void delBlackboardList(String ids,BaseObserver<UnionAppResponse<String>> baseObserver);

    /**
     * 获取名字
     * @param id id
     * @param baseObserver 数据
     */
    void getBlackboardLabel(String id ,BaseObserver<UnionAppResponse<BlackboardListBean>> baseObserver);

    /**
     * 确定新名字
     * @param id id
     * @param lableName 名字
     * @param baseObserver 数据
     */
    void editBlackboardLabel(String id,String lableName,BaseObserver<UnionAppResponse<BlackboardListBean>> baseObserver);
}
