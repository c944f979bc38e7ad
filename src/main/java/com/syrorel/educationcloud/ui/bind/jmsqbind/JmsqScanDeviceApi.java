/*
 * Declares the bind request that sends identity, student code, name and device IMEI, and delivers
 * the server's list of bindings to the given observer.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public interface JmsqScanDeviceApi {

    /**
     * 绑定学生及设备
     */
    void bindJmsqStudent(String identity, String studentCode, String studentName, String imei,
                         Observer<UnionAppResponse<List<BindsBean>>> subscriber);

}
