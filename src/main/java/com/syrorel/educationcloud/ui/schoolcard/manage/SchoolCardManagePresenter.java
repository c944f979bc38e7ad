/*
 * Connects the activity and the model. It loads the list and hands it to the view, and it saves an
 * edited list and then reloads it, so the screen shows the server's state. Each callback checks
 * that a view is still attached before it uses it.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SchoolCardMenusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.List;

public class SchoolCardManagePresenter extends BasePresenter<SchoolCardManageModel, SchoolCardManageView> {
    SchoolCardManagePresenter(Context context) {
        super(context);
    }

    @Override
    public SchoolCardManageModel bindModel() {
        return new SchoolCardManageModel();
    }

    /**
     * 获取校园卡管理的功能列表
     */
    public void getSchoolCardMenus() {
        mModel.getSchoolCardMenus(new BaseObserver<UnionAppResponse<List<SchoolCardMenusBean>>>(mContext) {
            @Override
            protected void onError(int code, String s) {
                // Errors get only the base observer's default handling.
                super.onError(code, s);
            }

            @Override
            public void onSuccess(UnionAppResponse<List<SchoolCardMenusBean>> listUnionAppResponse) {
                if (mView != null) {
                    mView.showSchoolCardMenus(listUnionAppResponse.getData());
                }
            }
        });
    }

    /**
     * 更新校园卡管理
     */
    public void updateSchoolCardMenus(List<SchoolCardMenusBean> dataBeanList) {
        mModel.updateSchoolCardMenus(dataBeanList, new BaseObserver<UnionAppResponse<Object>>(mContext) {
            @Override
            protected void onError(int code, String s) {
                super.onError(code, s);
                // A save answered with HTTP_CODE_WAITING_SYNC triggers a reload, which replaces
                // the local edits on screen with the server's current list.
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                    getSchoolCardMenus();
                }
            }

            @Override
            public void onSuccess(UnionAppResponse<Object> booleanUnionAppResponse) {
                // The response data is cast to boolean. True shows a success message and reloads
                // the list. False shows a failure message and leaves the local edits on screen.
                if ((boolean) booleanUnionAppResponse.getData()) {
                    if (mView != null) {
                        mView.showPromptMessage("保存成功");
                    }
                    getSchoolCardMenus();
                } else if (mView != null) {
                    mView.showPromptMessage("保存失败");
                }
            }
        });
    }
}
