/*
 * Binds one card per day of homework. The card shows its date, a row of subject tabs and a detail
 * row for each item whose show flag is set. The tab row is built only when the day has more than
 * two subjects. Tapping a tab clears the old tab, highlights the new one, rewrites the show flags
 * of that day's detail beans in place and redraws the rows. Tapping a detail row stores that row's
 * view and bean before calling the listener. updateSelectView later uses those two, together with
 * the static HomeworkDetailFragment.sCurrentStatus, to redraw that one row with a new status
 * label.
 */
package com.syrorel.eduction.homework.center;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.HomeWorkBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;
import com.syrorel.eduction.homework.bean.SubjectBean;
import com.syrorel.eduction.homework.detail.HomeworkDetailFragment;

import java.util.List;

/**
 * 作业中心
 */
public class HomeworkCenterAdapter1 extends BaseQuickAdapter<HomeWorkBean, BaseViewHolder> {
    //是普通学校班牌 就放大字体
    private boolean mIsSchoolCard;
    //是普通学校班牌,放大字体
    private int mTextSize = 18;
    //是不是班级模式
    private boolean mIsClass;
    /**
     * Tapping a detail row has no effect while this is null, because nothing is stored and no
     * detail is opened.
     */
    private MyListener mMyListener;


    /**
     * Last tapped detail row and its bean, overwritten on each tap and read only by
     * updateSelectView.
     */
    private View mView;
    private JobListDetailBean mJobListDetailBean;

    public HomeworkCenterAdapter1(@Nullable List<HomeWorkBean> data, boolean isSchoolCard, boolean isClass) {
        super(R.layout.item_homework_center1, data);
        this.mIsSchoolCard = isSchoolCard;
        this.mIsClass = isClass;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkBean item) {
        // The detail container is reused by the holder, so updateDetailList clears it on every
        // bind before adding rows.
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        final List<JobListDetailBean> detailList = item.getDetailList();
        helper.setText(R.id.tv_title, item.getPublishDate());
        if (mIsSchoolCard) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setTextSize(mTextSize);
        }
        if (mIsClass) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.rect_10_10_0_0_class));
        }
        LinearLayout llSubject = helper.getView(R.id.ll_subject);
        // Clears tabs left from the previous day's bind of this recycled holder.
        llSubject.removeAllViews();
        List<SubjectBean> subjectList = item.getSubjectList();

        int size = subjectList != null ? subjectList.size() : 0;
        // With two or fewer subjects no tab row is drawn. The details are then rendered only by
        // whatever show flags the beans already carry.
        if (size > 2) {
            // Single-element arrays let every tab listener of this card read and replace the same
            // selected index and selected view. Captured locals must be effectively final, so
            // plain locals would not allow this.
            final int[] position = {0};
            TextView[] tview = new TextView[1];
            for (int i = 0; i < size; i++) {
                SubjectBean b = subjectList.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_center_subject, null);
                TextView tv = view.findViewById(R.id.tv_subject_name);
                if (mIsSchoolCard) {
                    // School-card mode uses mTextSize (18) in sp, and other cards use 14 sp.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }

                tv.setBackgroundResource(R.drawable.select_homework_subject1);
                tv.setTextColor(b.isSelect() ? Color.WHITE : mContext.getResources().getColor(R.color.black_suject));
                tv.setFocusableInTouchMode(false);
                tv.requestFocus();
                tv.setSelected(b.isSelect());
                if( b.isSelect()){
                    // This keeps the selected button so the next click can clear its highlight,
                    // and brings the shared show flags back in line with it.
                    tview[0] = tv;
                    position[0] = i;
                    // Runs while the tabs are still being built, so the updateDetailList call at
                    // the end of convert already draws only the selected subject's rows.
                    handlerData(b.getSubjectName(), detailList);
                }


                final int finalI = i;
                final int[] finalPosition = position;
                final TextView[] finalTView = tview;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the tab that is already selected does nothing.
                        if (finalI != finalPosition[0]) {
                            tv.setFocusableInTouchMode(false);
                            tv.requestFocus();

                            updateSubjectBtn(finalTView[0],false);
                            finalTView[0] = tv;
                            finalPosition[0] = finalI;
                            updateSubjectBtn(finalTView[0],true);

                            // handlerData returns the same list it changed, so these rows reflect
                            // the new flags.
                            List<JobListDetailBean> detailBeans = handlerData(b.getSubjectName(), detailList);
                            updateDetailList(llDetail, detailBeans);

                        }
                    }
                });
                tv.setText(b.getSubjectName());
                llSubject.addView(view);
            }

        }

        // Runs for every card whether or not tabs were built.
        updateDetailList(llDetail, detailList);
    }

    private void updateSubjectBtn(TextView subjectTv, boolean b) {
        subjectTv.setSelected(b);
        subjectTv.setTextColor(b ? Color.WHITE : mContext.getResources().getColor(R.color.black_suject));
    }

    /**
     * Sets show on each bean in place: true when the subject name is empty, is "全部", or equals the
     * bean's subject. For example, "Math" hides an "Art" item and shows a "Math" one. The flags
     * stay on the beans after this call.
     */
    private List<JobListDetailBean> handlerData(String subjectName, List<JobListDetailBean> detailList) {
        for (int i = 0; i < detailList.size(); i++) {
            JobListDetailBean detailBean = detailList.get(i);
            detailBean.setShow(TextUtils.isEmpty(subjectName) || "全部".equals(subjectName) || subjectName.equals(detailBean.getSubjectName()));
            detailList.set(i, detailBean);
        }
        return detailList;
    }


    /**
     * Draws a fresh row for each bean whose show flag is set. A null or empty list leaves the
     * container empty.
     */
    private void updateDetailList(LinearLayout llDetail, List<JobListDetailBean> detailList) {
        llDetail.removeAllViews();
        int size = detailList != null ? detailList.size() : 0;

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                JobListDetailBean d = detailList.get(i);
                if (d.isShow()) {
                    View sview = LayoutInflater.from(mContext).inflate(R.layout.item_homework_center_detail, null);
                    updateDetailView(sview, d);
                    llDetail.addView(sview);
                }


            }
        }
    }

    /**
     * Redraws the last tapped detail row after its detail screen changes sCurrentStatus. The
     * mapping is 0 to "2", 1 or 2 to "3", and 3 to "1". Any other non-negative value yields "",
     * which updateDetailView shows as blank text with no background.
     */
    public void updateSelectView() {
        if (HomeworkDetailFragment.sCurrentStatus == -1) {
            return;
        }
        if (mView == null
                || mJobListDetailBean == null) {
            return;
        }
        String status = "";
        switch (HomeworkDetailFragment.sCurrentStatus) {
            case 0:
                status = "2";
                break;
            case 1:
            case 2:
                status = "3";
                break;
            case 3:
                status = "1";
                break;
        }
        // A bean whose status is empty or "0" is left as it was, even when a new status was
        // computed.
        if (TextUtils.isEmpty(mJobListDetailBean.getStatus()) ||
                "0".equals(mJobListDetailBean.getStatus())) {
            return;
        }
        mJobListDetailBean.setStatus(status);
        updateDetailView(mView, mJobListDetailBean);
    }

    private void updateDetailView(View sview, JobListDetailBean d) {
        // Each redraw replaces the click listener, so the stored view and bean always match the
        // row that was tapped.
        sview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyListener != null) {
                    mView = sview;
                    mJobListDetailBean = d;
                    mMyListener.toDetail(d);
                }

            }
        });
        TextView tvSubject = sview.findViewById(R.id.tv_homework_subject);
        tvSubject.setText(d.getSubjectName());
        TextView tvTitle = sview.findViewById(R.id.tv_homework_type);
        tvTitle.setText(d.getTypeName());
        View v1 = sview.findViewById(R.id.v1);
        // Type "1" and every other type differ only in strip colour (class mode) or in the
        // background drawable (other modes).
        if ("1".equals(d.getType())) {
            if (mIsClass) {
                v1.setVisibility(View.VISIBLE);
                v1.setBackgroundColor(Color.parseColor("#6fccd1"));
                tvTitle.setBackground(null);
                tvTitle.setTextColor(Color.parseColor("#444444"));
                tvTitle.setPadding(4, 0, 12, 0);
            } else {
                tvTitle.setBackgroundResource(R.drawable.bg_homework_evaluation);
            }

        } else {
            if (mIsClass) {
                v1.setVisibility(View.VISIBLE);
                v1.setBackgroundColor(Color.parseColor("#eea364"));
                tvTitle.setBackground(null);
                tvTitle.setTextColor(Color.parseColor("#444444"));
                tvTitle.setPadding(4, 0, 12, 0);
            } else {
                tvTitle.setBackgroundResource(R.drawable.bg_homework_guidance);
            }
        }
        TextView tvTime = sview.findViewById(R.id.tv_homework_deadline);
        tvTime.setText("发布时间：" + d.getPublishDate());
        TextView tvDetail = sview.findViewById(R.id.tv_homework_title);
        tvDetail.setText("标题：" + d.getName());
        TextView tvStatus = sview.findViewById(R.id.tv_homework_status);

        View v2 = sview.findViewById(R.id.v_line);
        if (mIsSchoolCard) {
            tvSubject.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            v2.setBackgroundColor(mContext.getResources().getColor(R.color.dark_gray));
        } else {
            v2.setBackgroundColor(mContext.getResources().getColor(R.color.gray1));
        }

        String status = "";
        int id = 0;
        // Status codes map to labels: "2" is 進行中, "3" is 已截止, "1" is 已完成. Any other status leaves
        // the id at 0, and setBackgroundResource(0) removes the background.
        if ("2".equals(d.getStatus())) {
            status = "进行中";
            id = R.drawable.rect_50_green;
        } else if ("3".equals(d.getStatus())) {
            status = "已截止";
            id = mIsSchoolCard ? R.drawable.rect_50_green : R.drawable.rect_50_green;
        } else if ("1".equals(d.getStatus())) {
            status = "已完成";
            id = R.drawable.rect_50_white_with_gray;
        }
        tvStatus.setText(status);
        tvStatus.setBackgroundResource(id);
    }


    public void setMyListener(MyListener myListener) {
        this.mMyListener = myListener;
    }


    /**
     * The host opens the detail screen for the tapped bean.
     */
    public interface MyListener {
        void toDetail(JobListDetailBean bean);
    }
}
