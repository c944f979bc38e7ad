/*
 * Presenter base for list screens that pairs a model type with a BaseListView; it adds nothing
 * beyond passing the context to BasePresenter.
 */
package cn.com.velveno.core.base.list;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;

/**
 * 列表页面的 Presenter，View 为 BaseListView
 */
public abstract class BaseListPresenter<M extends BaseModel, V extends BaseListView> extends BasePresenter<M, V> {

    public BaseListPresenter(Context context) {
        super(context);
    }
}
