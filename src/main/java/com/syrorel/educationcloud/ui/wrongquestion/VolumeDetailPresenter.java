/*
 * Drives the volume detail screen. It asks VolumeDetailModel for pages of 15 questions and
 * remembers the volume id and the last page that loaded. It routes page 1 to showVolumeDetailList
 * and later pages to showMoreVolumeDetailList, then turns load-more on or off from isLastPage.
 * Removal, a rename and a return from the continue-add screen all restart the list at page 1.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public class VolumeDetailPresenter extends BasePresenter<VolumeDetailModel, VolumeDetailView> {
    /**
     * Page size sent with every list request. Load-more asks for pageNum + 1 with this same size.
     */
    private final int PAGE_SIZE = 15;
    private String volumeId;
    /**
     * 1-based. Set to the requested page once that page loads successfully.
     */
    private int pageNum = 1;

    VolumeDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public VolumeDetailModel bindModel() {
        return new VolumeDetailModel();
    }

    /**
     * Uses the id stored by the last getVolumeDetailList call. If page 2 has loaded, this requests
     * page 3.
     */
    public void getMoreVolumeDetailList() {
        getVolumeDetailList(volumeId, pageNum + 1);
    }

    /**
     * Stores the id, and the page once it loads, so getMoreVolumeDetailList can continue from them.
     */
    public void getVolumeDetailList(String volumeId, final int pageNum) {
        this.volumeId = volumeId;
        mModel.getVolumeDetailList(volumeId, pageNum, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<WrongQuestionListBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<WrongQuestionListBean>> response) {
                // The counter moves only on success. A failed load-more leaves it unchanged, so
                // the next load-more asks for the same page again.
                VolumeDetailPresenter.this.pageNum = pageNum;
                if (mView != null) {
                    // Page 1 replaces the list and any other page is appended. This is why every
                    // reload after removal or continue-add passes 1.
                    if (pageNum == 1) {
                        mView.showVolumeDetailList(response.getData().getList());
                    } else {
                        mView.showMoreVolumeDetailList(response.getData().getList());
                    }
                    // Load-more stays on until the server marks the last page, and it is called
                    // after the list is shown so the adapter already exists.
                    mView.setCanLoadMore(!response.getData().isLastPage());
                }
            }
        });
    }

    //移除错题
    public void removeWrongQuestion(final String volumeid, String collectionids) {
        // An empty id string means nothing was checked, so no request is made and only a prompt is
        // shown.
        if (collectionids.length() > 0) {
            mModel.removeWrongQuestion(volumeid, collectionids, new BaseObserver<UnionAppResponse<String>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<String> response) {
                    mView.showPromptMessage("移除成功");
                    // Reloads from page 1 to reset both the list and the page counter after the
                    // removal.
                    getVolumeDetailList(volumeid, 1);
                }
            });
        } else {
            mView.showPromptMessage("请选择您要移除的内容");
        }
    }

    //更改错题卷名称
    public void updateVolume(String volumeId, final String volumeName) {
        mModel.updateVolume(volumeId, volumeName, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showNewName(volumeName);
                mView.showPromptMessage("修改成功");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a continue-add result with code 100 triggers a reload. The volume id is taken from
        // the returned intent's "volumeId" extra, and it also replaces the stored id used by
        // load-more.
        if (VolumeDetailActivity.CONTINUEADD == requestCode && resultCode == 100) {
            getVolumeDetailList(data.getStringExtra("volumeId"), 1);
        }
    }
}
