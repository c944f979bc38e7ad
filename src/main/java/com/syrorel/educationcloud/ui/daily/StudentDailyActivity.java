/*
 * Shows a student's daily report as one vertical list whose rows are drawn by the daily card
 * providers, for a date passed in through ARouter. StudentDailyPresenter loads the data and calls
 * back showDaily with the rows and notifyData to refresh them. The first showDaily builds the
 * adapter with the image-preview and homework callbacks, and later calls replace its data. Row
 * taps go to the presenter with the row position, and homework taps with a fixed 3. Before the
 * presenter's toActivity runs, camera, audio and storage permissions are checked, and each
 * permission result starts the check again.
 */
package com.syrorel.educationcloud.ui.daily;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = StudentDailyActivity.path)
public class StudentDailyActivity extends BaseMvpActivity<StudentDailyPresenter> implements StudentDailyView {

    public static final String path = "/StudentDaily/StudentDailyActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.rcv_student_daily)
    RecyclerView mRcvStudentDaily;

    private StudentDailyAdapter mAdapter;

    /**
     * Passed unchanged to the report request, the attendance request and every click sent to the
     * presenter.
     */
    @Autowired(name = "item_data")
    public String date;

    /**
     * Stays 1 when no extra is given; the title action finishes this screen only for 1.
     */
    @Autowired(name = "action_type")
    public int type = 1;

    @Override
    protected StudentDailyPresenter createPresenter() {
        return new StudentDailyPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_student_daily))
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int position) {
                        if (type == 1) {
                            finish();
                        } else {
                            // NEW_TASK together with CLEAR_TASK empties the current task first, so
                            // back from the main screen does not return here.
                            Postcard postcard = getPostcard("/Main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            toActivity(postcard, true);
                        }
                    }
                });

    }

    @Override
    public void lazyLoad() {
        // initData runs first, then the report and the attendance list are requested for the same
        // date.
        mPresenter.initData();
        mPresenter.getStudentDailyReport(date);
        mPresenter.getAttendanceList(date);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_student_daily;
    }

    @Override
    public void showDaily(List<OptionItemBean> datas) {
        // The adapter and its callbacks are built once; later results only swap the row list.
        if(mAdapter == null){
            mAdapter = new StudentDailyAdapter(datas, new DailyAttendanceProvider.ImagePreviewListener() {
                @Override
                public void imagePreview(int position, ArrayList<String> urls) {
                    Postcard postcard = getPostcard("/ImagePreview/ImagePreviewActivity");
                    postcard.withInt("image_index", position);
                    postcard.withInt("action_type", 1);
                    postcard.withStringArrayList("image_urls", urls);
                    toActivity(postcard, false);
                }
            }, new DailyJobProvider.HomeworkListener() {
                @Override
                public void toHomeworkDetail() {
                    // Homework rows send the fixed value 3 to presenter.click, the same method
                    // list taps call with their position.
                    mPresenter.click(3, date);
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Skips a tap that ButCommonUtils reports as a fast double click.
                    if(!ButCommonUtils.isFastDoubleClick()){
                        mPresenter.click(position, date);
                    }
                }
            });
            mRcvStudentDaily.setLayoutManager(new LinearLayoutManager(this));
            mRcvStudentDaily.setAdapter(mAdapter);
        }else{
            mAdapter.setNewData(datas);
        }
    }

    @Override
    public void notifyData() {
        // Needs showDaily to have run first, because mAdapter is created there.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkPermissions() {
        PermissionsDialogHelper.checkPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                // Runtime permission requests exist only from API 23, so on older versions no
                // request is made from here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, requestCode);
                }
            }

            @Override
            public void toDoCallback() {
                mPresenter.toActivity();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After the helper handles the answer, the result callback runs checkPermissions again.
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                checkPermissions();
            }
        });
    }
}
