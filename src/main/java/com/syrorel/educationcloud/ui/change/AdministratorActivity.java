/*
 * Lets a user pick one person from a list as the new administrator, then asks them to confirm. The
 * title bar's Save action works only after a list row has been tapped, because the tap is what
 * fills chooseName and chooseTel. lazyLoad shows the list, fills adminList with six fixed entries
 * and hands it to showAdminList. showAdminList builds the adapter once; the adapter's click
 * listener keeps exactly one row checked and records that row's name and phone. Save then calls
 * showConfirmDialog, which puts that name and phone into the dialog text.
 */
package com.syrorel.educationcloud.ui.change;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = AdministratorActivity.path)
public class AdministratorActivity extends BaseMvpActivity<AdministratorPresenter> implements AdministratorView {
    public static final String path = "/Administrator/AdministratorActivity";
    /**
     * Action id given to addRightText for the Save text; the title listener compares against it,
     * while id 0 is handled as the back action.
     */
    private static final int ACTION_SAVE = 1;
    AdministratorAdapter mAdapter;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_administrator)
    RecyclerView mRcvAdmin;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    List<tempBean> adminList = new ArrayList<>();
    /**
     * Both stay empty until a row is tapped; Save opens the dialog only when both are non-empty.
     */
    private String chooseName = "";
    private String chooseTel = "";

    @Override
    public int getLayout() {
        return R.layout.activity_administrator;
    }

    @Override
    protected AdministratorPresenter createPresenter() {
        return new AdministratorPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_setting_administrator))
                .addRightText(getString(R.string.txt_save), ACTION_SAVE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionId) {
                        // isFastDoubleClick is checked only on the Save branch, so a quick second
                        // tap on Save does not open a second dialog.
                        if (actionId == 0) {
                            AdministratorActivity.this.finish();
                        } else if (actionId == ACTION_SAVE && !ButCommonUtils.isFastDoubleClick()) {
                            if (!"".equals(chooseName) && !"".equals(chooseTel))
                                showConfirmDialog();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // The list view is made visible and the tip text hidden before the list is filled.
        isAdministrator(true);
        /* 获取数据列表 */
        tempBean bean1 = new tempBean();
        bean1.setName("爸爸：");
        bean1.setTel("13511111111");
        bean1.setIscheck(false);
        adminList.add(bean1);
        tempBean bean2 = new tempBean();
        bean2.setName("妈妈：");
        bean2.setTel("13522222222");
        bean2.setIscheck(false);
        adminList.add(bean2);
        tempBean bean3 = new tempBean();
        bean3.setName("爷爷：");
        bean3.setTel("13533333333");
        bean3.setIscheck(false);
        adminList.add(bean3);
        tempBean bean4 = new tempBean();
        bean4.setName("奶奶：");
        bean4.setTel("13544444444");
        bean4.setIscheck(false);
        adminList.add(bean4);
        tempBean bean5 = new tempBean();
        bean5.setName("外公：");
        bean5.setTel("13555555555");
        bean5.setIscheck(false);
        adminList.add(bean5);
        tempBean bean6 = new tempBean();
        bean6.setName("外婆：");
        bean6.setTel("13566666666");
        bean6.setIscheck(false);
        adminList.add(bean6);
        showAdminList(adminList);
    }

    /**
     * Shows either the list (true) or the tip text (false), never both; only true is passed here.
     */
    private void isAdministrator(boolean isAdmin) {
        if (isAdmin) {                         /* 管理员 */
            mTvTips.setVisibility(View.GONE);
            mRcvAdmin.setVisibility(View.VISIBLE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mRcvAdmin.setVisibility(View.GONE);
        }
    }

    /**
     * 显示管理员列表
     *
     * @param adminBeanList 管理员列表
     */
    private void showAdminList(List<tempBean> adminBeanList) {
        // The adapter is built on the first call only; later calls just swap its data with
        // setNewData.
        if (mAdapter == null) {
            mAdapter = new AdministratorAdapter(adminBeanList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears the flag on every entry of the list captured when the adapter was
                    // created. The toggle below then always ends at true, so tapping the checked
                    // row again keeps it checked. Example: tap row 2 → rows 0–5 false, row 2 true,
                    // and chooseName and chooseTel take row 2's values.
                    for (int i = 0; i < adminBeanList.size(); i++) {
                        adminBeanList.get(i).ischeck = false;
                    }
                    tempBean adminBean = mAdapter.getItem(position);
                    chooseName = adminBean.name;
                    chooseTel = adminBean.tel;
                    adminBean.ischeck = !adminBean.ischeck;
                    // A full refresh is needed because the previously checked row also changed.
                    mAdapter.notifyDataSetChanged();
                }
            });
            mRcvAdmin.setLayoutManager(new LinearLayoutManager(this));
            mRcvAdmin.setAdapter(mAdapter);
        } else
            mAdapter.setNewData(adminBeanList);
    }

    /**
     * 显示确认对话框
     **/
    private void showConfirmDialog() {
        int[] listenedItems = {R.id.but_ok, R.id.but_cancel};
        // The dialog is sized from the screen, e.g. 1080×1920 gives 900×480 pixels (5/6 of the
        // width, 1/4 of the height).
        AppDialog dialog = new AppDialog(this, R.layout.dialog_administrator, listenedItems,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                view.getId();
            }
        });
        dialog.show();
        // The content text is set after show(), from the dialog's layout; name and phone are
        // joined with no separator between them.
        TextView textView = (TextView) dialog.findViewById(R.id.tv_content);
        textView.setText("确定选择\"" + chooseName + chooseTel + "\"为新管理员，你将自动放弃管理员身份。");
    }

    /**
     * Row model shared with AdministratorAdapter, which reads the package-private fields directly.
     * ischeck selects the highlighted style.
     */
    public class tempBean {
        String name;//昵称
        String tel;//电话
        boolean ischeck;//是否选中

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }

}
