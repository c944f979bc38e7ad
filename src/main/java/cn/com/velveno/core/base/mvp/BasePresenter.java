/*
 * Holds a context, a model made once by the subclass's bindModel, and a view reference that exists
 * only between attachView and detachView.
 */
package cn.com.velveno.core.base.mvp;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * MVP Presenter 基类，主要是将M和V绑定
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> implements IPresenter<V> {

    protected Context mContext;
    protected M mModel;
    protected V mView;

    public BasePresenter(Context context) {
        mContext = context;
        // bindModel runs inside this constructor, before any subclass field initializers, so it
        // must not depend on subclass fields.
        mModel = bindModel();
    }

    @Override
    public void attachView(@NonNull V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 绑定 Model
     */
    public abstract M bindModel();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
