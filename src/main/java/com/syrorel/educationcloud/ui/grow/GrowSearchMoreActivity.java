/*
 * Shows the full, paged list of one search-result category, parents or class spaces, chosen by the
 * routed from value: 0 means parents, any other value means class spaces. Loading starts in
 * lazyLoad and again on pull-to-refresh, both calling the presenter's load method for the keyword.
 * Results come back through the show, append and can-load-more callbacks. The first show call
 * builds the adapter and wires row clicks, the empty view and load-more; later calls only swap the
 * keyword and data. Load-more requests go back to the presenter.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * Describe：查询结果更多
 */
@Route(path = GrowSearchMoreActivity.path)
public class GrowSearchMoreActivity extends BaseMvpActivity<GrowSearchMorePresenter> implements GrowSearchMoreView, SwipeRefreshLayout.OnRefreshListener {

    public static final String path = "/GrowSearchMore/GrowSearchMoreActivity";

    /**
     * Filled from the intent extra "item_code" by the ARouter injector; it is passed to every load
     * and given to the adapters for matching row text.
     */
    @Autowired(name = "item_code")
    public String keyword;

    /**
     * Filled from "item_from"; 0 selects the parent list and any other value the class-space list,
     * both for the title and for which load runs.
     */
    @Autowired(name = "item_from")
    public int from;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.srl_more)
    SwipeRefreshLayout mSrlMore;
    @BindView(R.id.rcv_more)
    RecyclerView mRcvMore;

    /**
     * Each adapter is created by the first matching show call and reused afterwards; while it is
     * null, the matching append and can-load-more callbacks do nothing.
     */
    private GrowSearchParentAdapter mParentAdapter;
    private GrowSearchClassSpaceAdapter mClassSpaceAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_grow_search_more;
    }

    @Override
    public void onBindView() {
        if (from == 0) {
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_grow_parent));
        } else {
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_grow_classspace));
        }
        mSrlMore.setOnRefreshListener(this);
    }

    @Override
    protected GrowSearchMorePresenter createPresenter() {
        return new GrowSearchMorePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        if (from == 0) {
            mPresenter.loadParentList(keyword);
        } else {
            mPresenter.loadClassSpaceList(keyword);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when results arrive, so no completion
        // callback is needed to hide it.
        mSrlMore.setRefreshing(false);
        if (from == 0) {
            mPresenter.loadParentList(keyword);
        } else {
            mPresenter.loadClassSpaceList(keyword);
        }
    }

    @Override
    public void showParentList(List<SearchParentsBean> parentsBeans) {
        // On the first call the layout manager, click listener, empty view and load-more listener
        // are set before the adapter is attached; later calls set the keyword first so rows bound
        // from the new data use it.
        if (mParentAdapter == null) {
            mParentAdapter = new GrowSearchParentAdapter(parentsBeans, this.keyword);
            mRcvMore.setLayoutManager(new LinearLayoutManager(this));
            mParentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // isFastDoubleClick keeps a quick second tap from opening the target screen
                    // twice.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        String parentCode = mParentAdapter.getData().get(position).getParentCode();
                        String childCode = mParentAdapter.getData().get(position).getChildCode();
                        // For another family, MyClassSpaceActivity opens with that parent's code,
                        // name, child code and user type and item_from 1; for the signed-in user,
                        // the own class space opens through the router with item_from 0.
                        if (!checkCode(parentCode, childCode)) {
                            Intent intent = new Intent(GrowSearchMoreActivity.this, MyClassSpaceActivity.class);
                            intent.putExtra("item_code", parentCode);
                            intent.putExtra("item_data", mParentAdapter.getData().get(position).getParentName());
                            intent.putExtra("item_list", childCode);
                            intent.putExtra("item_type", mParentAdapter.getData().get(position).getUserType());
                            intent.putExtra("item_from", 1);
                            startActivity(intent);
                        } else {
                            Postcard postcard = getPostcard("/MyClassSpace/MyClassSpaceActivity");
                            postcard.withInt("item_from", 0);
                            toActivity(postcard, false);
                        }
                    }
                }
            });
            // The empty layout appears when the adapter holds no rows, such as a search with no
            // hits.
            mParentAdapter.setEmptyView(R.layout.layout_empty, mRcvMore);
            // Load-more fires when the list is scrolled to its end while load-more is enabled;
            // setParentCanLoadMore switches that on or off.
            mParentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreParentList();
                }
            }, mRcvMore);
            mRcvMore.setAdapter(mParentAdapter);
        } else {
            mParentAdapter.setKeyword(this.keyword);
            mParentAdapter.setNewData(parentsBeans);
        }
    }

    @Override
    public void appendParentList(List<SearchParentsBean> list) {
        // Appends a further page, then loadMoreComplete ends the loading state so the next
        // load-more can fire.
        if (mParentAdapter != null) {
            mParentAdapter.addData(list);
            mParentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setParentCanLoadMore(boolean isLoadMore) {
        if (mParentAdapter != null) {
            mParentAdapter.setEnableLoadMore(isLoadMore);
        }
    }

    @Override
    public void showClassSpaceList(List<SearchClassSpacesBean> list) {
        if (mClassSpaceAdapter == null) {
            mClassSpaceAdapter = new GrowSearchClassSpaceAdapter(list, this.keyword);
            mRcvMore.setLayoutManager(new LinearLayoutManager(this));
            mClassSpaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Class-space rows always open MyClassSpaceActivity with the space id under
                    // "item_position" and item_from 2, with no ownership check.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(GrowSearchMoreActivity.this, MyClassSpaceActivity.class);
                        intent.putExtra("item_position",
                                mClassSpaceAdapter.getData().get(position).getClassSpaceId());
                        intent.putExtra("item_from", 2);
                        startActivity(intent);
                    }
                }
            });
            mClassSpaceAdapter.setEmptyView(R.layout.layout_empty, mRcvMore);
            mClassSpaceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreClassSpaceList();
                }
            }, mRcvMore);
            mRcvMore.setAdapter(mClassSpaceAdapter);
        } else {
            // As for parents, the keyword is updated before the data so new rows use it.
            mClassSpaceAdapter.setKeyword(this.keyword);
            mClassSpaceAdapter.setNewData(list);
        }
    }

    @Override
    public void appendClassSpaceList(List<SearchClassSpacesBean> list) {
        if (mClassSpaceAdapter != null) {
            // Same as the parent list: add the page, then end the loading state.
            mClassSpaceAdapter.addData(list);
            mClassSpaceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setClassSpaceCanLoadMore(boolean isLoadMore) {
        if (mClassSpaceAdapter != null) {
            mClassSpaceAdapter.setEnableLoadMore(isLoadMore);
        }
    }


    /**
     * 判断成长发来的用户是否为当前用户
     */
    private boolean checkCode(String parentCode, String childCode) {
        // Both codes must match, so a matching parent with a different child counts as another
        // user and opens through the intent branch.
        return parentCode.equals(AccountHelper.getInstance().getUserData().getParentCode())
                && childCode.equals(AccountHelper.getInstance().getStudentData().getStudentCode());
    }

}
