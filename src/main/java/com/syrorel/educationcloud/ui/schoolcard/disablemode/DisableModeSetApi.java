/*
 * Declares the three network calls of the disable mode setup screen (save, delete and update),
 * each reporting its result to the given BaseObserver; DisableModeSetModel implements it for the
 * presenter.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface DisableModeSetApi {
    void saveDisabelMode(String beginTime, String endTime, String weekData, BaseObserver<UnionAppResponse<String>> observer);

    void deleteDisabelMode(String studentDisableModeId, BaseObserver<UnionAppResponse<String>> observer);

    void updataDisabelMode(String studentDisableModeId, String beginTime, String endTime, String weekData, String disableModeName, String disableModeGrades, BaseObserver<UnionAppResponse<String>> observer);
}
