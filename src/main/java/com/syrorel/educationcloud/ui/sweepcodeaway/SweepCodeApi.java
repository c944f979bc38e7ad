package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.bean.SweepCodeSubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * 扫码走相关请求
 */
public interface SweepCodeApi {
    /**
     * 获取扫码走科目列表
     */
    void getSweepCodeSubject(String choosedate, BaseObserver<UnionAppResponse<List<SweepCodeSubjectBean>>> observer);

    /**
     * 获取扫码走列表
     */
    void getBlackboardList(String dirId, String searchKey, String date, int pageNum, int pageSize,
                           BaseObserver<UnionAppResponse<BasePageDataBean<BlackboardBean>>> observer);


    /**
     * 执行扫码走删除操作
     */
    void delBlackboardList(String ids, BaseObserver<UnionAppResponse<String>> observer);

}
