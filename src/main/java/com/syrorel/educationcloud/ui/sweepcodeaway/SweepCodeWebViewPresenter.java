/*
 * Presenter for a page that works on one blackboard entry: it asks its model to delete an entry,
 * change its class label or look that label up, and passes each outcome to the view. A delete
 * shows a prompt and then closes the page with RESULT_OK through goBack. A successful edit sets
 * mEdited, which lasts across calls, so a later failed edit still reports the page as edited. The
 * label lookup always gives the view a name, falling back to an empty string.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class SweepCodeWebViewPresenter extends BasePresenter<SweepCodeWebViewModel, SweepCodeWebViewView> {
	/**
	 * Set only after a successful edit and never reset, so once true it stays true for this
	 * presenter.
	 */
	private boolean mEdited;

	SweepCodeWebViewPresenter(Context context) {
		super(context);
	}

	@Override
	public SweepCodeWebViewModel bindModel() {
		return new SweepCodeWebViewModel();
	}

	/**
	 * 删除黑板报
	 *
	 * @param id
	 */
	public void delBlackboard(String id) {
		mModel.delBlackboardList(id, new BaseObserver<UnionAppResponse<String>>(mContext) {
			@Override
			public void onSuccess(UnionAppResponse<String> response) {
				mView.showPromptMessage("删除成功");
				// Closes the page only after the server confirms the deletion.
				goBack();
			}
		});
	}

	/**
	 * 修改黑板报
	 *
	 * @param id
	 * @param classId
	 */
	public void editBlackboardLabel(String id, String classId) {
		mModel.editBlackboardLabel(id, classId, new BaseObserver<UnionAppResponse<BlackboardListBean>>(mContext) {
			@Override
			public void onSuccess(UnionAppResponse<BlackboardListBean> response) {
				mView.showPromptMessage("修改成功");
				mEdited = true;
				mView.setIsEdit(true);
			}

			@Override
			protected void onError(int errorCode, String message) {
				// Keeps the base error handling; the page stays marked edited if an earlier edit took effect.
				super.onError(errorCode, message);
				mView.setIsEdit(mEdited);
			}
		});
	}

	/**
	 * 更新界面班级名称
	 *
	 * @param lableCode
	 */
	public void getBlackboardLabel(String lableCode) {
		mModel.getBlackboardLabel(lableCode, new BaseObserver<UnionAppResponse<BlackboardListBean>>(mContext, false) {
			@Override
			public void onSuccess(UnionAppResponse<BlackboardListBean> response) {
				// A missing data object and a missing name both fall back to an empty label, so
				// the view never receives null.
				if (response.getData() != null && response.getData().getLableName() != null) {
					mView.setLabelName(response.getData().getLableName());
				} else {
					mView.setLabelName("");
				}
			}

		});
	}

	/**
	 * 返回上一个Activity
	 */
	public void goBack() {
		// With no view attached, nothing is finished.
		if (mView != null) {
			Intent intent = new Intent();
			// The empty intent carries no extras; the caller only learns RESULT_OK.
			mView.setResultFinish(intent, Activity.RESULT_OK);
		}
	}
}
