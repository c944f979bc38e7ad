/*
 * Loads the family member list for the current student. The parent code and student code are read
 * from AccountHelper at call time and passed as a map to the school service. The response goes
 * through the RxScheduler schedulers to the given observer.
 */
package com.syrorel.educationcloud.ui.mine.family;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.Observer;

import java.util.List;
import java.util.WeakHashMap;

public class FamilyMemberModel extends BaseModel implements FamilyMemberApi {

    @Override
    public void getParentsList(Observer<UnionAppResponse<List<FamilyMemberBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String parentCode = AccountHelper.getInstance().getStudentData().getParentCode();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("parentCode", parentCode);
        map.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService().getParentsList(map).
                compose(RxScheduler.<UnionAppResponse<List<FamilyMemberBean>>>compose()).
                subscribe(observer);
    }

}
