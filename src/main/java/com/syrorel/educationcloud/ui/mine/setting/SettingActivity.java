/*
 * Settings screen that lists option rows, shows a serial number and runs the version-update flow.
 * lazyLoad asks the presenter for the option rows, and the presenter answers through showOption. A
 * row tap either confirms logout, opens another route with account_status 3, or asks the presenter
 * to check the version. The version result comes back to showVersionWindow. Its update button goes
 * through the storage-permission check, which opens a progress dialog and starts the presenter's
 * download. setDialogProgress and dismissProgressDialog then update and close that dialog.
 */
package com.syrorel.educationcloud.ui.mine.setting;

import android.Manifest;
import android.app.AlertDialog;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.DividerConstants;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.imageloader.RoundCornersTransformation;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.ui.setting.SettingOptionAdapter;
import com.syrorel.educationcloud.ui.setting.SettingPresenter;
import com.syrorel.educationcloud.ui.setting.SettingView;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = SettingActivity.path)
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView, EasyPermissions.PermissionCallbacks {
    public static final String path = "/Setting/SettingActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.rcv_option)
    RecyclerView mRcvOption;
    private StandardDialog dialog;
    private SettingOptionAdapter mAdapter;
    /**
     * Built on the first showVersionWindow call and reused afterwards, and each call refills its
     * views with the new version data.
     */
    private BasePopupWindow mVersionPopupWindow;
    /**
     * Created once and kept. It is only closed through dismissProgressDialog, because it is made
     * non-cancelable.
     */
    private AlertDialog progressDialog;
    /**
     * Points at the text view of the most recently inflated progress layout, and stays null until
     * showProgressDialog first runs, so earlier setDialogProgress calls do nothing.
     */
    private TextView mTvLoading;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_setting));
    }

    @Override
    public void lazyLoad() {
        // Only starts the load. The rows arrive later through showOption.
        mPresenter.initOptionData();
    }

    @Override
    public void showOption(List<OptionItemBean<String>> data) {
        // The first call builds the adapter, layout manager, divider and click handler. Later
        // calls only swap the data, so the item decoration is not added a second time, which would
        // draw each divider twice.
        if (mAdapter == null) {
            mAdapter = new SettingOptionAdapter(data);
            // Vertical scrolling is switched off, so the list never scrolls by itself.
            mRcvOption.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            DividerItemDecoration decoration = new DividerItemDecoration();
            // Thin horizontal lines in color_line, inset 1dp from each side.
            decoration.setDividerLookup(new HorizontalDividerLookup.Builder().setColor(getResources().getColor(R.color.color_line)).setDividerSize(DividerConstants.LINE_DIVIDER_SIZE).setMarginLeft(ScreenUtil.dip2px(this, 1)).setMarginRight(ScreenUtil.dip2px(this, 1)).build());
            mRcvOption.addItemDecoration(decoration);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OptionItemBean itemBean = (OptionItemBean) adapter.getItem(position);
                    // A tap that isFastDoubleClick reports as a quick repeat is dropped, so one
                    // action is not fired twice.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // text holds a string resource id, so each row is recognised by its label
                        // resource. Identity change and exit both lead to the same logout
                        // confirmation.
                        switch (itemBean.text) {
                            case R.string.txt_setting_identity_change:
                            case R.string.txt_setting_exit:
                                showConfirmDialog();
                                break;
                            case R.string.txt_setting_administrator:
                            case R.string.txt_setting_update_password:
                                // Both rows open the route in their own actionPath, each with
                                // account_status set to 3.
                                Postcard postcard = getPostcard(itemBean.actionPath);
                                postcard.withInt("account_status",3);
                                toActivity(postcard,false);
                                break;
                            case R.string.txt_setting_version_update:
                                mPresenter.checkVersion();
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            mRcvOption.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }

    private void showConfirmDialog() {
        int[] itemIds = new int[]{R.id.but_ok, R.id.but_cancel};
        // The dialog is 5/6 of the screen width and 1/4 of the screen height. For example, a
        // 1080x1920 screen gives 900x480.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_template, itemIds, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_ok:
                        // Only the OK button calls the presenter's logout. Cancel runs no code of
                        // its own.
                        mPresenter.logout();
                        break;
                    case R.id.but_cancel:

                        break;
                }
            }
        });
        dialog.show();
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        tvContent.setText("您确定需要退出登录吗?");
    }

    @Override
    public void showSerialNumber(String serialNumber) {
        mTvSerialNumber.setText(serialNumber);
    }

    @Override
    public void showVersionWindow(VersionInfoBean versionBean) {
        if (mVersionPopupWindow == null) {
            mVersionPopupWindow = new BasePopupWindow.Builder(this).setContentViewId(R.layout.popup_version).setBackgroundDim(true).build();
        }
        ImageView imageView = (ImageView) mVersionPopupWindow.getView(R.id.iv_title);
        RequestOptions requestOptions = GlideImageLoader.defaultRequestOptions();
        // The header image gets its top corners rounded by 6dp, with placeholder and error
        // drawables set on the same options.
        requestOptions.placeholder(R.drawable.ic_school_place).error(R.drawable.ic_school_error).transform(new RoundCornersTransformation(this, ScreenUtil.dip2px(this, 6), RoundCornersTransformation.CornerType.TOP));
        GlideImageLoader.load(this, R.drawable.bg_version_update, imageView, requestOptions);
        TextView versionText = (TextView) mVersionPopupWindow.getView(R.id.tv_version);
        versionText.setText("版本号：" + versionBean.getVersion());
        // The update-date line is only filled when the response has a date. It converts the full
        // timestamp pattern to the day-only pattern.
        if (versionBean.getUpdDate() != null) {
            TextView updateDateText = (TextView) mVersionPopupWindow.getView(R.id.tv_update_date);
            updateDateText.setText("更新时间：" + DateUtil.handlerTimeToTime(versionBean.getUpdDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
        TextView updateInfoText = (TextView) mVersionPopupWindow.getView(R.id.tv_update_info);
        updateInfoText.setText(versionBean.getDesc());
        // Closes the popup and turns off the stored upgrade reminder through AccountHelper.
        View noRemindText = mVersionPopupWindow.getView(R.id.tv_no_remind);
        noRemindText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVersionPopupWindow.dismiss();
                AccountHelper.getInstance().setVersionUpgradeRemind(false);
            }
        });
        View updateText = mVersionPopupWindow.getView(R.id.tv_update);
        // Closes the popup, then goes through the permission check, which starts the download once
        // access is held.
        updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVersionPopupWindow.dismiss();
                checkPermissions();
            }
        });
        // The title bar only serves as the anchor view for the window, and the popup is centred on
        // screen.
        mVersionPopupWindow.showAtLocation(mRlTitle, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setDialogProgress(int pro) {
        if (mTvLoading != null) {
            mTvLoading.setText(pro + "%");
        }
    }

    /**
     * A new progress layout is inflated each time, so mTvLoading always refers to the view on
     * screen. The dialog is a square one third of the screen width wide, for example 360x360 on a
     * 1080-wide screen.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this).create();
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        View progressView = LayoutInflater.from(this).inflate(R.layout.popup_version_progress, null, false);
        mTvLoading = (TextView) progressView.findViewById(R.id.tv_loading);
        progressDialog.setContentView(progressView);
        progressDialog.getWindow().setLayout(ScreenUtil.getScreenWidth() / 3, ScreenUtil.getScreenWidth() / 3);
    }

    /**
     * EasyPermissions calls this method again once request code 3 is fully granted, so the
     * download starts after the user allows access. The code must match the 3 passed to
     * requestPermissions.
     */
    @AfterPermissionGranted(3)
    private void checkPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showProgressDialog();
            mPresenter.download();
        } else {
            EasyPermissions.requestPermissions(this, "需要使用文件存储权限", 3, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the re-run of checkPermissions already starts the download.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // On denial, shows a dialog that explains the need and leads to the app's settings screen.
        new AppSettingsDialog.Builder(this).setRationale("没有读取文件权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限").setTitle("必需权限").build().show();
    }
}
