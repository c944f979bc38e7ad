/*
 * Base fragment for a pull-to-refresh, paged list backed by an MVP presenter. onBindView wires the
 * swipe layout and RecyclerView, and loadData runs on first lazy init, on pull-to-refresh and on
 * retry from the empty view. The view-side methods setData, setRefreshing and the loadMore calls
 * drive the adapter, and each does nothing while mAdapter is null. Subclasses supply getAdapter
 * and loadData and may override the layout manager, divider, empty view, item-click flag and
 * loadMore.
 */
package cn.com.velveno.core.base.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.velveno.core.R;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.listener.OnRetryListener;
import cn.com.velveno.core.views.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseListFragment<T extends BaseListPresenter>
        extends BaseMvpFragment<T> implements BaseListView, BaseQuickAdapter.OnItemClickListener, OnRetryListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;

    public BaseListFragment() {
        mSwipeRefreshLayout = null;
        mRecyclerView = null;
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void loadData();

    @Override
    public Object setLayout() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // The refresh layout is wired first, then the list. initRecyclerView calls
        // mRecyclerView.setLayoutManager without a null check, so the layout must contain
        // recycler_view or this throws a NullPointerException.
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Fires the first load when the fragment is lazily initialised; onBindView itself never
        // calls loadData.
        loadData();
    }

    @Override
    public void setRefreshing(boolean enable) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(enable);
        }
    }

    @Override
    public void setData(List data, boolean isRefresh) {
        // A null list counts as size 0 so the append branch can skip it.
        int size = data == null ? 0 : data.size();
        // A refresh replaces the adapter data even when the list is empty or null, clearing old
        // items. A page append only adds when there are items: for example, a second page of 0
        // items leaves the list unchanged.
        if (isRefresh) {
            if (mAdapter != null) {
                mAdapter.setNewData(data);
            }
        } else {
            if (size > 0) {
                if (mAdapter != null) {
                    mAdapter.addData(data);
                }
            }
        }
    }

    @Override
    public void loadMoreEnable(boolean enable) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(enable);
        }
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        if (mAdapter != null) {
            mAdapter.loadMoreEnd(gone);
        }
    }

    @Override
    public void loadMoreComplete() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreFail() {
        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void remove(int position) {
        if(mAdapter != null){
            mAdapter.remove(position);
        }
    }

    protected boolean setAdapterItemClickListener(){
        return true;
    }

    protected RecyclerView.LayoutManager newLayoutManager(Context context){
        return new LinearLayoutManager(context);
    }

    @Override
    public void notifyAdapterDataChanged(){
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * By default paging ends immediately: loadMoreEnd(true) marks that there is no more data and
     * hides the load-more footer. Subclasses that page override this.
     */
    protected void loadMore() {
        loadMoreEnd(true);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * The default is a horizontal divider lookup; return null to add no decoration.
     */
    protected RecyclerView.ItemDecoration getItemDecoration(){
        DividerItemDecoration itemDecoration = new DividerItemDecoration();
        HorizontalDividerLookup.Builder builder = new HorizontalDividerLookup.Builder();
        itemDecoration.setDividerLookup(builder.build());
        return itemDecoration;
    }

    /**
     * The empty view routes its retry to onRetry, which reloads through loadData. Return null to
     * keep the adapter without an empty view.
     */
    protected View getEmptyView(){
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.setOnRetryListener(this);
        return emptyView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager manager = newLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = getAdapter();
        if (mAdapter != null) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, mRecyclerView);
            // Returning false from setAdapterItemClickListener keeps item taps away from
            // onItemClick.
            if(setAdapterItemClickListener()){
                mAdapter.setOnItemClickListener(this);
            }
            View emptyView = getEmptyView();
            if(emptyView != null){
                mAdapter.setEmptyView(emptyView);
            }
        }
        // This is set even when getAdapter returned null; in that case the list shows nothing and
        // has no load-more or empty view.
        mRecyclerView.setAdapter(mAdapter);
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if(itemDecoration != null){
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    private void initRefreshLayout() {
        // Without a swipeLayout in the layout, pull-to-refresh is absent and setRefreshing does
        // nothing.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });
        }
    }
}
