/*
 * Declares the two network calls the release screen needs, fetching labels and publishing a post,
 * each passing its result to the given observer.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ReleaseLabelBean;
import com.syrorel.educationcloud.bean.spaceFileDTOS;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * ReleaseModel implements this contract.
 */
public interface ReleaseApi {

    /**
     * 标签
     */
    void getLabelList(BaseObserver<BaseResponse<List<ReleaseLabelBean>>> observer);

    /**
     * 发布
     */
    void releaseNews(String mEdt,String visibleType,String NewsIds,List<spaceFileDTOS> spaceFileDTOS,BaseObserver<UnionAppResponse<String>> observer);
}
