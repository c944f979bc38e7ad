package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ExportListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Export of one's own class-space posts. Page numbers start at 1.
 */
public interface ExportApi {
    void getExportList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ExportListBean>>> observer);

    /**
     * @param ids comma-joined ids of the chosen posts
     */
    void getExportUrl(String ids, BaseObserver<UnionAppResponse<String>> observer);
}
