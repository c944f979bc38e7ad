/*
 * Contract for uploading an edited wrong-question picture by id, with the String result delivered
 * to a callback.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

public interface EditPicApi {
    void updateFile(String id, String picPath, BaseObserver<BaseResponse<String>> callback);
}
