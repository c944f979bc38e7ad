/*
 * Drives the listening-mine screen. Each public method asks ListeningMineModel for data and, on
 * success, hands the result to the attached ListeningMineView, skipping the update when mView is
 * null. Search paging keeps its state in searchPageNum and searchName, so loadVagueMyAudioList
 * must start a search before appendVagueMyAudioList fetches more. Playback first resolves a
 * download address, then downloads the file and passes it to the view.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.StringUtil;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.ui.listening.play.util.DownloadUtil;
import com.syrorel.educationcloud.ui.listening.play.util.FileUtils;
import com.syrorel.educationcloud.util.UnionUtils;

import java.io.File;
import java.util.List;

/**
 * searchPageSize of 36 is also used by the detail-page query, so both paged lists request 36 items
 * at a time.
 */
public class ListeningMinePresenter extends BasePresenter<ListeningMineModel, ListeningMineView> {
    /**
     * 搜索页当前页码
     */
    private int searchPageNum;
    /**
     * 搜索页页面大小
     */
    private int searchPageSize = 36;
    /**
     * 搜索关键词
     */
    private String searchName = "";

    public ListeningMinePresenter(Context context) {
        super(context);
    }

    @Override
    public ListeningMineModel bindModel() {
        return new ListeningMineModel();
    }

    /**
     * 查询分类目录
     */
    public void queryMineCategoryList() {
        mModel.getMineCategoryList(new BaseObserver<BaseResponse<List<ListenCategoryBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<List<ListenCategoryBean>> response) {
                if (mView != null) {
                    if (response.getData() == null) {
                        mView.showCategoryList(null);
                    } else
                        mView.showCategoryList(response.getData());
                }
            }
        });
    }

    /**
     * 母级查询子目录
     */
    public void queryMyAudioList(int categoryId) {
        mModel.getMyAudioList(categoryId, new BaseObserver<BaseResponse<List<ListenSubBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<ListenSubBean>> response) {
                if (mView != null) {
                    if (response.getData() == null) {
                        mView.showSubCategoryList(null);
                    } else {
                        mView.showSubCategoryList(response.getData());
                    }
                }
            }
        });
    }

    /**
     * 清空
     */
    public void clearAll() {
        // Two empty strings make the model omit both type and id, so the request carries only the
        // student code; a true result refreshes the whole page.
        mModel.delAudioResource("", "", new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData()) {
                    if (mView != null) {
                        mView.refreshPage();
                    }
                }
            }
        });
    }

    /**
     * 母级删除2整个目录下的所有列表
     */
    public void delAudioByCategoryId(ListenSubBean listenSubBean) {
        // The category id is turned into text and sent with type "2"; a true result refreshes only
        // the current page through refreshCurPage.
        String idList = "" + listenSubBean.getCategoryId();
        mModel.delAudioResource(String.valueOf(2), idList, new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData()) {
                    if (mView != null) {
                        mView.refreshCurPage();
                    }
                }
            }
        });
    }

    /**
     * 删除子目录中指定位置的音频
     */
    public void delAudioRes(final ListenSubBean listenSubBean, final int i) {
        // The entry is captured before the request so the callback can find it again even if the
        // list changes meanwhile; i must be a valid index at call time or get throws.
        final Object target = listenSubBean.getDetailVOS().get(i);
        mModel.delAudioResource(String.valueOf(1), listenSubBean.getDetailVOS().get(i).getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // If the entry is no longer in the list or the list is empty, index is -1 and
                // neither the list nor the view is touched.
                int index = UnionUtils.isEmpty(listenSubBean.getDetailVOS()) ? -1
                        : listenSubBean.getDetailVOS().indexOf(target);
                if (response.getData() && mView != null && index >= 0) {
                    // An entry whose class status is 0 is dropped from the list; any other entry
                    // stays and only has its student status set to 0.
                    if(listenSubBean.getDetailVOS().get(index).getClassStatus() == 0) {
                        // Removal shifts later indices, so the entry is looked up again by
                        // identity rather than by its original index.
                        listenSubBean.getDetailVOS().remove(index);
                    }else {
                        listenSubBean.getDetailVOS().get(index).setStudentStatus(0);
                    }
                    mView.deleteSuccess();
                }
            }
        });
    }

    /**
     * 删除单个音频
     */
    public void deleteAudioResource(final ListenAudioBean listenAudioBean) {
        mModel.delAudioResource(String.valueOf(1), listenAudioBean.getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData() && mView != null) {
                    mView.delSuccess(listenAudioBean);
                }
            }
        });
    }

    /**
     * 通过音频名字模糊查询
     */
    private void queryVagueMyAudioList(int pageNum, String categoryId) {
        mModel.queryVagueMyAudioList(searchPageSize, pageNum, categoryId, new BaseObserver<BaseResponse<BasePageDataBean<ListenAudioBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<ListenAudioBean>> responseData) {
                // The page number is stored only on success, even when no view is attached, so a
                // failed request leaves it unchanged. Example: after page 2 loads, searchPageNum
                // is 2; if page 3 fails it stays 2, and the next append asks for page 3 again.
                searchPageNum = pageNum;
                if (mView != null) {
                    if (responseData.getData() == null) {
                        mView.showVagueMyAudios(null, 0);
                    } else {
                        // A null or empty later page leaves the view untouched, including the
                        // load-more flag. Null data instead shows an empty result with total 0.
                        List<ListenAudioBean> data = responseData.getData().getList();
                        // Page 1 always replaces the list and passes the server's total, even when
                        // it is empty; later non-empty pages are appended.
                        if (StringUtil.isListNotEmpty(data) || pageNum == 1) {
                            if (pageNum == 1) {
                                mView.showVagueMyAudios(data, responseData.getData().getTotal());
                            } else {
                                mView.appendVagueMyAudios(data);
                            }

                            // The load-more flag comes from the page's isLastPage, so it switches
                            // off once the final page arrives.
                            mView.setSearchCanLoadMore(!responseData.getData().isLastPage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Starting a search resets paging to page 1 and stores the text so later appends reuse it.
     */
    public void loadVagueMyAudioList(String categoryId) {
        searchPageNum = 1;
        searchName = categoryId;
        queryVagueMyAudioList(searchPageNum, searchName);
    }

    public void appendVagueMyAudioList() {
        // The next page is requested; the page number advances only once it has loaded.
        queryVagueMyAudioList(searchPageNum + 1, searchName);
    }

    /**
     * 查询听力音频列表的大匹配方法 搜索功能 详情页
     */
    public void queryMyDetailPage(int pageNum, String categoryId) {
        // Uses searchPageSize but keeps no page state, so the caller supplies pageNum, and each
        // result goes to showDetailPage rather than being appended.
        mModel.queryMyDetailPage(pageNum, searchPageSize, categoryId, new BaseObserver<BaseResponse<BasePageDataBean<ListenAudioBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<ListenAudioBean>> response) {
                if (mView != null) {
                    if (response.getData() == null) {
                        mView.showDetailPage(null);
                    } else
                        mView.showDetailPage(response.getData().getList());
                }
            }
        });
    }

    public void getAudioUrl(ListenAudioBean music) {
        mModel.getAudioUrl(music.getId(), new BaseObserver<BaseResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A null address ends the flow with no message, and the download starts only while
                // a view is attached.
                if (response.getData() != null) {
                    if (mView != null) {
                        downLoad(music, response.getData());
                    }
                }
            }
        });
    }

    private void downLoad(ListenAudioBean music, String url) {
        // The file is saved in the music directory under the audio's name. On success the returned
        // path is wrapped in a File for playVoice; on failure the message is shown through
        // showPromptMessage.
        DownloadUtil.getInstance().download(mContext, url, music.getName(), FileUtils.getMusicDir(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String str) {
                if (mView != null) {
                    mView.playVoice(new File(str));
                }
            }

            // Progress is ignored; only the final outcome reaches the view.
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(String str) {
                if (mView != null) {
                    mView.showPromptMessage(str);
                }
            }
        });
    }
}
