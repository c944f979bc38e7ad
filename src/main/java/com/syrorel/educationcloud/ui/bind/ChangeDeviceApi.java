/*
 * Operations the change-device flow needs from the school server: replacing the device bound to a
 * student and reloading the app menu, each delivering its result to the given RxJava Observer.
 */
package com.syrorel.educationcloud.ui.bind;

import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public interface ChangeDeviceApi {

    /**
     * 更换校牌
     */
    void changeDevice(String studentCode, String imeiStr, Observer<UnionAppResponse<StudentBean>> observer);


    /**
     * 获取APP菜单信息
     */
    void getMenus(String studentCode, Observer<UnionAppResponse<List<MenuBean>>> observer);
}
