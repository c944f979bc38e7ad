/*
 * Loads a category's audio list in pages of 36, resolves and downloads audio for playback, and
 * deletes either one item or a whole category through ListeningMineModel, reporting each result to
 * the view. pageIndex holds the last page that loaded successfully, so loadMoreDetailList asks for
 * the next one while loadDetailList always restarts at 1. Each callback that touches the view
 * first checks that mView is not null.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.ui.listening.play.util.DownloadUtil;
import com.syrorel.educationcloud.ui.listening.play.util.FileUtils;

import java.io.File;

public class ListeningPageMinePresenter extends BasePresenter<ListeningMineModel, ListeningPageMineView> {
    private int pageIndex;

    public ListeningPageMinePresenter(Context context) {
        super(context);
    }

    @Override
    public ListeningMineModel bindModel() {
        return new ListeningMineModel();
    }

    /**
     * 删除分类中的所有音频
     */
    public void delAudioByCategoryId(ListenSubBean mListenSub) {
        // Whole-category delete sends "2" with the category id as a String; single-item delete
        // further down sends "1" with the item id.
        String categoryId = mListenSub.getCategoryId() + "";
        mModel.delAudioResource("2", categoryId, new BaseObserver<BaseResponse<Boolean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // The page reloads only when the server reports true.
                if (response.getData() && mView != null) {
                    mView.refreshPage();
                }
            }
        });
    }

    /**
     * Requests one page of 36 items; pageIndex moves only on success. With pages 1 and 2 loaded,
     * pageIndex is 2 and load-more asks for 3; if page 3 fails, pageIndex stays 2, so the next
     * load-more asks for 3 again.
     */
    private void queryDetailPage(int index, String categoryId) {
        mModel.queryMyDetailPage(index, 36, categoryId, new BaseObserver<BaseResponse<BasePageDataBean<ListenAudioBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<ListenAudioBean>> response) {
                pageIndex = index;
                if (mView != null) {
                    // A response without data closes the screen instead of showing an empty list.
                    if (response.getData() == null) {
                        mView.finishPage();
                        return;
                    }
                    // Page 1 replaces the list and later pages are appended; loading more stays
                    // enabled until the server flags the last page.
                    if (index == 1) {
                        mView.showAudioDetailList(response.getData().getList());
                    } else {
                        mView.appendAudioDetailList(response.getData().getList());
                    }
                    mView.setCanLoadMore(!response.getData().isLastPage());
                }
            }
        });
    }

    /**
     * 加载更多音频详情
     */
    public void loadMoreDetailList(int categoryId) {
        queryDetailPage(pageIndex + 1, categoryId + "");

    }

    /**
     * 加载音频详情
     */
    public void loadDetailList(String categoryId) {
        queryDetailPage(1, categoryId);
    }

    /**
     * 获取音频播放地址
     */
    public void getAudioUrl(
            final ListenAudioBean music
    ) {
        // Fetches the item's playable URL; only a non-null URL is downloaded.
        mModel.getAudioUrl(music.getId(), new BaseObserver<BaseResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getData() != null && mView != null) {
                    downLoad(music, response.getData());
                }
            }
        });
    }

    /**
     * 下载音频
     */
    private void downLoad(ListenAudioBean music, String url) {
        // Saves the file into the music dir under the item's name, which is where playOnlineRes
        // looks for cached files, then hands it to the view to play.
        DownloadUtil.getInstance().download(
                mContext, url, music.getName(),
                FileUtils.getMusicDir(),
                new DownloadUtil.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess(String path) {
                        if (mView != null) {
                            File file = new File(path);

                            mView.playVoice(file);
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(String error) {
                        if (mView != null) {
                            // Shows the download error text as it stands.
                            mView.showPromptMessage(error);
                        }
                    }
                });
    }

    /**
     * @param audioBean 要删除的音频
     */
    public void deleteAudioResource(
            final ListenAudioBean audioBean
    ) {
        mModel.delAudioResource("1", audioBean.getId(), new BaseObserver<BaseResponse<Boolean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // delSuccess runs only when the server reports true, so the list changes only
                // after a confirmed delete.
                if (response.getData() && mView != null) {
                    mView.delSuccess(audioBean);
                }
            }
        });
    }
}
