/*
 * Presenter for the blackboard list screen: it loads the subjects, then pages the blackboard list
 * for the chosen subject, date and search text, and controls the month arrows inside a fixed date
 * range. getSweepCodeSubject adds a leading entry with an empty dirId, selects it and calls
 * loadBlackboardList, which stores subjectId and fetches page 1; loadMoreBlackboardList asks for
 * the page after the last one that loaded. subjectId, searchTxt and pageIndex are shared state
 * that every later fetch reads. Deleting items, or an OK result from a page opened through
 * goToPage, reloads page 1 of the current subject.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.bean.SweepCodeSubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.List;

public class SweepCodePresenter extends BasePresenter<SweepCodeModel, SweepCodeView> {

    /**
     * The dirId of the current subject; it is set only by loadBlackboardList and reused by
     * load-more, the refresh after delete and onActivityResult, and it is "" while the leading
     * entry is selected.
     */
    private String subjectId;
    /**
     * The 1-based number of the last page that loaded; it is written only in onSuccess, so a
     * failed request leaves load-more asking for the same page again.
     */
    private int pageIndex;
    private int searchPageIndex;
    /**
     * The page size sent with every list request.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Starts empty; while it is non-empty, each successful load also calls
     * showSearchBlackboardList.
     */
    private String searchTxt = "";


    /**
     * Request code used by both branches of goToPage; onActivityResult reloads on RESULT_OK
     * without checking it.
     */
    private static final int EDIT=1;
    /**
     * The lower bound is fixed at 2018-1-1, and the upper bound stays 0 until initRange fills it
     * from today's date.
     */
    private int minYear = 2018, minYearMonth = 1, minYearDay = 1,maxYear,maxYearMonth,maxYearDay;

    SweepCodePresenter(Context context) {
        super(context);
    }

    @Override
    public SweepCodeModel bindModel() {
        return new SweepCodeModel();
    }

    /**
     * Call this before checkMonthChange, since until then maxYear and maxYearMonth are 0 and the
     * first branch cannot match.
     */
    public void initRange(){
        maxYear=DateUtil.getYear();
        maxYearMonth=DateUtil.getMonth();
        maxYearDay=DateUtil.getDay();
        mView.setRange(minYear,minYearMonth,minYearDay,maxYear,maxYearMonth,maxYearDay);
    }

    /**
     * The max month is checked first, so if it equalled the min month only the next arrow would
     * hide; for example year 2018 and month 1 (when today is later) hides the previous arrow and
     * shows the next one.
     */
    public void checkMonthChange(int year, int month) {
        if (year == maxYear && month == maxYearMonth) {
            mView.setNextMonthVisibility(View.INVISIBLE);
            mView.setPreMonthVisibility(View.VISIBLE);
        } else if (year == minYear && month == minYearMonth) {
            mView.setPreMonthVisibility(View.INVISIBLE);
            mView.setNextMonthVisibility(View.VISIBLE);
        } else {
            mView.setNextMonthVisibility(View.VISIBLE);
            mView.setPreMonthVisibility(View.VISIBLE);
        }
    }

    /**
     * 学科列表
     */
    public void getSweepCodeSubject(String draftId) {
        mModel.getSweepCodeSubject(draftId, new BaseObserver<UnionAppResponse<List<SweepCodeSubjectBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<SweepCodeSubjectBean>> rsp) {
                List<SweepCodeSubjectBean> result = new ArrayList<>();
                // This entry is always added first, so result.size() > 0 always holds and it is
                // the one selected, which makes the first list load use subjectId "".
                SweepCodeSubjectBean bean = new SweepCodeSubjectBean();
                bean.setDirId("");
                bean.setDirName("全部");
                result.add(bean);
                // Null data leaves only the leading entry in the list.
                if (rsp.getData() != null) {
                    result.addAll(rsp.getData());
                }
                if (result.size() > 0) {
                    // 选中第一个学科
                    SweepCodeSubjectBean subjectBean = result.get(0);
                    subjectBean.setSelect(true);
                    // The list request starts before the subjects are shown, and it runs even when
                    // mView is null.
                    loadBlackboardList(subjectBean.getDirId());
                }
                if (mView != null) {
                    mView.showSubjectList(result);
                }
            }
        });
    }



    /**
     * 首次进入页面加载数据接口
     */
    public void loadBlackboardList(String subjectId) {
        // Stored before fetching so that load-more and later refreshes reuse the same subject.
        this.subjectId=subjectId;
        getBlackboardList(1);
    }

    /**
     * 获取更多
     */
    public void loadMoreBlackboardList() {
        // For example, after pages 1 and 2 have loaded, pageIndex is 2 and this requests page 3.
        getBlackboardList(pageIndex + 1);
    }

    /**
     * 获取黑板报列表
     */
    public void getBlackboardList(int pageIndex) {
        // The date comes from the static SweepCodeActivity.choosedate, so whatever that field
        // holds when the request is built is what gets sent.
        mModel.getBlackboardList( SweepCodeActivity.choosedate,searchTxt,  subjectId,pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<BlackboardBean>>>(mContext,false) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<BlackboardBean>> response) {
                // The pageIndex parameter shadows the field, and the field takes the requested
                // page only once the request succeeds.
                SweepCodePresenter.this.pageIndex = pageIndex;

                if (SweepCodePresenter.this.mView != null) {
                    if (!"".equals(searchTxt)) {
                        SweepCodePresenter.this.mView.showSearchBlackboardList();
                    }
                    if (response.getData() != null && response.getData().getList() != null) {
                        // Page 1 replaces the shown list and any later page is appended.
                        if (pageIndex == 1) {
                            SweepCodePresenter.this.mView.showBlackboardList(response.getData().getList());
                        } else {
                            SweepCodePresenter.this.mView.appendBlackboardList(response.getData().getList());
                        }
                        // Load-more stays on as long as the server does not report the last page.
                        SweepCodePresenter.this.mView.setCanLoadMore(!response.getData().isLastPage());
                    } else {
                        // If the data or its list is missing, page 1 clears the list with null,
                        // later pages keep what is shown, and load-more is turned off.
                        if (pageIndex == 1) {
                            SweepCodePresenter.this.mView.showBlackboardList(null);
                        }
                        SweepCodePresenter.this.mView.setCanLoadMore(false);
                    }
                }

            }
        });
    }
    /**
     * Both branches cast mContext to Activity, so the presenter must be built with an Activity;
     * the non-history branch passes "item_data", which the web view screen's injector reads, and
     * the history branch passes "item_list".
     */
    public void goToPage(List<BlackboardListBean> dataList, int position,boolean ishistory) {
        if(!ButCommonUtils.isFastDoubleClick()){
            if (!ishistory){
                Postcard postcard = mView.getPostcard(SweepCodeWebViewActivity.path);
                postcard.withSerializable("item_data", dataList.get(position));
                mView.toActivityWithCallback((Activity) mContext, postcard, EDIT);
            }else{
                Postcard postcard = mView.getPostcard("/SweepCode/SweepCodeDetailActivity");
                postcard.withSerializable("item_list", dataList.get(position));
                mView.toActivityWithCallback((Activity) mContext, postcard, EDIT);
            }
        }

    }

    /**
     * 搜索黑板报
     * @param searchTxt 搜索内容
     */
    public void search(String searchTxt) {
        // This only stores the text and starts no request; it takes effect on the next
        // getBlackboardList.
        this.searchTxt = searchTxt;
    }




    /**
     * ids must not be null, because length() is called on it; an empty string shows a prompt and
     * sends no request.
     */
    public void delBlackboardList(String ids) {
        if (ids.length()>0){
            mModel.delBlackboardList(ids, new BaseObserver<UnionAppResponse<String>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<String> response) {
                    if (SweepCodePresenter.this.mView != null) {
                        mView.showPromptMessage("删除成功");
                        SweepCodePresenter.this.mView.setHide(true);
                        // The refresh goes back to page 1 of the same subject, so any pages loaded
                        // beyond it are dropped.
                        SweepCodePresenter.this.loadBlackboardList(SweepCodePresenter.this.subjectId); //删除后刷新数据
                    }

                }
            });
        }else {
            mView.showPromptMessage("请选择你要删除的数据");
        }


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads page 1.
        if (resultCode == Activity.RESULT_OK) {
            loadBlackboardList(subjectId);
        }
    }



    public  String  getsubjectId(){
        return  subjectId;
    }

}
