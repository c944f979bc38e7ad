/*
 * Requests for the device-bind flow: bind an IMEI to a student code, and fetch that student's
 * menus, each delivering the wrapped response to the given observer.
 */
package com.syrorel.educationcloud.ui.bind;

import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public interface ScanDeviceApi {

    void bindDevice(String studentCode, String imei,final Observer<UnionAppResponse<StudentBean>> observer);

    void getMenus(String studentCode, final Observer<UnionAppResponse<List<MenuBean>>> observer);
}
