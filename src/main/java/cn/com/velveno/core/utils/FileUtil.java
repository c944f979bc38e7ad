/*
 * Manages the app's folders on external storage and helps with paths, sizes, cleanup and opening
 * files in other apps. The folder paths are built from ROOT_DIR once, when the class loads.
 * Opening a file takes two calls: getFileIntent builds a VIEW intent with a MIME type from the
 * extension and a file or content Uri chosen by API level, and openFileByIntent starts it.
 */
package cn.com.velveno.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.com.velveno.core.app.AppConfig;
import cn.com.velveno.core.provider.FileProviderUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件工具。目录常量均以 "/" 结尾，可直接拼接文件名。
 */
public class FileUtil {

    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SchoolApp/";
    /**
     * 保存到相册的图片
     */
    public static final String PHOTO_SAVE_DIR = ROOT_DIR + "photo/";
    /**
     * 作业附件、作业音视频缓存
     */
    public static final String HOMEWORK_CACHE_DIR = ROOT_DIR + "homework/";
    /**
     * 下载的安装包
     */
    public static final String APK = ROOT_DIR + "apk/";
    /**
     * 临时文件（压缩图片、语音等）
     */
    public static final File TEMP_CACHE_DIR = new File(ROOT_DIR + "temp/");

    static {
        // Runs once at class load so the temp folder exists before any caller writes there.
        TEMP_CACHE_DIR.mkdirs();
    }

    /**
     * 临时文件类型
     */
    public enum FileType {
        AUDIO
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    /**
     * 在 dir 下创建（如不存在）名为 name 的文件，目录不存在时一并创建
     */
    public static File createFileByAllPath(String dir, String name) {
        File file = new File(dir, name);
        // Parent folders are made first because createNewFile fails when the directory is missing.
        // An existing file is left as it is and returned.
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 在 TEMP_CACHE_DIR 下新建临时文件；name 为空时自动命名
     */
    public static File getTempFile(FileType type, String name) {
        TEMP_CACHE_DIR.mkdirs();
        try {
            if (name == null || name.length() == 0) {
                // createTempFile picks a unique name such as "audio_<random>.tmp"; the null suffix
                // gives ".tmp".
                return File.createTempFile(type.name().toLowerCase() + "_", null, TEMP_CACHE_DIR);
            }
            File file = new File(TEMP_CACHE_DIR, name);
            file.createNewFile();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // On failure a timestamped path is returned without creating the file, so callers
            // still get a File object.
            return new File(TEMP_CACHE_DIR, type.name().toLowerCase() + "_" + System.currentTimeMillis());
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children go first because File.delete cannot remove a directory that still has entries.
        // listFiles is null for a plain file, which ends the recursion. Only the top-level delete
        // result is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * 删除目录下最后修改时间早于 days 天前的文件
     */
    public static void delTimeFile(String dir, int days) {
        if (dir == null) {
            return;
        }
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        // 24L makes the product a long. For example, 30 days is 2,592,000,000 ms, which is past
        // the int limit. Only direct entries are checked, and an old directory is deleted with all
        // its contents.
        long limit = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        for (File file : files) {
            if (file.lastModified() < limit) {
                deleteFile(file);
            }
        }
    }

    /**
     * 路径或 URL 最后一个 "/" 之后的部分
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // With no "/" lastIndexOf gives -1, so the +1 returns the whole string.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 扩展名（不含 "."，大小写不变），没有时为 ""
     */
    public static String getExtension(String path) {
        // Working on the name alone keeps a dot in a folder name from counting as the extension.
        // For example, "a.b/c" gives "" and "x.tar.gz" gives "gz".
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * 字节数转为可读大小，例如 1536 为 "1.50KB"
     */
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            // For example, 5242880 bytes is 5 × 1024² and gives "5.00MB".
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * 通知媒体库扫描该文件，使其出现在相册中
     */
    public static void refreshPath(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        AppConfig.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Uri 对应的文件路径：file 为其路径，content 从 MediaStore 的 DATA 列读取；读不到时为 null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if ("content".equals(scheme)) {
            // Only the DATA column is requested. A provider that does not supply it gives index
            // -1, which falls through to null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            return cursor.getString(index);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * 文件的 content:// Uri，由 authority 对应的 FileProvider 提供
     */
    public static Uri getUriByPath(String authority, String path) {
        return FileProvider.getUriForFile(AppConfig.getApplicationContext(), authority, new File(path));
    }

    /**
     * 用其他应用打开文件的 Intent，MIME 按扩展名判断
     */
    public static Intent getFileIntent(String path) {
        return getFileIntent(path, FileProviderUtil.FILE_PROVIDER);
    }

    /**
     * 用其他应用打开文件的 Intent；Android 7.0 起通过 authority 对应的 FileProvider 授权读取
     */
    public static Intent getFileIntent(String path, String authority) {
        File file = new File(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path).toLowerCase());
        if (mime == null) {
            mime = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from an application context as well as from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = getUriByPath(authority, file.getAbsolutePath());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, mime);
        return intent;
    }

    /**
     * 启动打开文件的 Intent
     *
     * @param showToast 没有能打开该文件的应用时是否提示
     */
    public static void openFileByIntent(Context context, Intent intent, boolean showToast) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (showToast) {
                ToastUtil.show("没有可以打开此文件的应用");
            }
        }
    }
}
