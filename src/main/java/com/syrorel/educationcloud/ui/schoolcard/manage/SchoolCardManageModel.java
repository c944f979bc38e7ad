/*
 * Runs the card function requests against the school service. A read uses the logged-in student's
 * code. A write turns each bean into a MenusUpdateBean holding menu code, student code, start
 * time, end time and status, and sends the list as a JSON request body. Both requests go through
 * RxScheduler.compose before the caller's observer subscribes, and results arrive on that
 * observer.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.MenusUpdateBean;
import com.syrorel.educationcloud.bean.SchoolCardMenusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class SchoolCardManageModel extends BaseModel implements SchoolCardManageApi {
    @Override
    public void getSchoolCardMenus(BaseObserver<UnionAppResponse<List<SchoolCardMenusBean>>> baseObserver) {
        // The chained getters assume a logged-in account with student data loaded.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService()
                .getSchoolCardMenus(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void updateSchoolCardMenus(List<SchoolCardMenusBean> dataBeanList, BaseObserver<UnionAppResponse<Object>> observer) {
        // Only these five fields are sent for each row, and the list keeps its order.
        List<MenusUpdateBean> menusUpdateBeanList = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            SchoolCardMenusBean schoolCardMenusBean = dataBeanList.get(i);
            menusUpdateBeanList.add(new MenusUpdateBean(schoolCardMenusBean.getMenuCode(),schoolCardMenusBean.getStudentCode(),
                    schoolCardMenusBean.getStartUserTime(),schoolCardMenusBean.getEndUserTime(),schoolCardMenusBean.getStatus()));
        }
        RequestBody requestBody = RequestBodyHelper.convertList2RequestBodyJson(menusUpdateBeanList);
        ApiCreator.getInstance().getSchoolService()
                .updateSchoolCardMenus(requestBody)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
