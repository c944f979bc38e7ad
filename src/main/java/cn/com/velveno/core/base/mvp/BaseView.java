/*
 * View contract that presenters call to prompt the user, navigate by route path or by postcard,
 * set a result and finish, and post delayed work.
 */
package cn.com.velveno.core.base.mvp;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * MVP View 基类接口：Presenter 通过它提示用户、跳转页面、返回结果
 */
public interface BaseView {

    /**
     * 提示信息
     */
    void showPromptMessage(String message);

    /**
     * 路由 path 对应的 Postcard，可继续携带参数
     */
    Postcard getPostcard(String path);

    void toActivity(String path);

    void toActivity(String path, boolean isFinish);

    /**
     * isFinish 为 true 时跳转后关闭当前页面
     */
    void toActivity(Postcard postcard, boolean isFinish);

    void toActivityWithCallback(Activity activity, String path, int requestCode);

    void toActivityWithCallback(Activity activity, Postcard postcard, int requestCode);

    void setResultFinish(int resultCode);

    /**
     * 设置返回结果并关闭页面，intent 可为 null
     */
    void setResultFinish(Intent intent, int resultCode);

    /**
     * 延时执行，delayTime 单位毫秒
     */
    void delayTime(Runnable runnable, long delayTime);
}
