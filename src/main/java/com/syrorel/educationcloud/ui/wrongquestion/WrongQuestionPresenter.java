/*
 * Drives the wrong-question screen. Each public method asks WrongQuestionModel for data and, when
 * the answer arrives, passes the result to WrongQuestionView if a view is still attached. Paging
 * state lives in pageNum and subjectId. Every call to getWrongQuestionList overwrites them before
 * its request goes out, so getMoreWrongQuestionList continues the list asked for last.
 * getSubjectList can start the first list load by itself. onActivityResult routes results from
 * screens started by WrongQuestionActivity back to the view.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.libapppublic.bean.BranchBean;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public class WrongQuestionPresenter extends BasePresenter<WrongQuestionModel, WrongQuestionView> {
    /**
     * Sent as the page size with every wrong-question list request.
     */
    private final int PAGE_SIZE = 15;
    private String time = "";
    /**
     * Page of the most recent list request, starting at 1. getMoreWrongQuestionList adds one to
     * it, and a failed later page takes one away.
     */
    private int pageNum = 1;
    /**
     * Subject of the most recent list request, reused by getMoreWrongQuestionList.
     */
    private String subjectId = "";

    WrongQuestionPresenter(Context context) {
        super(context);
    }

    @Override
    public WrongQuestionModel bindModel() {
        return new WrongQuestionModel();
    }

    /**
     * Always requests page 1, which replaces the view's list instead of appending to it.
     */
    public void refreshTradingList(String subjectId) {
        getWrongQuestionList(subjectId, 1);
    }

    /**
     * The caller picks the page; any page other than 1 is appended in the view.
     */
    public void loadMoreTradingList(String subjectId, int page) {
        getWrongQuestionList(subjectId, page);
    }

    public void getSubjectList(String id) {
        mModel.getSubjectList(new BaseObserver<BaseResponse<Object>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (mView != null) {
                    // With no data the view gets a null list and no question list is loaded.
                    if (response.getData() == null) {
                        mView.showBranchList(null);
                    } else {
                        // The data is turned back into JSON text and parsed as a list of
                        // BranchBean.
                        List<BranchBean> subjectListBeanLists = JSON.parseArray(response.getData().toString(), BranchBean.class);
                        mView.showBranchList(subjectListBeanLists);
                        // When no subject id was passed in, the first subject of the list is
                        // loaded at page 1. For example, a null id with subjects [A, B] loads A's
                        // questions. With a non-empty id only the subject list is shown.
                        if ((id == null || "".equals(id)) && !subjectListBeanLists.isEmpty()) {
                            getWrongQuestionList(subjectListBeanLists.get(0).getDirId(), 1);
                        }
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    /**
     * Advances from the page last requested, or asks again for a page whose request failed. For
     * example, if page 2 was requested last, this requests page 3.
     */
    public void getMoreWrongQuestionList() {
        this.pageNum++;
        getWrongQuestionList(subjectId, pageNum);
    }

    /**
     * The page and subject are stored before the request is sent. If a page after the first
     * fails, the stored page steps back so that load-more asks for it again.
     */
    public void getWrongQuestionList(String id, int pageNo) {
        this.pageNum = pageNo;
        this.subjectId = id;
        mModel.getWrongQuestionList(id, pageNo, PAGE_SIZE, new BaseObserver<BaseResponse<BasePageDataBean<WrongQuestionListBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<WrongQuestionListBean>> response) {
                if (mView != null) {
                    // Page 1 replaces the shown list; later pages are appended to it.
                    if (pageNo == 1) {
                        mView.showWrongQuestionData(response.getData().getList());
                    } else {
                        mView.showMoreWrongQuestionData(response.getData().getList());
                    }
                    // Loading more stays enabled until the server reports the last page.
                    mView.setCanLoadMore(!response.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // The rollback happens only if no newer request has changed pageNum since. If page
                // 3 fails while pageNum is still 3, pageNum becomes 2 and the next load-more asks
                // for 3 again. If a refresh set pageNum to 1 in the meantime, it stays 1.
                if (pageNo > 1 && pageNum == pageNo) {
                    pageNum = pageNo - 1;
                }
            }
        });
    }

    public void delWrongQuestion(String uniqueId, String subjectId, String volumeId) {
        mModel.delWrongQuestion(uniqueId, subjectId, volumeId, new BaseObserver<BaseResponse>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    // The view gets the response's own success flag, and false on any error.
                    mView.showDelWrongQuestionState(response.isSucceed());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                if (mView != null) {
                    mView.showDelWrongQuestionState(false);
                }
            }
        });
    }

    public void creatVolume(String subjectId, String volumeName, String volumeType, String remark) {
        // Only success is reported to the view; errors get just the observer's default handling.
        mModel.creatVolume(subjectId, volumeName, volumeType, remark, new BaseObserver<UnionAppResponse<BasePageDataBean<String>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<String>> response) {
                if (mView != null) {
                    mView.showPromptMessage("创建成功");
                }
            }
        });
    }

    public void getVolumeBySubjectId(String id) {
        mModel.getVolumeBySubjectId(id, new BaseObserver<BaseResponse<BasePageDataBean<VolumeListBean>>>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse<BasePageDataBean<VolumeListBean>> response) {
                if (mView == null) {
                    return;
                }
                List<VolumeListBean> list = response.getData().getList();
                // Numbers each volume from 1 before the list goes to the view, so three volumes
                // get "1", "2" and "3". A null list is passed on as it is.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setNo(String.valueOf(i+1));
                    }
                }
                mView.showVolumeList(response.getData().getList());
            }
        });
    }

    public void joinToVolume(String id, String qid, String sid, String subjectId) {
        // Success shows a prompt; errors get only the observer's default handling.
        mModel.joinToVolume(id, qid, sid, subjectId, new BaseObserver<BaseResponse>(mContext, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    mView.showPromptMessage("添加成功");
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    /**
     * Request codes TAKEPHOTE and ADDLABEL read extras from data and need result code 100.
     * Request code INFO refreshes labels for result code 100 or 200.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base presenter sees every result first. Each branch below needs both a matching
        // request code and result code, so any other pair does nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        //跳转至题目展示页面
        if (requestCode == WrongQuestionActivity.TAKEPHOTE && resultCode == 100) {
            data.getData();
            // The path extra is handed to the view to open the question display.
            String path = data.getStringExtra("path");
            mView.toFragment(path);
        } else if (requestCode == WrongQuestionActivity.ADDLABEL && resultCode == 100) {
            String subject_id = data.getStringExtra("subjectId");
            mView.addLabel(subject_id);
        } else if (requestCode == WrongQuestionActivity.INFO && resultCode == 100) {
            mView.upLableEvent();
        } else if (requestCode == WrongQuestionActivity.INFO && resultCode == 200) {
            mView.upLableEvent();
        }
    }
}
