/*
 * Screen that shows the school card's own phone number and its list of contacts, and lets the user
 * change both. lazyLoad asks the presenter for the card phone and the list, and the results come
 * back through showSchoolcardPhone and showCommunicationList. The title's add action and taps on
 * rows after the first go to the presenter's toCommunication. Row 0 and the card phone open
 * in-place dialogs whose OK buttons call the presenter. Each user action first passes a fast
 * double-click check and ArrearsHelper's SIM status check.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = CommunicationSetActivity.path)
public class CommunicationSetActivity extends BaseMvpActivity<CommunicationSetPresenter> implements CommunicationSetView {

    /**
     * Route path under which this screen is registered with the router.
     */
    public static final String path = "/CommunicationSet/CommunicationSetActivity";

    private CommunicationSetAdapter mAdapter;
    /**
     * Reassigned each time the name dialog opens and read by that dialog's OK handler, so it
     * always refers to the most recent dialog.
     */
    private EditText adminName;
    private EditText cardMobile;
    /**
     * Index attached to the title's right-hand text and compared in the action listener, where
     * index 0 is the back button.
     */
    private static final int ACTION_ADD = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_schoolcard_phone)
    TextView tv_schoolcard_phone;
    @BindView(R.id.rcv_communication_set)
    RecyclerView mRcvCommunicationSet;

    @Override
    protected CommunicationSetPresenter createPresenter() {
        return new CommunicationSetPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_communication_set;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Hands the saved state to the permission helper when the activity starts with one.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        String defaultText = getString(R.string.txt_school_card_phone);
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, defaultText)
                .addRightText(getString(R.string.txt_add), ACTION_ADD)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int index) {
                        // 0 is the return button
                        if (index == 0) {
                            finish();
                        } else if (index == ACTION_ADD) {
                            // The presenter is called only when toastWithSimStatus(true) returns
                            // false. The value -1 is passed instead of a row position.
                            if (!ButCommonUtils.isFastDoubleClick() && !ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                mPresenter.toCommunication(-1);
                            }
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        // The SIM status check runs with false and its result is ignored, so loading always
        // continues.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getSchoolcardPhone();
        mPresenter.getCommunicationList();
    }

    @Override
    public void showCommunicationList(List<CommunicationBean> list) {
        // The adapter, layout manager and click listener are built only once. Later lists just
        // replace the adapter's data, and the existing listener stays in place.
        if (mAdapter == null) {
            mAdapter = new CommunicationSetAdapter(list);
            mRcvCommunicationSet.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick() && !ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                        int i = view.getId();
                        if (i == R.id.rt_content) {
                            //校牌短号特殊处理
                            if (position == 0) {
                                showEditNameDialog(mAdapter.getData().get(position).getTelName(), position);
                            } else {
                                mPresenter.toCommunication(position);
                            }
                        }
                    }
                }
            });
            mRcvCommunicationSet.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void showSchoolcardPhone(SchoolCardPhoneBean bean) {
        // A null bean and an empty mobile both show the same placeholder. Only a real number also
        // changes the text colour.
        if (bean == null) {
            tv_schoolcard_phone.setText("请设置校牌电话号码");
        } else {
            if (CheckUtil.isNotEmpty(bean.getMobile())) {
                tv_schoolcard_phone.setText(bean.getMobile());
                tv_schoolcard_phone.setTextColor(Color.parseColor("#223F39"));
            } else {
                tv_schoolcard_phone.setText("请设置校牌电话号码");
            }
        }

    }

    @OnClick({R.id.rl_schoolcard_phone})
    public void onClick(View v) {
        // A fast double click, or a click from any other view, is ignored.
        if (ButCommonUtils.isFastDoubleClick() || v.getId() != R.id.rl_schoolcard_phone) {
            return;
        }
        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            return;
        }
        showEditPhoneDialog();
    }

    /**
     * 修改
     */
    private void showEditPhoneDialog() {
        int[] ids = new int[]{R.id.but_cancel, R.id.but_ok};
        // The dialog is sized to four fifths of the screen width and a quarter of its height; a
        // 1080×1920 screen gives 864×480.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_edit_schoolcard_phone, ids,
                ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 4, false);

        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                int id = v.getId();
                if (id == R.id.but_cancel) {
                } else if (R.id.but_ok == id) {
                    // Text that is blank after trimming shows a prompt. Otherwise the untrimmed
                    // text is sent to the presenter.
                    if (cardMobile.getText().toString().trim().length() == 0) {
                        showPromptMessage("请输入号码");
                    } else {
                        mPresenter.AddSchoolcardPhone(cardMobile.getText().toString());
                    }
                }
            }
        });
        dialog.show();

        // The field is looked up after show() and stored in cardMobile, which the OK handler reads
        // when clicked. The number shown on screen, or the placeholder, becomes its hint.
        cardMobile = dialog.findViewById(R.id.edt_phone);
        cardMobile.setHint(tv_schoolcard_phone.getText().toString());
    }

    /**
     * 编辑联系人
     */
    private void showEditNameDialog(String text, int position) {
        int[] ids = new int[]{R.id.but_cancel, R.id.but_ok};
        AppDialog dialog = new AppDialog(this, R.layout.dialog_edit_admin_name, ids,
                ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 4, false);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                int id = v.getId();
                if (id == R.id.but_cancel) {
                } else if (R.id.but_ok == id) {
                    if (adminName.getText().toString().trim().length() == 0) {
                        showPromptMessage("请输入联系人名称");
                    } else {
                        // The row position goes with the new name so that the presenter can tell
                        // which contact to rename.
                        mPresenter.editCommunication(adminName.getText().toString(), position);
                    }
                }
            }
        });
        dialog.show();

        // The current name becomes the hint, so the field starts empty and the OK check still
        // requires new text.
        adminName = dialog.findViewById(R.id.edt_name);
        adminName.setHint(text);
    }
}
