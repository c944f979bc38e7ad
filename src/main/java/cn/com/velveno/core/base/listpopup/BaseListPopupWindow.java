/*
 * Popup window that shows a list of items and reports the tapped one. The Builder fixes the
 * content layout to list_popup_window_layout and collects the adapter, listener, layout manager
 * and decoration. build passes them to the constructor, which finds the RecyclerView in that
 * content and binds the adapter through setAdapter. setAdapter installs a click handler that
 * dismisses the popup, then hands the tapped item, cast to T, to the OnItemClickListener.
 */
package cn.com.velveno.core.base.listpopup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.R;
import cn.com.velveno.core.base.popup.BaseBuilder;
import cn.com.velveno.core.base.popup.BasePopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BaseListPopupWindow<T> extends BasePopupWindow {
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private OnItemClickListener<T> mListener;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.ItemDecoration mDecor;

    public BaseListPopupWindow(Context context, View contentView, int width, int height, int animationStyle, int dimColor, int dimAlpha, ViewGroup backgroundView, boolean outsideTouchable, boolean dim, BaseQuickAdapter adapter, OnItemClickListener listener, RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration itemDecoration) {
        super(context, contentView, width, height, animationStyle, dimColor, dimAlpha, backgroundView, outsideTouchable, dim);
        mRecyclerView = null;
        mAdapter = null;
        mListener = null;
        mLayoutManager = null;
        mDecor = null;
        this.mListener = listener;
        this.mLayoutManager = manager;
        this.mDecor = itemDecoration;
        // If this lookup yields null, setAdapter stores the adapter but skips all RecyclerView
        // setup.
        mRecyclerView = (RecyclerView) getView(R.id.recycler_view);
        // mAdapter is still null here. A null adapter from the builder therefore matches it and
        // setAdapter does nothing, leaving the list without a layout manager.
        setAdapter(adapter);
    }

    private RecyclerView.LayoutManager createDefaultLayoutManager(){
        return new LinearLayoutManager(mContext);
    }

    public BaseListPopupWindow setAdapter(BaseQuickAdapter adapter){
        // Rebinding the same adapter instance does nothing, so its click handler and list setup
        // are not repeated.
        if(adapter != this.mAdapter){
            this.mAdapter = adapter;
            if(adapter != null){
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Dismissing first means the popup closes even when no listener is set.
                        dismiss();
                        Object item = adapter.getData().get(position);
                        if(mListener != null){
                            // The cast is unchecked, so an item of the wrong type fails only where
                            // the listener uses it as T.
                            mListener.onItemClick((T)item);
                        }
                    }
                });
            }
            if(mRecyclerView != null){
                // The layout manager is created once and kept, so later adapter swaps reuse the
                // same one.
                if(mLayoutManager == null){
                    mLayoutManager = createDefaultLayoutManager();
                }
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(adapter);
                if(mDecor != null){
                    // Removing before adding keeps the decoration from stacking when the adapter
                    // is replaced.
                    mRecyclerView.removeItemDecoration(mDecor);
                    mRecyclerView.addItemDecoration(mDecor);
                }
            }
        }
        return this;
    }

    public BaseListPopupWindow setListener(OnItemClickListener listener){
        // The listener can be changed at any time, because the click handler reads mListener when
        // the tap happens.
        this.mListener = listener;
        return this;
    }

    public static class Builder extends BaseBuilder{
        private BaseQuickAdapter mAdapter;
        private OnItemClickListener mListener;
        private RecyclerView.LayoutManager mLayoutManager;
        private RecyclerView.ItemDecoration mItemDecoration;
        public Builder(Context context){
            super(context);
            super.setContentViewId(R.layout.list_popup_window_layout);
            mAdapter = null;
            mListener = null;
            mLayoutManager = null;
            mItemDecoration = null;
        }

        public Builder setAdapter(BaseQuickAdapter adapter){
            mAdapter = adapter;
            return this;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager manager){
            mLayoutManager = manager;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener){
            mListener = listener;
            return this;
        }

        public Builder setItemDecoration(RecyclerView.ItemDecoration itemDecoration){
            mItemDecoration = itemDecoration;
            return this;
        }

        /**
         * This override and setContentViewId below are both ignored, so callers cannot replace the
         * list layout chosen in the constructor through super.setContentViewId.
         */
        @Override
        public Builder setContentView(View view) {
            return this;
        }

        @Override
        public Builder setContentViewId(int resId) {
            return this;
        }

        @Override
        public BaseListPopupWindow build(){
            return new BaseListPopupWindow(mContext, mContentView,
                    mWidth, mHeight, mAnimationStyle, mDimColor, mDimAlpha, mBackgroundView,
                    mOutsideTouchable, mBackgroundDim, mAdapter, mListener, mLayoutManager, mItemDecoration);
        }
    }

    public interface OnItemClickListener<T>{
        void onItemClick(T item);
    }
}
