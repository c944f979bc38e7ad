/*
 * Base activity that shows a single RecyclerView list. onBindView looks up the list in the
 * activity_list layout and applies the layout manager from newLayoutManager. It then installs the
 * adapter from getAdapter with load-more, item-click and empty-view hooks. Subclasses supply the
 * adapter and loadMore, and may override onItemClick and newLayoutManager.
 */
package cn.com.velveno.core.base.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.R;
import cn.com.velveno.core.base.activities.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;

    public BaseListActivity() {
        mRecyclerView = null;
        mAdapter = null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    public void onBindView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        // A layout without recycler_view skips all list setup, leaving mAdapter null.
        if (mRecyclerView != null) {
            initRecyclerView();
        }
    }

    protected abstract BaseQuickAdapter getAdapter();
    protected abstract void loadMore();

    protected RecyclerView.LayoutManager newLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager manager = newLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = getAdapter();
        // A null adapter leaves the list with no adapter, so loadMore and onItemClick are never
        // triggered.
        if (mAdapter != null) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, mRecyclerView);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setEmptyView(R.layout.layout_empty_view, mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Empty by default, and subclasses override it to react to taps.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
