/*
 * Binds the horizontal subject strip (view type 2) for one group. It reuses the nested
 * HomeworkCenterSubjectAdapter that the recycled view already holds. A chip tap goes to the
 * presenter, which filters tasks by the group's date and the chosen subject and then scrolls using
 * the same index.
 */
package com.syrorel.eduction.homework.center;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.HomeworkCenterItemBean;
import com.syrorel.eduction.homework.bean.SubjectBean;

import java.util.List;

public class HomeworkSubjectProvider extends BaseItemProvider<HomeworkCenterItemBean, BaseViewHolder> {

    private HomeworkCenterPresenter mPresenter;
    private boolean isSchoolCard;

    public HomeworkSubjectProvider(HomeworkCenterPresenter presenter, boolean isSchoolCard) {
        mPresenter = presenter;
        this.isSchoolCard = isSchoolCard;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_center_subject_list;
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeworkCenterItemBean data, int position) {
        // Unchecked cast; a null list is tolerated by the padding check below.
        final List<SubjectBean> subjectBeanList = (List<SubjectBean>) data.getData();
        RecyclerView subjectRecyclerView = helper.getView(R.id.rcv_homework_subject);
        subjectRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Padding is in raw pixels and applied only when there are subjects, so an empty strip
        // collapses to no height from padding.
        if (subjectBeanList != null && subjectBeanList.size() > 0) {
            subjectRecyclerView.setPadding(0, 6, 0, 4);
        } else {
            subjectRecyclerView.setPadding(0, 0, 0, 0);
        }
        RecyclerView.Adapter subjectAdapter = subjectRecyclerView.getAdapter();
        // The adapter is built once per recycled view. Later binds only swap data, so the
        // isSchoolCard flag is applied at construction only.
        if (subjectAdapter == null) {
            subjectAdapter = new HomeworkCenterSubjectAdapter(subjectBeanList, isSchoolCard);
        } else {
            ((HomeworkCenterSubjectAdapter) subjectAdapter).setNewData(subjectBeanList);
        }
        final HomeworkCenterSubjectAdapter finalAdapter = (HomeworkCenterSubjectAdapter) subjectAdapter;
        // The click callback is replaced on every bind so it captures the current item's date
        // rather than a recycled one. pos indexes the adapter's current data list.
        finalAdapter.setMyListener(new HomeworkCenterSubjectAdapter.MyListener() {
            @Override
            public boolean onClickItem(int pos) {
                mPresenter.filterTask(data.getDate(), finalAdapter.getData().get(pos));
                mPresenter.scrollToPosition(pos);
                return true;
            }
        });
        subjectRecyclerView.setAdapter(subjectAdapter);
    }
}
