/*
 * Model contract for the detail screen. It covers deleting a blackboard item, renaming its label
 * and fetching it, each delivering the server response to the given observer.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface SweepCodeDetailApi {

    void delBlackboardList(String blackboardId, BaseObserver<UnionAppResponse<String>> observer);

    void editBlackboardLabel(String blackboardId, String labelName, BaseObserver<UnionAppResponse<BlackboardListBean>> observer);

    void getBlackboardLabel(String blackboardId, BaseObserver<UnionAppResponse<BlackboardListBean>> observer);
}
