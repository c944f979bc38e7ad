/*
 * Screen where the administrator picks another family member to take over the admin role. The
 * member list arrives in the launch intent and is read in onBindView. lazyLoad then takes the
 * admin out of it, keeping that admin's code, and fills the adapter. Tapping a row's choose icon
 * keeps a single selection and records its code, title and mobile. Submit asks for confirmation in
 * a dialog, then calls the presenter. On success this screen and the detail screen are both
 * closed.
 */
package com.syrorel.educationcloud.ui.mine.family;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * Registered with ARouter under the path constant declared in this class.
 */
@Route(path = FamilyMemberListActivity.path)
public class FamilyMemberListActivity extends BaseMvpActivity<FamilyMemberListPresenter> implements FamilyMemberListView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_member_list)
    RecyclerView mRcvMember;

    /**
     * Member list taken from the intent; the admin entry is removed from it in lazyLoad.
     */
    private List<FamilyMemberBean> familyMemberlist;
    /**
     * Null while no row is checked, and cleared again when the checked row is tapped a second
     * time; submit tests it for emptiness.
     */
    private String newAdminCode;
    private String newTitle;
    private String newMobile;
    /**
     * Set from the first member whose isAdmin is true; it stays null if there is none.
     */
    private String nowAdminCode;
    private FamilyMemberAdapter mAdapter;
    public static final String path = "/FamilyMemberList/FamilyMemberListActivity";


    /**
     * Reads the "list" extra that lazyLoad iterates, so the extra must be present when the screen
     * starts.
     */
    @Override
    public void onBindView() {
        //标题设置
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_family_member_list));
        //获取家庭成员列表
        familyMemberlist = (List<FamilyMemberBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected FamilyMemberListPresenter createPresenter() {
        return new FamilyMemberListPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle restartBundle) {
        PermissionsDialogHelper.hasRefuse(restartBundle, this);
    }

    @Override
    public void lazyLoad() {
        //家长id赋值,删除管理员所对应的item
        for (int i = 0; i < familyMemberlist.size(); i++) {
            // The loop stops at the first admin because removal shifts the later indices. For
            // example, [A, B(admin), C] sets nowAdminCode to B's code and leaves [A, C].
            if (familyMemberlist.get(i).isAdmin()) {
                nowAdminCode = familyMemberlist.get(i).getParentCode();
                familyMemberlist.remove(i);
                break;
            }
        }
        showFamilyMemberList(familyMemberlist);
    }

    public void showFamilyMemberList(List<FamilyMemberBean> list) {
        // The adapter and its click callback are created once; later calls only swap the data.
        if (mAdapter == null) {
            mAdapter = new FamilyMemberAdapter(list, nowAdminCode, true);
            mRcvMember.setLayoutManager(new LinearLayoutManager(this));
            mRcvMember.setAdapter(mAdapter);
            mAdapter.setonClickCallBack(new FamilyMemberAdapter.onClickCallBack() {
                @Override
                public void onChooseClick(ImageView ivChoose, int position) {
                    FamilyMemberBean bean = mAdapter.getData().get(position);
                    // The tapped row is toggled. If A is checked and B is tapped, B becomes
                    // checked, A is cleared, and newAdminCode becomes B's code. Tapping B again
                    // sets newAdminCode to null.
                    bean.setIfChoose(!bean.isIfChoose());

                    // Single choice: every other row is unchecked. The tapped row's code (only while
                    // it is checked), title and mobile are kept for the dialog and the request.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        //点击的条目记录为新管理员，其他条目全部置为未选中
                        if (i == position) {
                            newAdminCode = bean.isIfChoose() ? mAdapter.getData().get(i).getParentCode() : null;
                            newTitle = mAdapter.getData().get(i).getTitle();
                            newMobile = mAdapter.getData().get(i).getMobile();
                        } else {
                            mAdapter.getData().get(i).setIfChoose(false);
                        }
                    }
                    // A full refresh is needed so the rows unchecked by the loop redraw too.
                    mAdapter.notifyDataSetChanged();
                }

            });
        } else {
            mAdapter.setNewData(list);
        }
    }

    @OnClick(R.id.bt_submit)
    public void onClick(View view) {
        // Fast repeated taps are ignored.
        if (!ButCommonUtils.isFastDoubleClick()) {
            if (CheckUtil.isEmpty(newAdminCode)) {
                showPromptMessage("请选择要转让的人");
            } else {
                // Title and mobile are joined with no separator in the confirmation text.
                showChangeAdminConfirmDialog("确定放弃管理员身份，并将\"" + newTitle + newMobile + "\"设为新管理员吗？");
            }
        }

    }

    private void showChangeAdminConfirmDialog(String Content) {
        int[] ints = new int[]{R.id.but_ok, R.id.but_cancel};
        // The dialog size uses integer arithmetic; a 1080x1920 screen gives 900x480.
        int dialogWidth = ScreenUtil.getScreenWidth() * 5 / 6;
        int dialogHeight = ScreenUtil.getScreenHeight() * 1 / 4;
        AppDialog dialog = new AppDialog(this, R.layout.dialog_template, ints, dialogWidth, dialogHeight, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                // Only the OK button sends the transfer, using nowAdminCode from lazyLoad and the
                // current selection.
                if (view.getId() == R.id.but_ok) {
                    mPresenter.changeAdmin(nowAdminCode, newAdminCode);
                } else if (view.getId() == R.id.but_cancel) {

                }
            }
        });
        dialog.show();
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvContent.setText(Content);
    }

    @Override
    public void transferAdminSuccess() {
        showPromptMessage("转让成功");
        // This list screen is finished first, then the detail screen.
        finish();
        // Also closes the detail screen through its static instance, which is null once that
        // screen was destroyed.
        if (FamilyMemberDetailActivity.familyMemberDetailActivity != null) {
            FamilyMemberDetailActivity.familyMemberDetailActivity.finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_family_member_list;
    }
}
