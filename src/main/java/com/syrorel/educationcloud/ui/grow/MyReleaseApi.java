/*
 * Network operations behind the my-release screen, each reporting to the given observer: a paged
 * list fetch by page number and size, deletion by post id, adding a praise to a class-space post,
 * and cancelling a praise by its id.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface MyReleaseApi {
    void getMyClassSpaceList(int currentPage, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>> observer);

    void delClassSpace(String id, BaseObserver<BaseResponse<String>> observer);

    void addPraise(String classSpace, BaseObserver<BaseResponse<PraisesBean>> observer);

    void cancelPraise(String praiseId, BaseObserver<BaseResponse<String>> observer);

}
