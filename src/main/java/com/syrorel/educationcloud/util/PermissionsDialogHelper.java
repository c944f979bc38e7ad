/*
 * Shows permission explanation dialogs and runs a two-step runtime permission flow.
 * checkPermissions finds the first missing permission and shows a dialog for it. On confirmation
 * it hands the caller a permission group and a numeric code through CheckCallBack, so the caller
 * can issue the system request. The caller then passes the system result to
 * onRequestPermissionsResult, which either runs ResultCallBack or shows a second dialog, chosen by
 * the same code, that offers to open the app's settings page. showPermissionsDialog builds both
 * dialogs, and the static isRefuse flag is shared by every caller of the restart overload of
 * hasRefuse.
 */
package com.syrorel.educationcloud.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.splash.SplashActivity;

/**
 * <pre>
 *     desc   :   android权限申请
 * </pre>
 */
public class PermissionsDialogHelper {
    /**
     * Fixed package name used by OpenPermissionPage to build the settings URI; it is not read from
     * the context, so it must stay equal to the app's real package.
     */
    public static final String packageName = "com.syrorel.educationcloud";

    public static final String GOSETTING = "去设置";
    public static final String CANCEL = "取消";
    public static final String ALLOW = "允许";
    public static final String UNALLOW = "不允许";
    public static final String PERMISS_TITLE = "权限受限";
    //STORAGE 存储
    public static final String STORAGE_TITLE = "APP需要获取您的存储权限";
    public static final String STORAGE_CONTENT = "用于微聊、作业、人脸录入，更换头像，版本更新、错题集、扫码带走、成长、伴听，您是否允许？";
    //LOCATION 定位
    public static final String LOCATION_TITLE = "APP需要获取您的定位权限";
    public static final String LOCATION_CONTENT = "用于获取您当前所在位置，您是否允许？";
    //CAMERA 相机
    public static final String CAMERA_TITLE = "APP需要获取您的相机权限";
    public static final String CAMERA_CONTENT = "用于扫码、更换头像、微聊、作业、错题集、人脸录入，您是否允许？";
    //RECORD_AUDIO 麦克风
    public static final String RECORD_AUDIO_TITLE = "APP需要获取您的麦克风权限";
    public static final String RECORD_AUDIO_CONTENT = "用于微聊、作业，您是否允许？";
    //CONTACT 通讯录
    public static final String CONTACT_TITLE = "APP需要获取您的通讯录读取权限";
    public static final String CONTACT_CONTENT = "用于您为校牌快速添加联系人，您是否允许？";

    /**
     * Starts true and is set to false by the first restart in hasRefuse(Bundle, Context); nothing
     * shown sets it back, so that restart happens at most once per process.
     */
    public static boolean isRefuse = true;//防止重复重启

    /**
     * 权限提示对话框
     *
     * @param context          上下文
     * @param title            标题
     * @param content          内容
     * @param cancelText       取消按钮文字内容格式
     * @param okText           同意按钮文字内容格式
     * @param dialogCallBack   点击同意按钮触发的回调
     */
    public static void showPermissionsDialog(Context context, String title, String content, String cancelText, String okText, final DialogCallBack dialogCallBack) {
        // Both buttons are registered as clickable ids, so either click reaches the listener
        // below.
        int id[] = {R.id.but_ok, R.id.but_cancel};
        final AppDialog dialog;
        // Width is always 5/6 of the screen, and height is 1/3 on large layouts or 1/4 otherwise;
        // on a 1080x1920 screen that is 900 wide by 640 or 480 high, using integer division after
        // the multiply.
        if (SystemSizeHelper.isBigLayout(context.getResources())) {
            dialog = new AppDialog(context, R.layout.dialog_permissions, id,
                    ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3, true);
        } else {
            dialog = new AppDialog(context, R.layout.dialog_permissions, id,
                    ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, true);
        }
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog clickedDialog, View view) {
                // Only the OK button runs the callback, and a null callback is allowed; the dialog
                // is dismissed for either button.
                if (view.getId() == R.id.but_ok && dialogCallBack != null) {
                    dialogCallBack.callback();
                }
                dialog.dismiss();
            }
        });
        // The title, content and button labels are filled in after show(), by looking the views up
        // on the shown dialog.
        dialog.show();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvLeft = (TextView) dialog.findViewById(R.id.but_cancel);
        TextView tvRight = (TextView) dialog.findViewById(R.id.but_ok);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvRight.setText(okText);
        tvLeft.setText(cancelText);
        tvContent.setGravity(Gravity.CENTER);
    }

    /**
     * 申请权限
     *
     * @param activity      上下文
     * @param permissionArr permission
     * @param checkCallBack 申请后回调
     */
    public static void checkPermissions(final Activity activity, final String[] permissionArr, final CheckCallBack checkCallBack) {
        if (!hasPermissions(activity, permissionArr)) {//没有该权限
            int myCode = 0;
            int permissionLength = permissionArr.length;
            String title, content, cancel;
            cancel = UNALLOW;
            String ok = ALLOW;
            // The loop breaks after the first missing permission, so one call shows at most one
            // dialog and leaves any later missing permissions for another call.
            for (int i = 0; i < permissionLength; i++) {
                if (!hasPermissions(activity, permissionArr[i])) {//没有该权限
                    // Codes are camera 1, storage 3, audio 5, coarse location 6 and contacts 7,
                    // the same numbers onRequestPermissionsResult switches on; an unlisted
                    // permission keeps myCode at 0 and gets a dialog with null title and content.
                    switch (permissionArr[i]) {
                        case Manifest.permission.CAMERA:
                            myCode = 1;
                            title = CAMERA_TITLE;
                            content = CAMERA_CONTENT;
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            myCode = 3;
                            title = STORAGE_TITLE;
                            content = STORAGE_CONTENT;
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            myCode = 5;
                            title = RECORD_AUDIO_TITLE;
                            content = RECORD_AUDIO_CONTENT;
                            break;
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            myCode = 6;
                            title = LOCATION_TITLE;
                            content = LOCATION_CONTENT;
                            break;
                        case Manifest.permission.READ_CONTACTS:
                            myCode = 7;
                            title = CONTACT_TITLE;
                            content = CONTACT_CONTENT;
                            break;
                        default:
                            title = content = null;
                            break;
                    }
                    // Final copies are needed because the anonymous callback captures them.
                    final int finalMyCode = myCode;
                    final String[] temp;
                    //读/写存储权限一并申请
                    if (permissionArr[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        temp = new String[]{permissionArr[i], Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    } else if (permissionArr[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        temp = new String[]{permissionArr[i], Manifest.permission.READ_EXTERNAL_STORAGE};
                    } else {
                        temp = new String[]{permissionArr[i]};
                    }
                    showPermissionsDialog(activity, title, content, cancel, ok, new DialogCallBack() {
                        @Override
                        public void callback() {
                            // Below API 23 hasPermissions already returned true, so this path is
                            // reached only on API 23 and later, where the caller is given temp and
                            // the code to use as its requestCode.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (checkCallBack != null) {
                                    checkCallBack.toRequestCallback(temp, finalMyCode);
                                }
                            }
                        }
                    });
                    break;
                }
            }
        } else {
            if (checkCallBack != null) {
                checkCallBack.toDoCallback();
            }
        }
    }

    /**
     * 申请回调
     *
     * @param activity     上下文
     * @param requestCode  申请权限请求的requestCode
     * @param permissions  申请请求的权限
     * @param grantResults 权限申请是否成功的状态列表
     */
    public static void onRequestPermissionsResult(final Activity activity,
                                                  int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults,
                                                  ResultCallBack toDoCallback) {
        // Success is judged by the first grant result only; a pair [READ, WRITE] with results
        // [GRANTED, DENIED] runs the success callback.
        if (isPermissionRequestSuccess(grantResults)) {//成功
            if (toDoCallback != null) {
                toDoCallback.resultCallBack();
            }
        } else {//失败
            String title, content, cancel, ok;
            cancel = CANCEL;
            ok = GOSETTING;
            // requestCode is expected to be the myCode handed out by checkPermissions, with 4 also
            // mapped to storage; the title and content are joined with a full-width comma, and an
            // unknown code gives null content.
            switch (requestCode) {
                case 1:
                    content = CAMERA_TITLE + "，" + CAMERA_CONTENT;
                    break;
                case 3:
                case 4:
                    content = STORAGE_TITLE + "，" + STORAGE_CONTENT;
                    break;
                case 6:
                    content = LOCATION_TITLE + "，" + LOCATION_CONTENT;
                    break;
                case 5:
                    content = RECORD_AUDIO_TITLE + "，" + RECORD_AUDIO_CONTENT;
                    break;
                case 7:
                    content = CONTACT_TITLE + "，" + CONTACT_CONTENT;
                    break;
                default:
                    content = null;
                    break;
            }
            title = PERMISS_TITLE;
            // Here the OK button opens the app's system settings page instead of requesting again.
            showPermissionsDialog(activity, title, content, cancel, ok, new DialogCallBack() {
                @Override
                public void callback() {
                    OpenPermissionPage(activity);
                }
            });
        }
    }

    /**
     * 检查指定的权限是否申请成功
     *
     * @param context    上下文
     * @param permission @Manifest.permission.xxx
     * @return 是否申请成功
     */
    public static boolean hasPermissions(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so every permission counts as
        // granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Calls Context.checkSelfPermission directly, which exists only from API 23, and the
        // version check above guards it.
        int res = context.checkSelfPermission(permission);
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查申请多个权限是否申请成功
     *
     * @param context   上下文
     * @param perms     要检查的权限
     * @return 是否申请成功
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... perms) {
        // Always return true for SDK < M, let the system deal with the permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Null context may be passed if we have detected Low API (less than M) so getting
        // to this point with a null context should not be possible.
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        // Returns false at the first permission not granted; an empty array returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 非异常重启时，检查权限是否全部已授予
     *
     * @return activity异常重启时返回false，否则返回权限是否全部已授予
     */
    public static boolean hasRefuse(Bundle savedInstanceState, @NonNull Context context, @NonNull @Size(min = 1) String... perms) {
        // Unlike hasPermissions there is no API level check, because
        // ContextCompat.checkSelfPermission handles older versions.
        if (savedInstanceState != null) {//savedInstanceState 异常时该参数不为空
            return false;//跳过
        }
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 重启应用（完全退出后启动启动页）
     */
    public static void hasRefuse(Bundle savedInstanceState, final Context context) {
        //参数是否已恢复时
        if (savedInstanceState != null) {//恢复
            // When the activity is being recreated from saved state, the app is restarted at
            // SplashActivity with NEW_TASK and CLEAR_TOP, and the flag keeps this to one restart.
            if (isRefuse) {//防止重复重启
                isRefuse = false;
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }

    }

    /**
     * An empty result array, such as an interrupted request, counts as failure; only index 0 is
     * inspected.
     */
    public static boolean isPermissionRequestSuccess(int[] grantResults) {
        return (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 去设置打开app
     */
    public static void OpenPermissionPage(Context context) {
        // The URI has the form "package:com.syrorel.educationcloud". NEW_TASK lets a non-Activity
        // context launch it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageName, (String) null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Run only when the OK button of a dialog built by showPermissionsDialog is clicked.
     */
    public interface DialogCallBack {
        void callback();
    }

    public interface CheckCallBack {
        void toDoCallback();

        void toRequestCallback(String[] permissionArr, int myCode);
    }

    /**
     * Run by onRequestPermissionsResult when the first grant result is PERMISSION_GRANTED.
     */
    public interface ResultCallBack {
        void resultCallBack();
    }

}
