/*
 * Contract for the three review requests the model sends: load the list, submit a decision and
 * delete a request. Each request delivers its result to the supplied observer instead of returning
 * it.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.IdentityReviewBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface IdentityReviewApi {

    /**
     * 获取身份审核列表
     *
     * @param observer
     */
    void getIdentityReviewList(BaseObserver<UnionAppResponse<List<IdentityReviewBean>>> observer);

    /**
     * 审核接口
     *
     * @param parentCode
     * @param audit
     * @param observer
     */
    void auditIdentity(String parentCode, String audit, BaseObserver<UnionAppResponse<String>> observer);

    /**
     * 删除接口
     *
     * @param parentCode
     * @param observer
     */
    void delIdentity(String parentCode, BaseObserver<UnionAppResponse<String>> observer);

}
