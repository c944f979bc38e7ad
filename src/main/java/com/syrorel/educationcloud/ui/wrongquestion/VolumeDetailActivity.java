/*
 * Screen that shows the questions in one wrong-question volume, with checkboxes, paging, removal,
 * renaming and a way to add more questions. The router fills volumeListBean and volumeId. lazyLoad
 * asks VolumeDetailPresenter for page 1, and the presenter calls back into showVolumeDetailList,
 * showMoreVolumeDetailList and setCanLoadMore. The bottom buttons and the rename dialog pass user
 * actions back to the presenter. wrongQuestionList is shared with the adapter so that selection
 * flags set in the list can be read back when removing. A successful rename sets isUpdate, which
 * makes every exit return result code 100 to the caller.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.RegexUtils;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

/**
 * <pre>
 *  描述 : 错题卷详情
 * <pre/>
 */
@Route(path = VolumeDetailActivity.path)
public class VolumeDetailActivity extends BaseMvpActivity<VolumeDetailPresenter> implements VolumeDetailView {

    /**
     * Route path under which ARouter registers this activity.
     */
    public static final String path = "/VolumeDetail/VolumeDetailActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_volumedetail)
    RecyclerView mRcvVolumeDetail;
    @BindView(R.id.volumedetail_ll_bottom)
    LinearLayout mLl;
    private VolumeDetailAdapter mAdapter;
    /**
     * Request code for starting the continue-add screen. VolumeDetailPresenter.onActivityResult
     * compares against it to reload page 1.
     */
    public static int CONTINUEADD = 1004;//错题卷继续添加
    /**
     * Action id given to the edit icon in the title bar. The action listener compares against it
     * to open the rename dialog.
     */
    private static int UPDATE = 1;//修改卷名
    @Autowired(name = "item_data")
    VolumeListBean volumeListBean;
    @Autowired(name = "item_code")
    String volumeId;
    private String volumeName;
    private EditText edtname;
    private List<WrongQuestionListBean> wrongQuestionList;
    /**
     * Set only by showNewName after a successful rename. It makes leaving the screen return result
     * 100 instead of just finishing.
     */
    private boolean isUpdate = false;

    @Override
    public int getLayout() {
        return R.layout.activity_volume_detail;
    }

    @Override
    public void onBindView() {

        // Titles longer than 8 characters are cut to 8 plus an ellipsis. A 10-character name shows
        // its first 8 characters followed by "...". showNewName applies the same rule after a
        // rename.
        if (volumeListBean.getVolumeName().length() > 8) {
            volumeName = volumeListBean.getVolumeName().substring(0, 8) + "...";
        } else {
            volumeName = volumeListBean.getVolumeName();
        }
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, volumeName)
                .addRightIcon(R.drawable.wq_edit, UPDATE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int i) {
                        // Action 0 takes the same path as onBackPressed, so the caller learns
                        // about a rename either way.
                        if (i == 0) {
                            if (isUpdate) {
                                //通知上个界面更新
                                setResultFinish(100);
                            } else {
                                finish();
                            }
                        } else if (i == UPDATE) {
                            // toastWithSimStatus(true) returning true blocks the action, so the
                            // rename dialog opens only when it returns false. The bottom buttons
                            // and the adapter's item taps use the same guard.
                            if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                showCreatDialog();
                            }
                        }
                    }
                });

    }

    @Override
    protected VolumeDetailPresenter createPresenter() {
        return new VolumeDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle bundle) {
        PermissionsDialogHelper.hasRefuse(bundle, this);
    }

    @Override
    public void lazyLoad() {
        // The first page is requested with the bean's id, not with the volumeId extra. The remove
        // and continue-add calls use volumeId.
        mPresenter.getVolumeDetailList(volumeListBean.getId(), 1);
    }

    @Override
    public void showVolumeDetailList(List<WrongQuestionListBean> bean) {
        // The same list object is handed to the adapter. Selection flags the adapter sets on its
        // items are therefore visible here when the remove button builds its id string.
        wrongQuestionList = bean;
        // The adapter, layout manager, load-more listener and empty view are created on the first
        // delivery only. Later page-1 reloads after a removal or a continue-add just replace the
        // data.
        if (mAdapter == null) {
            mAdapter = new VolumeDetailAdapter(bean, AccountHelper.getInstance().getAccessToken());
            mRcvVolumeDetail.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getMoreVolumeDetailList();
                }
            }, mRcvVolumeDetail);
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvVolumeDetail);
            mRcvVolumeDetail.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(bean);
        }
    }

    /**
     * 修改名字成功
     */
    @Override
    public void showNewName(String name) {
        if (name.length() > 8) {
            mTvTitle.setText(name.substring(0, 8) + "...");
        } else {
            mTvTitle.setText(name);
        }
        isUpdate = true;
    }

    @Override
    public void setCanLoadMore(boolean isMore) {
        // The presenter calls this after showVolumeDetailList or showMoreVolumeDetailList, so the
        // adapter already exists by then.
        mAdapter.setEnableLoadMore(isMore);
    }

    @Override
    public void showMoreVolumeDetailList(List<WrongQuestionListBean> bean) {
        if (mAdapter != null) {
            // Appends the new page to the shared list and resets it as the adapter data, so page 2
            // shows after the first 15 items.
            wrongQuestionList.addAll(bean);
            mAdapter.setNewData(wrongQuestionList);
        }
    }

    @OnClick({R.id.volumedetail_but_goon, R.id.volumedetail_but_ok})
    public void onClick(View v) {
        if (v.getId() == R.id.volumedetail_but_goon) {//继续添加
            if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                // Guards against starting the continue-add screen twice from a fast double tap.
                if (!ButCommonUtils.isFastDoubleClick()) {
                    Postcard postcard = getPostcard("/ContinueAdd/ContinueAddActivity");
                    postcard.withString("item_code", volumeId);
                    toActivityWithCallback(VolumeDetailActivity.this, postcard, CONTINUEADD);
                }
            }
        } else if (v.getId() == R.id.volumedetail_but_ok) {//移除
            if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                // Joins the ids of the checked items with commas. If the items with ids 3 and 7
                // are checked, the result is "3,7". If none are checked, the string stays empty
                // and the presenter shows a prompt instead of calling the server.
                String collectionids = "";
                if (wrongQuestionList != null) {
                    for (int i = 0; i < wrongQuestionList.size(); i++) {
                        if (wrongQuestionList.get(i).isIfChoose()) {
                            if (!"".equals(collectionids)) {
                                collectionids += ",";
                                collectionids += wrongQuestionList.get(i).getId();
                            } else {
                                collectionids += wrongQuestionList.get(i).getId();
                            }
                        }
                    }
                    mPresenter.removeWrongQuestion(volumeId, collectionids);
                }
            }
        }
    }

    //修改错题卷名字弹窗
    private void showCreatDialog() {
        // The two ids are the dialog's clickable views. Its size is 5/6 of the screen width and
        // 1/3 of the screen height.
        int[] array = new int[]{R.id.creat_ok, R.id.creat_cancel};
        AppDialog dialog = new AppDialog(VolumeDetailActivity.this, R.layout.dialog_creat_result, array,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                if (view.getId() == R.id.creat_ok) {
                    // An empty name and a name with emoji are both rejected with a prompt. Only a
                    // valid name reaches the presenter, and the dialog is not dismissed here.
                    if ("".equals(edtname.getText().toString())) {
                        showPromptMessage("请输入错题卷名称");
                    } else {
                        if (RegexUtils.isEmoji(edtname.getText().toString())) {
                            showPromptMessage("不支持emoji表情");
                        } else {
                            mPresenter.updateVolume(volumeId, edtname.getText().toString());
                        }
                    }
                }
            }
        });
        dialog.show();
        // The edit field is looked up after show(). The click handler reads edtname only when
        // tapped, so it is always set by then.
        edtname = (EditText) dialog.findViewById(R.id.edtname);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText("修改错题卷名称");
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as title action 0. It returns result 100 after a rename so
        // the previous screen can refresh.
        if (isUpdate) {
            //通知上个界面更新
            setResultFinish(100);
        } else {
            finish();
        }
    }
}
