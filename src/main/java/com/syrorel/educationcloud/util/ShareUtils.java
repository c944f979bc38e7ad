/*
 * Lets the user share a file, plain text or a link to QQ or WeChat. showConfirmDialog offers one
 * button per app, checks that the app is installed, and calls share. For QQ, share uses the QQ SDK
 * for links or otherwise a system send chooser limited to the QQ package; for WeChat it hands off
 * to shareFileToWx, which builds an SDK request to a chat. bmpToByteArray turns the link thumbnail
 * into JPEG bytes, and nothing is kept between calls.
 */
package com.syrorel.educationcloud.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.app.AppConfig;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.syrorel.educationcloud.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/**
 * Description: 分享
 */
public class ShareUtils {
    /**
     * 微信包名
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    /**
     * QQ包名
     */
    public static final String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";

    /**
     * 分享的文件
     */
    public static final String TYPE_FILE = "file";
    /**
     * 分享的文本消息
     */
    public static final String TYPE_TEXT = "text";
    /**
     * 微信分享 缩略图边长
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Scans the installed package list linearly for an exact package-name match and returns false
     * when the list is null.
     */
    public static boolean isInstallApp(Context context, String packName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packlist = pm.getInstalledPackages(0);
        if (packlist != null) {
            for (int i = 0; i < packlist.size(); i++) {
                PackageInfo pak = packlist.get(i);
                if (packName.equals(pak.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示分享弹框
     *
     * @param filePath 要分享的文件路径或文本
     * @param type     分享类型
     * @param isLink   是否以链接方式分享
     */
    public static void showConfirmDialog(Context context, String filePath, String type, boolean isLink) {
        int[] arrayInt = new int[]{R.id.volume_but_qq, R.id.volume_but_wx};
        final AppDialog dialog = new AppDialog(context, R.layout.dialog_volume_send, arrayInt,
                ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3,
                true);
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog clickedDialog, View v) {
                // Each button first checks that its app is installed and shows a toast instead of
                // sharing when it is not.
                if (v.getId() == R.id.volume_but_qq) {
                    if (isInstallApp(context, PACKAGE_MOBILE_QQ)) {
                        share(context, filePath, PACKAGE_MOBILE_QQ, type, isLink);
                    } else {
                        ToastUtil.show("您需要安装QQ客户端");
                    }
                } else if (v.getId() == R.id.volume_but_wx) {
                    if (isInstallApp(context, PACKAGE_WECHAT)) {
                        share(context, filePath, PACKAGE_WECHAT, type, isLink);
                    } else {
                        ToastUtil.show("您需要安装微信客户端");
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * @param context      上下文
     * @param destFilePath 目标文件路径：要分享的文件的具体路径
     * @param packageName  包名
     * @param type         分享类型
     * @param isLink       是否以链接方式分享
     */
    public static void share(Context context, String destFilePath, String packageName, String type, boolean isLink) {
        if (packageName.equals(PACKAGE_MOBILE_QQ)) {
            // Link shares go through the QQ SDK with destFilePath as the target URL, and the
            // return skips the intent path.
            if (isLink) {
                shareFileToQQ(context, "YOUR_QQ_APP_ID", destFilePath);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (TYPE_FILE.equals(type)) {
                // From API 24 the file is exposed through a FileProvider URI whose authority is
                // the app package plus ".file.sharefileprovider"; older versions pass a plain file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(context, AppConfig.getApplicationContext().getPackageName() + ".file.sharefileprovider",
                            new File(destFilePath));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM,
                            Uri.fromFile(new File(destFilePath)));
                }
                intent.setType("*/*");
            } else if (TYPE_TEXT.equals(type)) {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.putExtra(Intent.EXTRA_TEXT, destFilePath);
            }

            // setPackage limits the send to QQ, and createChooser wraps it with a title.
            intent.setPackage(packageName);
            context.startActivity(Intent.createChooser(intent, "分享到:"));
        } else if (packageName.equals(PACKAGE_WECHAT)) {
            String WX_APPID = "YOUR_WX_APP_ID";  //appId
            shareFileToWx(context, WX_APPID, destFilePath, type, isLink);
        }
    }

    /**
     * 分享 文件给QQ
     *
     * @param context 上下文
     * @param appID   申请QQ分享的appID
     */
    public static void shareFileToQQ(Context context, String appID, String destFilePath) {
        // A new Tencent instance is created on every share, and context must be an Activity
        // because of the cast below.
        Tencent mTencent = Tencent.createInstance(appID, context);
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "我刚刚分享了一则\"成长\"内容");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "点击下载文档");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, destFilePath);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        // The listener ignores completion, error, cancel and warning results.
        mTencent.shareToQQ((Activity) context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * @param context      上下文
     * @param appID        申请微信分享的appId
     * @param destFilePath 目标文件路径：要分享的文件的具体路径
     */
    public static void shareFileToWx(Context context, String appID, String destFilePath, String type, boolean isLink) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appID);
        boolean isWxInstalled = api.isWXAppInstalled();
        if (!isWxInstalled) {
            ToastUtil.show("您还没有安装微信");
            return;
        }
        // A null or empty path returns silently, after the WeChat install check.
        if (destFilePath == null || destFilePath.length() == 0) {
            return;
        }
        if (TYPE_FILE.equals(type)) {
            File file = new File(destFilePath);
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; File.length() returns 0 for a
            // missing file, so a missing file passes this check.
            if (file.length() > 10 * 1024 * 1024) {
                ToastUtil.show("文件超过10M,暂不支持");
                return;
            }
            WXFileObject wxFileObject = new WXFileObject();
            // 设置文件路径
            wxFileObject.filePath = destFilePath;
            // 初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(wxFileObject);
            msg.title = FileUtil.getFileName(destFilePath);
            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds, as a string, tags the request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends every message built here to a chat session.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            api.sendReq(req);
        } else if (TYPE_TEXT.equals(type)) {
            if (isLink) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = destFilePath;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "我刚刚分享了一则\"成长\"内容";
                msg.description = "点击下载文档";
                // The drawable is scaled to a 150x150 thumbnail and then recycled; the scaled
                // bitmap is recycled by bmpToByteArray after compression.
                Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_share_wx);
                Bitmap bmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                thumb.recycle();
                msg.thumbData = bmpToByteArray(bmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            } else {
                // 发送文字:
                // 初始化WXTextObject
                WXTextObject textObj = new WXTextObject();
                // Both the text object and the message description carry the same text.
                textObj.text = destFilePath;
                // 注意这个msg是WXMediaMessage
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = destFilePath;
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // This transaction string is "text" followed by the current milliseconds, unlike
                // the plain timestamps used above.
                req.transaction = TYPE_TEXT + System.currentTimeMillis();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // 调用api接口发送数据到微信
                api.sendReq(req);

            }
        }

    }

    /**
     * Compresses as JPEG at quality 100, recycles the bitmap only when asked, and prints any close
     * error while still returning the bytes.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
