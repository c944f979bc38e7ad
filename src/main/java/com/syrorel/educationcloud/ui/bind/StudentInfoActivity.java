/*
 * Shows the scanned student's school, grade, class and name for the parent to confirm, lets them
 * pick their relationship from a grid, and submits the binding through StudentInfoPresenter. The
 * student bean and the from and isBuy values arrive as intent extras injected into the annotated
 * fields. After a successful bind it opens the device scan screen, closes the scan activity if it
 * is still referenced, and finishes itself. A bind failure with error code 50020 is handled in the
 * presenter instead.
 */
package com.syrorel.educationcloud.ui.bind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.RegexUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.ui.mine.identity.IdentityAdapter;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * Description: 学生信息
 */
@Route(path = StudentInfoActivity.path)

public class StudentInfoActivity extends BaseMvpActivity<StudentInfoPresenter> implements StudentInfoView {

    /**
     * Route path that ScanStudentPresenter navigates to.
     */
    public static final String path = "/StudentInfo/StudentInfoActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_school_name)
    TextView mSchoolName;
    @BindView(R.id.tv_grade_name)
    TextView mGradeName;
    @BindView(R.id.tv_class_name)
    TextView mClassName;
    @BindView(R.id.tv_student_name)
    TextView mStudentName;
    @BindView(R.id.rcv_identity)
    RecyclerView mRcyIdentity;
    /**
     * Seven identity choices for the grid; the last entry sits at position 6, which the span
     * lookup in initData widens.
     */
    String[] relationshipArray = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "-1"};

    /**
     * Filled from the intent keys named here; studentBean supplies every field that the submit
     * checks read.
     */
    @Autowired(name = "item_data")
    public StudentBean studentBean;
    @Autowired (name = "isBuy")
    int isBuySchFaceDevice;
    @Autowired(name = "item_from")
    int from;
    private IdentityAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_student_info;
    }

    @Override
    protected StudentInfoPresenter createPresenter() {
        return new StudentInfoPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_confirm_student_info));
        //现在填写的学生的基本信息
        try {
            // If studentBean is null, the exception is caught and printed, the labels keep their
            // layout text, and initData still runs.
            mSchoolName.setText(studentBean.getSchoolName());
            mGradeName.setText(studentBean.getGradeName());
            mClassName.setText(studentBean.getClassName());
            mStudentName.setText(studentBean.getStudentName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        //身份
        mAdapter = new IdentityAdapter(this, relationshipArray);
        // Four columns; vertical scrolling is disabled for this grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcyIdentity.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 6 spans two columns: positions 0 to 3 fill the first row, and positions
                // 4, 5 and 6 take 1 + 1 + 2 = 4 columns, filling the second row.
                if (position == 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mAdapter.setonClickCallBack(new IdentityAdapter.onClickCallBack() {
            @Override
            public void ChooseText(int position) {
                // Taps during a scroll are ignored.
                if (mRcyIdentity.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                // notifyDataSetChanged is skipped while RecyclerView is computing a layout,
                // because changing adapter data at that point raises an exception.
                if (!mRcyIdentity.isComputingLayout()) {
                    mAdapter.setChoosePosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRcyIdentity.setAdapter(mAdapter);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }


    @OnClick({ R.id.bt_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            // Taps that ButCommonUtils judges too fast are dropped, so the bind request is not
            // sent twice.
            if (ButCommonUtils.isFastDoubleClick()) {
                return;
            }
            // The checks run in order and only the first failure is shown. The request is sent
            // only when every code, name and id is present and the chosen identity is non-empty
            // Chinese text.
            if (TextUtils.isEmpty(studentBean.getSchoolCode())) {
                showPromptMessage("学校信息有误");
            } else if (TextUtils.isEmpty(studentBean.getGradeCode())) {
                showPromptMessage("年级信息有误");
            } else if (TextUtils.isEmpty(studentBean.getClassCode())) {
                showPromptMessage("班级信息有误");
            } else if (TextUtils.isEmpty(studentBean.getStudentName())) {
                showPromptMessage("学生信息有误");
            } else if (TextUtils.isEmpty(studentBean.getStudentId())) {
                showPromptMessage("学生信息有误");
            }else if ("".equals(mAdapter.getTitle())) {
                showPromptMessage("请选择或输入您的身份");
            } else if (!RegexUtils.checkChinese(mAdapter.getTitle())) {
                showPromptMessage("身份仅支持汉字");
            } else {
                mPresenter.bindStudentNew(studentBean.getSchoolCode(), studentBean.getGradeCode(),
                        studentBean.getClassCode(), studentBean.getStudentName(),studentBean.getStudentId(),mAdapter.getTitle());
            }
        }
    }

    @Override
    public void bindSucces() {
        Postcard postcard = getPostcard("/ScanDevice/ScanDeviceActivity");
        // A from value of 1 is forwarded as 1; any other value becomes 2.
        postcard.withInt("item_from",from==1?1:2);
        postcard.withInt("isBuy",isBuySchFaceDevice);
        toActivity(postcard, false);
        // The scan screen is reached through a static field, so it is closed only if that field is
        // still set.
        if (ScanStudentActivity.scanStudentActivity != null) {
            ScanStudentActivity.scanStudentActivity.finish();
        }
        finish();
    }
}
