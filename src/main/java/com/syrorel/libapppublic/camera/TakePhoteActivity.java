package com.syrorel.libapppublic.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.com.velveno.core.provider.FileProviderUtil;
import cn.com.velveno.core.utils.FileUtil;

import java.io.File;

/**
 * Takes a photo of a wrong question with the camera app and hands its path back to the caller
 * (result code 100, extra "path"), which opens the label screen. Nothing comes back when the
 * photo is cancelled.
 */
public class TakePhoteActivity extends Activity {
    private static final int TAKE_PHOTO = 1;
    private static final String KEY_PATH = "photo_path";

    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera app is already open; keep waiting for its result.
            mPhotoPath = savedInstanceState.getString(KEY_PATH);
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        mPhotoPath = new File(dir, "wrong_question_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Uri uri = FileUtil.getUriByPath(FileProviderUtil.FILE_PROVIDER, mPhotoPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && new File(mPhotoPath).exists()) {
            setResult(100, new Intent().putExtra("path", mPhotoPath));
        }
        finish();
    }
}
