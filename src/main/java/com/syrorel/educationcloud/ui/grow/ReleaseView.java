/*
 * Callbacks that `ReleasePresenter` drives: list refreshes for visibility types, labels and
 * second-level tags, picture list edits after picker or preview results, and the release outcome.
 * `ReleaseFail` carries either a local validation prompt or the server's error message.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Intent;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ReleaseLabelBean;
import com.syrorel.educationcloud.bean.ReleaseObjectBean;

import java.util.ArrayList;
import java.util.List;

public interface ReleaseView extends BaseView {
    void getPicDetail();

    void removeBean(int position);

    void addBeans(ArrayList<String> mImagePath);

    void addBean(String path);

    void startActivityForResult(Intent intent, int requestCode);

    void showTypeList(List<ReleaseObjectBean> mTypeList);

    void showLabelList(List<ReleaseLabelBean> mLabelList);

    void showtagList(List<ReleaseLabelBean> secondTags);

    void ReleaseSuccess();

    void ReleaseFail(String msg);
}
