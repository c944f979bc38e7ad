/*
 * A lazily created singleton that fetches temporary STS credentials on a background thread, builds
 * an OSS client from them, and uploads local files synchronously to the bucket under the
 * server-given upload prefix. `init` must have finished before `uploadFile`; until then `mOSS` is
 * null and uploads return "". The public `uploadFile` stores the path and the retry budget in
 * instance fields, which the private overload reads. On a service error, the private overload
 * re-runs `init`, waits for that thread, and tries once more.
 */
package com.syrorel.educationcloud.ui.grow.helper;

import android.util.Log;

import cn.com.velveno.core.app.AppConfig;
import cn.com.velveno.core.base.response.BaseResponse;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.OssBean;

import java.io.IOException;

public class OssHelper {
    private static OssHelper sOssHelper;

    private String mBucketName;
    private String mUploadUrl;
    private String mUploadPath;
    private String mDownPath;
    /**
     * Retries left for the current upload; the public `uploadFile` sets it to 1, allowing at most
     * one retry per call.
     */
    private int mCountError = 0;

    public static OssHelper getInstance() {
        if (sOssHelper == null) {
            synchronized (OssHelper.class) {
                if (sOssHelper == null) {
                    sOssHelper = new OssHelper();
                }
            }
        }
        return sOssHelper;
    }

    private OSS mOSS;
    /**
     * Volatile so the retry path joins the thread most recently started by `init`.
     */
    private volatile Thread mInitThread;

    /**
     * A blocking `execute` on the caller's thread, which is `init`'s background thread. Returns
     * null for a null body, a non-zero code or any exception.
     */
    private OssBean getAliyToken() {
        try {
            BaseResponse<OssBean> response = (BaseResponse) ApiCreator.getInstance().getSchoolService().getAliyToken()
                    .execute().body();
            if (response != null && response.getCode() == 0) {
                return response.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //阿里云init
    public void init() {
        // Each call starts a new thread. If the token fetch fails, `mOSS` keeps whatever it held
        // before, possibly null. The client uses 15-second timeouts, up to 5 concurrent requests
        // and 2 SDK-level retries.
        mInitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                OssBean bean = getAliyToken();
                if (bean != null) {
                    try {
                        mBucketName = bean.getBucketName();
                        mUploadUrl = bean.getUploadUrl();
                        String endPoint = bean.getEndpoint();
                        String accessKey = bean.getAccessKeyId();
                        String secretKey = bean.getAccessKeySecret();
                        String token = bean.getToken();
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, secretKey, token);
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000);
                        conf.setSocketTimeout(15 * 1000);
                        conf.setMaxConcurrentRequest(5);
                        conf.setMaxErrorRetry(2);
                        OSS oss = new OSSClient(AppConfig.getApplicationContext(), endPoint, credentialProvider, conf);
                        mOSS = oss;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mInitThread.start();
    }

    /**
     * 上传图片
     *
     * @param uploadPath 本地图片路径
     * @return 上传后的图片path
     */
    public String uploadFile(String uploadPath) {
        // The path goes into a field because the private overload and its retry read it from
        // there. Any exception, such as a null path, ends in "".
        mUploadPath = uploadPath;
        mCountError = 1;
        try {
            return uploadFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String uploadFile() {
        if (mOSS == null) {
            return "";
        }
        // The object key is the upload prefix plus the last path segment. For example, prefix
        // "grow/" and "/sdcard/DCIM/a.jpg" give "grow/a.jpg"; that key is what the caller receives
        // on success.
        String fileName = mUploadUrl + mUploadPath.substring(mUploadPath.lastIndexOf("/") + 1);
        PutObjectRequest put = new PutObjectRequest(mBucketName, fileName, mUploadPath);
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        // The text after the last '.' is used, so "a.JPG" gives "JPG" and then image/jpeg. A path
        // with no '.' passes the whole path and falls to the default type.
        metadata.setContentType(contentType(mUploadPath.substring(mUploadPath.lastIndexOf(".") + 1)));
        try {
            // If the file cannot be read for the MD5, the upload still proceeds without it.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(mUploadPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        try {
            // `putObject` blocks until the OSS service answers. A `ClientException`, such as a
            // network error, returns "" without a retry.
            mOSS.putObject(put);
            return fileName;
        } catch (ClientException e) {
            // 本地异常如网络异常等
            e.printStackTrace();
        } catch (ServiceException e) {
            // 服务异常
            Log.e("RequestId", e.getRequestId());
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
            // With the budget at 1, the first service error retries; the second finds 0 and
            // returns "".
            if (mCountError > 0) {
                mCountError--;
                // init() only starts a background token refresh. Wait for it to finish so the
                // retry below uses the refreshed client.
                init();
                try {
                    mInitThread.join();
                } catch (InterruptedException ie) {
                    // Restores the interrupt flag so callers further up can still see it.
                    Thread.currentThread().interrupt();
                    return "";
                }
                return uploadFile();
            }
        }
        return "";
    }

    /**
     * Maps a lowercased file extension to a MIME type; any extension not listed maps to
     * `application/octet-stream`.
     */
    private static String contentType(String type) {
        String contentType = "application/octet-stream";
        switch (type.toLowerCase()) {
            case "bmp":
                contentType = "image/bmp";
                break;
            case "gif":
                contentType = "image/gif";
                break;
            case "png":
                contentType = "image/png";
                break;
            case "jpeg":
            case "jpg":
                contentType = "image/jpeg";
                break;
            case "html":
                contentType = "text/html";
                break;
            case "txt":
                contentType = "text/plain";
                break;
            case "vsd":
                contentType = "application/vnd.visio";
                break;
            case "ppt":
            case "pptx":
                contentType = "application/vnd.ms-powerpoint";
                break;
            case "doc":
            case "docx":
                contentType = "application/msword";
                break;
            case "xml":
                contentType = "text/xml";
                break;
            case "mp4":
                contentType = "video/mp4";
                break;
            default:
                break;
        }
        return contentType;
    }
}
