/*
 * Shares a local file into a WeChat chat through the WeChat open SDK. It first checks that WeChat
 * is installed and that the file is at most 10 MB, showing a toast and returning when either check
 * fails. A separate helper reads a whole file into a byte array, or null on error.
 */
package com.syrorel.educationcloud.util;

import android.content.Context;

import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class WxShareUtils {


    /**
     *
     * @param context
     * @param appId 申请分享的微信APPID
     * @param fileAbsolutePath
     */
    public static void shareFile(Context context,String appId,String fileAbsolutePath) {
        IWXAPI api;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还没有安装微信");
            return;
        }
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes; File.length() returns 0 for a missing
        // path, so a nonexistent file passes this check.
        if (new File(fileAbsolutePath).length() > 10L * 1024 * 1024) {
            ToastUtil.show("文件超过10M,暂不支持");
            return;
        }
        WXFileObject fileObject = new WXFileObject();
        fileObject.filePath = fileAbsolutePath;
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        // The message title is the file name taken from the path.
        msg.title = FileUtil.getFileName(fileAbsolutePath);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the file to a chat session rather than to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }
    /**
     * 读取文件成为byte[]
     *
     * @param filePath
     * @return
     */
    public static byte[] inputStreamToByte(String filePath) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream outPut = new ByteArrayOutputStream();
            int len = 0;
            // Reads one byte per call until read() returns -1 at end of file.
            while (-1 != (len = in.read())) {
                outPut.write(len);
            }
            byte[] bytes = outPut.toByteArray();
            outPut.close();
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any exception, such as a missing file, so callers must handle null.
        return null;
    }


}
