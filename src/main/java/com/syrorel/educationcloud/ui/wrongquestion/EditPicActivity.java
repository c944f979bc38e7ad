/*
 * Downloads a wrong question's image, lets the user rotate and crop it, saves the crop as a JPEG
 * in the photo directory and the gallery, and uploads it through EditPicPresenter. The
 * WrongQuestionListBean injected under "item_list" must be set before onBindView and lazyLoad run,
 * because they read its name, image path and id. The bitmap field holds the current image:
 * downloadImage fills it, the rotate button replaces it, and onDestroy recycles it. A progress
 * dialog covers the download and the upload. After a successful upload, WrongQuestionActivity
 * opens with the path the server returned.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.edmodo.cropper.CropImageView;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.DownloadHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;
import com.syrorel.libapppublic.camera.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@Route(path = EditPicActivity.path)
public class EditPicActivity extends BaseMvpActivity<EditPicPresenter> implements View.OnClickListener , EditPicView{
    //自动注入
    @Autowired(name = "item_list")
    WrongQuestionListBean bean;

    /**
     * Route path registered with ARouter; callers navigate here by this exact string, so it must
     * match theirs.
     */
    public static final String path = "/WrongQuestion/EDitPicActivity";

    //图库的URI
    public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    //图片保存到本地的路径
    public static final String PATH = FileUtil.PHOTO_SAVE_DIR;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.CropImageView)
    CropImageView mCropImageView;

    @BindView(R.id.btn_editpic_ok)
    ImageView mOk;

    //旋转
    @BindView(R.id.btn_editpic_rotate)
    ImageView mRotate;

    /**
     * Current image shown in the crop view. It stays null until the download decodes, and stays
     * null if decoding fails.
     */
    private Bitmap bitmap;

    /**
     * Created in onBindView. downloadImage and the upload callbacks dismiss it, so they rely on
     * onBindView having run first.
     */
    private ProgressHUD mProgressHUD;

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    protected EditPicPresenter createPresenter() {
        return new EditPicPresenter(this);
    }

    @Override
    public void onBindView() {
        mCropImageView.setGuidelines(2);
        String topicName;
        // Names shorter than 11 characters show in full. Longer ones keep their first 9 characters
        // plus "...", so a 12-character name becomes 9 characters and an ellipsis.
        if (bean.getWrongQuestionName() == null) {
            topicName = "";
        } else if (bean.getWrongQuestionName().length() < 11) {
            topicName = bean.getWrongQuestionName();
        } else {
            topicName = bean.getWrongQuestionName().substring(0, 9) + "...";
        }
        TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, topicName);
        titleLayout.setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int id) {
                switch (id) {
                    case 0:
                        finish();
                        break;
                }
            }
        });
        mOk.setOnClickListener(this);
        mRotate.setOnClickListener(this);
        //进度提示
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
    }

    @Override
    public void lazyLoad() {
        downloadImage();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_pic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Rotation replaces the stored bitmap, so each tap builds on the previous result
            // rather than on the downloaded image.
            case R.id.btn_editpic_rotate:
                bitmap = Utils.rotate(bitmap, 90);
                mCropImageView.setImageBitmap(bitmap);
                break;
            // Upload flow: crop, save locally under a time-based name, then upload that file. The
            // dialog stays up until success or fail dismisses it.
            case R.id.btn_editpic_ok:
                ProgressHUD.show(this, "上传中...", false, false, mProgressHUD);
                //剪切完成的图片文件
                Bitmap bit = mCropImageView.getCroppedImage();
                //获得当前时间为文件命名
                long dateTaken = System.currentTimeMillis();
                //文件名
                String filename = DateFormat.format("yyyy-MM-dd kk.mm.ss", dateTaken).toString() + ".jpg";
                // The same string serves as title and as file name. A null Uri means the file
                // could not be written or the gallery insert failed, and then no upload is sent.
                if (insertImage(getContentResolver(),//得到ContentResolver对象
                        filename,//文件名
                        dateTaken,
                        PATH,//路径
                        filename,//文件名
                        bit, //Bitmap
                        null) == null) {
                    fail("图片保存失败");
                    break;
                }
                // The upload reads the file just written, whose path is PATH joined directly to
                // the name.
                mPresenter.updateFile(bean.getId(), PATH + filename);
                break;
        }
    }

    /**
     * The file is saved under PHOTO_SAVE_DIR using the last URL segment as its name. After a
     * failure it shows the message and closes the screen.
     */
    private void downloadImage() {
        ProgressHUD.show(this, "图片加载中...", false, false, mProgressHUD);
        // getFileName of the URL is used as the saved name, in the refresh and in the decode, so
        // all three resolve to the same file.
        DownloadHelper.downloadFile(bean.getWrongQuestionImgPath(), FileUtil.PHOTO_SAVE_DIR, getFileName(bean.getWrongQuestionImgPath()), new FileDownloadObserver() {
            @Override
            public void onDownloadSuccess(Object o) {
                FileUtil.refreshPath(FileUtil.PHOTO_SAVE_DIR + getFileName(bean.getWrongQuestionImgPath()));
                mProgressHUD.dismiss();
                bitmap = BitmapFactory.decodeFile(FileUtil.PHOTO_SAVE_DIR + getFileName(bean.getWrongQuestionImgPath()));
                // If decoding fails, bitmap stays null and nothing is shown, though the dialog has
                // already closed.
                if (bitmap != null) {
                    // Images of at most 480x640 are scaled up to cover the screen before display;
                    // larger ones are shown as they are.
                    if (bitmap.getWidth() <= 480 && bitmap.getHeight() <= 640) {
                        bitmap = getBitmap(bitmap);
                        mCropImageView.setImageBitmap(getBitmap(bitmap));
                    } else {
                        mCropImageView.setImageBitmap(bitmap);
                    }
                }

            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                showPromptMessage(throwable.getMessage());
                mProgressHUD.dismiss();
                finish();
            }

            @Override
            public void onProgress(long l, long l1) {

            }
        });
    }

    /**
     * Scales the image up so it covers the screen. Each axis gets screen size divided by bitmap
     * size only when the bitmap is smaller on that axis, and 1 otherwise; the larger of the two
     * factors is applied to both axes to keep the aspect ratio. Because every factor is at least
     * 1, it never shrinks. Example: 400x600 on a 1080x1920 screen gives 2.7 and 3.2, so the scale
     * is 3.2 and the result is 1280x1920.
     */
    public Bitmap getBitmap(Bitmap bitmap) {
        WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleWidth = 1;
        float scaleHeight = 1;
        if (bitmapWidth < screenWidth) {
            scaleWidth = (float) screenWidth / bitmap.getWidth();
        }
        if (bitmapHeight < screenHeight) {
            scaleHeight = (float) screenHeight / bitmap.getHeight();
        }
        //取较大的缩放比例
        float scale = scaleWidth;
        if (!(scaleWidth > scaleHeight)) {
            scale = scaleHeight;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Returns the text after the last '/'. Returns an empty string when there is no slash or the
     * last one is at index 0 or 1, and also when the string ends in '/'. "dir/sub/a.jpg" gives
     * "a.jpg", while "/a.jpg" gives "".
     */
    public static String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        String filename = "";
        if (start > 1) {
            filename = pathandname.substring(start + 1);
        }
        return filename;
    }

    //保存图片文件到指定路径并插入图库返回Uri

    /**
     * @param cr     ContentResolver
     * @param title  自定义的标题
     * @param t      时间：用于排序和查询
     * @param pPath  位置
     * @param pName  文件名
     * @param source Bitmap源
     * @param b      byte[]源  这两个源只选一种
     * @return 插入图库后的Uri，写入失败时为null
     */
    private Uri insertImage(ContentResolver cr, String title, long t, String pPath, String pName, Bitmap source, byte[] b) {
        // Full path stored in the gallery row's DATA column.
        String url = pPath + pName;
        OutputStream imgOut = null;
        File imgFile;
        try {
            // A directory that cannot be created surfaces below as an IOException from
            // createNewFile, and the method then returns null.
            imgFile = new File(pPath);
            if (!imgFile.exists()) {
                imgFile.mkdirs();
            }
            File file = new File(pPath, pName);
            //文件已存在时不再写入，直接插入图库
            if (file.createNewFile()) {
                imgOut = new FileOutputStream(file);//根据文件和路径生成输出流
                // When both sources are given, the Bitmap is used; it is written as a JPEG at
                // quality 100.
                if (source != null) {
                    source.compress(Bitmap.CompressFormat.JPEG, 100, imgOut);//写入文件
                } else {
                    imgOut.write(b);
                }
            }
        } catch (FileNotFoundException e) {
            // Either exception returns null before the gallery insert, so the caller treats it as
            // a failed save.
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed whether or not the write succeeded, and errors from close are
            // ignored.
            try {
                if (imgOut != null) {
                    imgOut.close();
                }
            } catch (Throwable e) {
            }
        }

        // The row's DATA column points at the written path; cr.insert returns the new row's Uri,
        // or null.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, pName);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, t);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATA, url);
        return cr.insert(IMAGE_URI, values);
    }

    @Override
    public void success(String picPath) {
        mProgressHUD.dismiss();
        Intent intent = new Intent(this, WrongQuestionActivity.class);
        intent.putExtra("picpath", picPath);
        startActivity(intent);
    }

    @Override
    public void fail(String errMsg) {
        showPromptMessage(errMsg);
        mProgressHUD.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Only the current bitmap is recycled; it is null if the download never decoded.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }
}
