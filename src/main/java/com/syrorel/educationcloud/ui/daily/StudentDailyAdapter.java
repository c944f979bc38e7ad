/*
 * Feeds the daily summary list into a multi-type RecyclerView adapter, where each OptionItemBean
 * is routed by its itemType to one of five registered providers. The attendance and homework
 * providers receive the listeners passed in, so image and homework taps reach the caller.
 */
package com.syrorel.educationcloud.ui.daily;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class StudentDailyAdapter extends MultipleItemRvAdapter<OptionItemBean, BaseViewHolder> {

    private DailyAttendanceProvider.ImagePreviewListener mListener;
    private DailyJobProvider.HomeworkListener homeworkListener;

    public StudentDailyAdapter(@Nullable List<OptionItemBean> data, DailyAttendanceProvider.ImagePreviewListener listener, DailyJobProvider.HomeworkListener homeworkListener) {
        super(data);
        mListener = listener;
        this.homeworkListener = homeworkListener;
        // The listeners are stored first because finishInitialize triggers registerItemProvider,
        // which hands them to the providers.
        finishInitialize();
    }

    @Override
    protected int getViewType(OptionItemBean optionItemBean) {
        return optionItemBean.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new DailyAttendanceProvider(mListener));
        mProviderDelegate.registerProvider(new DailyAccountProvider());
        mProviderDelegate.registerProvider(new DailyStepProvider());
        mProviderDelegate.registerProvider(new DailyJobProvider(homeworkListener));
        mProviderDelegate.registerProvider(new DailyPerformanceProvider());
    }
}
