package com.syrorel.educationcloud.ui.mine.family;

import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public interface FamilyMemberApi {
    /**
     * 获取当前学生的家庭成员列表
     */
    void getParentsList(Observer<UnionAppResponse<List<FamilyMemberBean>>> observer);
}
