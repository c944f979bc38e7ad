/*
 * Drives the listening-management screen. It asks ListeningManageModel for stages, categories,
 * sub-category lists, paged search results and category details, and hands each result to the
 * ListeningManageView. Add and delete calls change the local beans' studentStatus, myAudioSum and
 * isTick only after the server returns true, so the screen shows confirmed changes only. Search
 * paging keeps the current term and the last loaded page in fields: loadVagueAudioList starts from
 * page 1, and appendVagueAudioList asks for the page after the last one loaded. Playing a track
 * first fetches its URL, then downloads the file into the music directory and passes it to the
 * view.
 */
package com.syrorel.educationcloud.ui.listening;

import android.content.Context;
import android.widget.ImageView;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenStageBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.bean.event.RefreshTaskEvent;
import com.syrorel.educationcloud.ui.listening.play.util.DownloadUtil;
import com.syrorel.educationcloud.ui.listening.play.util.FileUtils;
import com.syrorel.educationcloud.util.UnionUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ListeningManagePresenter extends BasePresenter<ListeningManageModel, ListeningManageView> {
    /**
     * Last search page that loaded successfully. It advances only in the success callback, so a
     * failed append leaves it unchanged and the next append requests the same page again.
     */
    private int searchPageNum;
    private int searchPageSize;
    /**
     * Term of the latest search started by loadVagueAudioList; appendVagueAudioList reuses it.
     */
    private String searchName;
    private int pageIndex;

    public ListeningManagePresenter(Context context) {
        super(context);
        // Search pages hold 36 items; queryDetailPage uses the same size as a literal.
        this.searchPageSize = 36;
        this.searchName = "";
    }

    @Override
    public ListeningManageModel bindModel() {
        return new ListeningManageModel();
    }

    /**
     * 获取学段列表
     */
    public void queryStageList() {
        mModel.getStageList(new BaseObserver<BaseResponse<List<ListenStageBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<List<ListenStageBean>> response) {
                if (mView == null) return;
                // A null payload is passed on as null, so showStageList must handle null as well
                // as an empty list.
                if (response.getData() == null) {
                    mView.showStageList(null);
                } else {
                    mView.showStageList(response.getData());
                }
            }
        });
    }

    /**
     * 获取类别列表
     */
    public void queryCategoryList() {
        mModel.getCategoryList(new BaseObserver<BaseResponse<List<ListenCategoryBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<List<ListenCategoryBean>> response) {
                if (mView == null) return;
                if (response.getData() == null) {
                    mView.showCategoryList(null);
                } else {
                    mView.showCategoryList(response.getData());
                }
            }
        });
    }

    /**
     * 添加音频
     */
    public void addAudioResource(ListenAudioBean audioBean, ImageView iv) {
        mModel.addAudioResource(1, audioBean.getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // Only a true result marks the bean as added (status 1), updates the icon and
                // posts a sticky RefreshTaskEvent, which a subscriber that registers later still
                // receives.
                if (response.getData() && mView != null) {
                    audioBean.setStudentStatus(1);
                    mView.addSuccess(iv);
                    EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
                }
            }
        });
    }

    /**
     * 添加音频
     */
    public void addAudioRes(ListenSubBean subBean, ImageView iv, int pos) {
        // pos indexes the sub-category's detail list when the request is built, so it must be in
        // range at call time.
        mModel.addAudioResource(1, subBean.getDetailVOS().get(pos).getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                boolean status = response.getData();
                // The count is read in the callback, so it reflects any changes made to the bean
                // while the request was in flight.
                int count = subBean.getMyAudioSum();
                if (status && mView != null) {
                    subBean.getDetailVOS().get(pos).setStudentStatus(1);
                    count++;
                    // The count is capped at audioSum, and reaching that cap ticks the whole
                    // sub-category. For example, with audioSum 5 and myAudioSum 4, one add gives 5
                    // and sets isTick to 1; if the count is already 5, it stays 5.
                    if (count >= subBean.getAudioSum()) {
                        count = subBean.getAudioSum();
                        subBean.setIsTick(1);
                    }
                    // Unlike addAudioResource, this path posts no RefreshTaskEvent; only the icon
                    // is updated, through addSuccess.
                    subBean.setMyAudioSum(count);
                    mView.addSuccess(iv);
                }
            }
        });
    }

    /**
     * 添加二级目录
     */
    public void addAudioByCategoryId(ListenSubBean subBean) {
        String categoryId = String.valueOf(subBean.getCategoryId());
        // Type 2 sends the sub-category id, so all of its audio is added in one request.
        mModel.addAudioResource(2, categoryId, new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData() && mView != null) {
                    // The local counts are set to full and every item is marked added, then the
                    // whole bean is redrawn through refreshData rather than a single icon.
                    subBean.setMyAudioSum(subBean.getAudioSum());
                    subBean.setIsTick(1);
                    for (int i = 0; i < subBean.getDetailVOS().size(); i++) {
                        subBean.getDetailVOS().get(i).setStudentStatus(1);
                    }
                    mView.refreshData(subBean);
                }
            }
        });
    }

    /**
     * 删除音频
     */
    public void deleteAudioResource(ListenAudioBean audioBean, ImageView iv) {
        mModel.delAudioResource(1, audioBean.getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData() && mView != null) {
                    audioBean.setStudentStatus(0);
                    mView.deleteSuccess(iv);
                    EventBus.getDefault().postSticky(new RefreshTaskEvent("refresh_ui"));
                }
            }
        });
    }

    /**
     * 删除音频
     */
    public void deleteAudioRes(ListenSubBean subBean, ImageView iv, int pos) {
        mModel.delAudioResource(1, subBean.getDetailVOS().get(pos).getId(), new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                int count = subBean.getMyAudioSum();
                // pos is checked against the current list size. If the list is empty or now too
                // short, the bean and icon stay as they were, even though the server delete
                // succeeded.
                if (response.getData() && mView != null && !UnionUtils.isEmpty(subBean.getDetailVOS())) {
                    if (subBean.getDetailVOS().size() > pos) {
                        subBean.getDetailVOS().get(pos).setStudentStatus(0);
                        count--;
                        // The count is floored at 0: with myAudioSum 1, one delete gives 0, and at
                        // 0 it stays 0. Any delete clears isTick, because the sub-category is no
                        // longer fully added.
                        if (count <= 0) {
                            count = 0;
                        }
                        subBean.setIsTick(0);
                        subBean.setMyAudioSum(count);
                        mView.deleteSuccess(iv);
                    }
                }
            }
        });
    }

    /**
     * 删除二级目录
     */
    public void deleteAudioByCategoryId(ListenSubBean subBean) {
        String categoryId = String.valueOf(subBean.getCategoryId());
        mModel.delAudioResource(2, categoryId, new BaseObserver<BaseResponse<Boolean>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData() && mView != null) {
                    // With an empty or missing detail list, nothing local changes and refreshData
                    // is not called, even though the server delete succeeded.
                    if (!UnionUtils.isEmpty(subBean.getDetailVOS())) {
                        subBean.setMyAudioSum(0);
                        subBean.setIsTick(0);
                        for (int i = 0; i < subBean.getDetailVOS().size(); i++) {
                            subBean.getDetailVOS().get(i).setStudentStatus(0);
                        }
                        mView.refreshData(subBean);
                    }
                }
            }
        });
    }

    /**
     * 获取子类列表
     */
    public void queryAudioList(int categoryPid) {
        // This is the only observer in the class built without the false argument, so it takes
        // BaseObserver's default for that setting.
        mModel.queryAudioList(categoryPid, new BaseObserver<BaseResponse<List<ListenSubBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<ListenSubBean>> response) {
                if (mView == null) return;
                if (response.getData() == null) {
                    mView.showSubCategoryList(null);
                } else {
                    mView.showSubCategoryList(response.getData());
                }
            }
        });
    }

    /**
     * 搜索列表
     */
    public void queryVagueAudioList(int pageNum, String name) {
        mModel.queryVagueAudioList(searchPageSize, pageNum, name, new BaseObserver<BaseResponse<BasePageDataBean<ListenAudioBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<ListenAudioBean>> response) {
                // The page number is stored before the view check, so paging advances even if the
                // view has detached.
                searchPageNum = pageNum;
                if (mView == null) return;
                if (response.getData() == null) {
                    // A null payload shows the zero-result message and leaves the load-more state
                    // as it was.
                    mView.showVagueAudios(null, "搜索到0个音频");
                } else {
                    // Page 1 replaces the list and shows a message with the server's total count;
                    // later pages are appended to the list.
                    if (pageNum == 1) {
                        mView.showVagueAudios(response.getData().getList(), "搜索到" + response.getData().getTotal() + "个音频");
                    } else {
                        mView.appendVagueAudios(response.getData().getList());
                    }
                    // The server's isLastPage flag decides whether further appends are offered.
                    mView.setSearchCanLoadMore(!response.getData().isLastPage());
                }
            }
        });
    }

    /**
     * 加载搜索列表 用户指定内容
     */
    public void loadVagueAudioList(String name) {
        // Resets paging, so every new term starts from page 1.
        searchPageNum = 1;
        searchName = name;
        queryVagueAudioList(searchPageNum, searchName);
    }

    /**
     * 追加搜索列表
     */
    public void appendVagueAudioList() {
        // Requests the next page of the last stored term; the page number advances once it loads.
        queryVagueAudioList(searchPageNum + 1, searchName);
    }

    /**
     * 获取详情
     */
    private void queryDetailPage(int pageNum ,String categoryId ) {
        // Detail pages use a fixed size of 36 rather than searchPageSize.
        mModel.queryDetailPage(pageNum, 36,categoryId, new BaseObserver<BaseResponse<BasePageDataBean<ListenAudioBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<ListenAudioBean>> response) {
                pageIndex = pageNum;
                if (mView == null) return;
                // categoryId is passed back with the list, so the view knows which category the
                // result belongs to.
                if (response.getData() == null) {
                    mView.showAudioDetailList(categoryId,null);
                } else {
                    if (pageNum == 1) {
                        mView.showAudioDetailList(categoryId,response.getData().getList());
                    } else {
                        mView.appendAudioDetailList(categoryId,response.getData().getList());
                    }
                }
            }
        });
    }

    /**
     * 加载详情页 用户指定内容
     */
    public void loadDetailList(String categoryId ) {
        queryDetailPage(1,categoryId);
    }


    /**
     * 批量添加、删除音频
     */
    public void queryResourceByStageType(String addIds, String delIds) {
        mModel.queryResourceByStageType(addIds, delIds,new BaseObserver<BaseResponse<Object>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (mView == null) return;
                // Only a response whose isSucceed() is true ends multi-select with true; any other
                // outcome leaves the view untouched.
                if (response == null ) return;
                if (response.isSucceed()){
                    mView.multiSelectFinish(true);
                }
            }
        });
    }

    /**
     * 获取音频地址
     */
    public void getAudioUrl(final ListenAudioBean music) {
        mModel.getAudioUrl(music.getId(), new BaseObserver<BaseResponse<String>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A null URL stops here; otherwise the download starts only while a view is
                // attached.
                if (response.getData() == null) return;
                if (mView != null) {
                    downLoad(music, response.getData());
                }

            }
        });
    }

    /**
     * 下载
     */
    private void downLoad(ListenAudioBean music, String url) {
        // Passes the URL, the track's name and the music directory to the shared downloader; its
        // callbacks then report the outcome.
        DownloadUtil.getInstance().download(mContext, url, music.getName(), FileUtils.getMusicDir(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // mView is checked again because the view may detach while the file downloads.
                if (mView != null) {
                    mView.playVoice(new File(path));
                }
            }

            // Progress updates are ignored, so the view learns nothing until the download succeeds
            // or fails.
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(String message) {
                // The downloader's failure message is shown to the user unchanged.
                if (mView != null) {
                    mView.showPromptMessage(message);
                }
            }
        });
    }
}
