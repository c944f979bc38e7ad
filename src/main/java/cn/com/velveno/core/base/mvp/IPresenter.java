package cn.com.velveno.core.base.mvp;

import androidx.annotation.NonNull;

/**
 * 接口，Presenter 必须遵守的约定
 */
public interface IPresenter<V extends BaseView> {

    /**
     * 绑定 View
     */
    void attachView(@NonNull V view);

    /**
     * 解绑 View
     */
    void detachView();
}
