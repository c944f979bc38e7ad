/*
 * Shows one task's content as a list with several row types, and the library picks a provider for
 * each row from the row bean's item type. Five providers are registered; each gets the school-card
 * flag, and some also get the option listener and the token.
 */
package com.syrorel.eduction.homework.detail;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

import java.util.List;

public class HomeworkMissionDetailAdapter extends MultipleItemRvAdapter<TaskDetailItemBean, BaseViewHolder> {

    //自定义布局
    public static final int PROVIDER_DETAIL_CUSTOM = 2;
    //结构化布局
    public static final int PROVIDER_DETAIL_STRUCTURE = 3;
    //文字+图片+录音
    public static final int PROVIDER_DETAIL_LAYERED = 4;
    //作业附件
    public static final int PROVIDER_ANNEX = 5;

    //作业main区域
    public static final int PROVIDER_BASEINFO = 1;
    HomeworkDetailOptionListener optionListener;
    private boolean isSchoolCard;
    private String token;

    public HomeworkMissionDetailAdapter(@Nullable List<TaskDetailItemBean> data, HomeworkDetailOptionListener optionListeners, boolean isSchoolCad, String token) {
        super(data);
        optionListener = optionListeners;
        isSchoolCard = isSchoolCad;
        this.token = token;
        // finishInitialize runs registerItemProvider, so the fields handed to the providers must
        // be set before it, as they are here.
        finishInitialize();
    }

    @Override
    protected int getViewType(TaskDetailItemBean taskDetailBean) {
        // Each value must match a registered provider's view type; the constants above name these
        // types.
        return taskDetailBean.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HomeworkMissionWebProvider(optionListener, isSchoolCard, token));
        mProviderDelegate.registerProvider(new HomeworkAnnexProvider(optionListener, isSchoolCard));
        mProviderDelegate.registerProvider(new HomeworkMissionDetailStructureProvider(isSchoolCard));
        mProviderDelegate.registerProvider(new HomeworkMissionDetailCustomProvider(optionListener, isSchoolCard, token));
        mProviderDelegate.registerProvider(new HomeworkMissionDetailLayeredProvider(isSchoolCard));
    }
}
