/*
 * Receives the full group list each time it is loaded or changed.
 */
package cn.com.velveno.im.group;

import cn.com.velveno.core.base.mvp.BaseView;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import java.util.List;

public interface GroupView extends BaseView {
    void showGroupList(List<TIMGroupBaseInfo> groupInfoList);
}
