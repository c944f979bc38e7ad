/*
 * Links CreateTopicView and CreateTopicModel: each method starts a model request and, on success,
 * hands the response data to the view.
 */
package com.syrorel.educationcloud.ui.test;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PaperDifficultBean;
import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class CreateTopicPresenter extends BasePresenter<CreateTopicModel, CreateTopicView> {

	CreateTopicPresenter(Context context) {
		super(context);
	}

	@Override
	public CreateTopicModel bindModel() {
		return new CreateTopicModel();
	}

	/**
	 * 获取学科
	 */
	public void getSubject(int parentId, int showType) {
		// showType is not used here; it is captured and passed back unchanged so the view knows
		// which request produced the list.
		mModel.getSubject(parentId, new BaseObserver<UnionAppResponse<List<SubjectBean>>>(mContext) {
			@Override
			public void onSuccess(UnionAppResponse<List<SubjectBean>> response) {
				mView.showSubject(response.getData(), showType);
			}
		});
	}

	/**
	 * 试卷难度
	 */
	public void getDifficult() {
		mModel.getDifficult(new BaseObserver<UnionAppResponse<List<PaperDifficultBean>>>(mContext) {
			@Override
			public void onSuccess(UnionAppResponse<List<PaperDifficultBean>> response) {
				// Response data is passed through as it is, including null.
				mView.showDifficult(response.getData());
			}
		});
	}


}
