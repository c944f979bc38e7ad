/*
 * Declares the call that fetches one page of class-circle posts and delivers the result to the
 * given observer.
 */
package com.syrorel.educationcloud.ui.classcircle;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ClassCircleBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ClassCircleApi {

    void getClassCircleList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ClassCircleBean>>> observer);
}
