/*
 * Presenter for the subcategory page: each request goes to ListeningManageModel with a
 * BaseObserver, and the view is called back only when mView is non-null. Add and delete requests
 * use type 1 with an audio id for a single item and type 2 with a category id for the whole
 * category. Single results go to addSuccess or delSuccess with response 1, and whole-category
 * results to refreshData. Detail pages hold 36 items and pageIndex tracks paging. Previews run
 * getAudioUrl, then downLoad, then playVoice.
 */
package com.syrorel.educationcloud.ui.listening;

import android.content.Context;
import android.widget.ImageView;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.ui.listening.play.util.DownloadUtil;
import com.syrorel.educationcloud.ui.listening.play.util.FileUtils;

import java.io.File;

public class ListeningPagePresenter extends BasePresenter<ListeningManageModel, ListeningPageView> {
    /**
     * Last page that loaded successfully; it is written only in onSuccess, so after a failed
     * request load-more asks for the same page again, e.g. page 3 after page 2 loaded.
     */
    private int pageIndex;

    public ListeningPagePresenter(Context context) {
        super(context);
    }

    @Override
    public ListeningManageModel bindModel() {
        return new ListeningManageModel();
    }

    public void deleteAudioResource(ListenAudioBean audioBean, final ImageView ivCheck) {
        mModel.delAudioResource(1, audioBean.getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // Acts only when the server returns true; the bean's studentStatus is set to 0
                // after the view has redrawn the check mark.
                if (response.getData() && mView != null) {
                    mView.delSuccess(1, ivCheck);
                    audioBean.setStudentStatus(0);
                }
            }
        });
    }

    public void delAudioByCategoryId(final ListenSubBean subBean) {
        String categoryId = String.valueOf(subBean.getCategoryId());
        mModel.delAudioResource(2, categoryId, new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // On success the subcategory bean is zeroed and unticked and the view reloads the
                // list; the activity's selectSum is set in its own click handler, not here.
                if (response.getData() && mView != null) {
                    subBean.setMyAudioSum(0);
                    subBean.setIsTick(0);
                    mView.refreshData();
                }
            }
        });
    }

    public void addAudioResource(final ListenAudioBean audioBean, final ImageView ivCheck) {
        mModel.addAudioResource(1, audioBean.getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData() && mView != null) {
                    mView.addSuccess(1, ivCheck);
                    // Marks the item as selected (studentStatus 1) after the view has drawn its
                    // check mark.
                    audioBean.setStudentStatus(1);
                }
            }
        });
    }

    public void addAudioByCategoryId(final ListenSubBean subBean) {
        String categoryId = String.valueOf(subBean.getCategoryId());
        mModel.addAudioResource(2, categoryId, new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData() && mView != null) {
                    // Marks every item of the subcategory as selected, e.g. myAudioSum becomes 12
                    // when audioSum is 12.
                    subBean.setMyAudioSum(subBean.getAudioSum());
                    subBean.setIsTick(1);
                    mView.refreshData();
                }
            }
        });
    }

    public void queryDetailPage(final int pageIndex, String categoryId) {
        mModel.queryDetailPage(pageIndex, 36, categoryId, new BaseObserver<BaseResponse<BasePageDataBean<ListenAudioBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<ListenAudioBean>> response) {
                // pageIndex is saved before the view is checked, so paging advances even if the
                // view is already gone.
                ListeningPagePresenter.this.pageIndex = pageIndex;
                if (mView != null) {
                    // Null data passes a null list to showAudioDetailList and leaves load-more as
                    // it was. Page 1 replaces the list and later pages append; load-more stays
                    // enabled until the server reports the last page.
                    if (response.getData() == null) {
                        mView.showAudioDetailList(pageIndex, null);
                    } else {
                        if (pageIndex == 1) {
                            mView.showAudioDetailList(pageIndex, response.getData().getList());
                        } else {
                            mView.appendAudioDetailList(pageIndex, response.getData().getList());
                        }
                        mView.setCanLoadMore(!response.getData().isLastPage());
                    }
                }
            }
        });
    }

    public void loadMoreDetailList(int categoryId) {
        // Builds the next page from the stored pageIndex and converts the int id to the string the
        // query takes.
        queryDetailPage(pageIndex + 1, categoryId + "");
    }

    public void loadDetailList(String categoryId) {
        queryDetailPage(1, categoryId);
    }

    public void getAudioUrl(final ListenAudioBean music) {
        mModel.getAudioUrl(music.getId(), new BaseObserver<BaseResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A null URL ends the flow silently, with no prompt and no playback.
                if (response.getData() != null && mView != null) {
                    downLoad(music, response.getData());
                }
            }
        });
    }

    private void downLoad(ListenAudioBean bean, String url) {
        // Saves the file under the music dir with the item's name, matching the cache path that
        // playOnlineRes checks. Success plays the reported path, progress is ignored, and failure
        // shows the download message.
        DownloadUtil.getInstance().download(mContext, url, bean.getName(), FileUtils.getMusicDir(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                if (mView != null) {
                    mView.playVoice(new File(path));
                }
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(String msg) {
                if (mView != null) {
                    mView.showPromptMessage(msg);
                }
            }
        });
    }

}
