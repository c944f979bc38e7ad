/*
 * Sends the release screen's requests through the school service, applying RxScheduler.compose()
 * to each call before subscribing the caller's observer. releaseNews fills a request body with the
 * logged-in parent's code and the current student's code from AccountHelper. It adds the text,
 * visibility type, tag string and file list given by the caller. Both account lookups must return
 * data before this call, since their getters are called on the results directly.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ReleaseLabelBean;
import com.syrorel.educationcloud.bean.spaceFileBody;
import com.syrorel.educationcloud.bean.spaceFileDTOS;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class ReleaseModel extends BaseModel implements ReleaseApi {

    @Override
    public void getLabelList(BaseObserver<BaseResponse<List<ReleaseLabelBean>>> observer) {
        ApiCreator.getInstance().getSchoolService()
                .getLabelList()
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void releaseNews(String mEdt, String visibleType, String NewsIds, List<spaceFileDTOS> spaceFileDTOS, BaseObserver<UnionAppResponse<String>> observer) {
        spaceFileBody body = new spaceFileBody();
        body.setUserCode(AccountHelper.getInstance().getUserData().getParentCode());//家长code
        body.setChildCode(AccountHelper.getInstance().getStudentData().getStudentCode());//学生code
        body.setContent(mEdt);//描述
        body.setVisibleType(visibleType);//可见范围
        // The NewsIds argument is stored as the body's tag field.
        body.setTag(NewsIds);//标签
        body.setSpaceFileDTOS(spaceFileDTOS);//文件列表
        ApiCreator.getInstance().getSchoolService()
                .releaseNews(body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
