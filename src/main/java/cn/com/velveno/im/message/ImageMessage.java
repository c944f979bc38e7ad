/*
 * Represents an image chat message, either wrapped from an SDK message or built from a local file
 * path for sending. showMessage clears the row and stops after showing a revoke line if the
 * message was withdrawn. Otherwise it builds an ImageView 100dp high. While sending or after a
 * failed send, the image is a thumbnail decoded from the local file; after a successful send it is
 * loaded from the server URLs. The view is then placed in the bubble chosen by the base class, and
 * the send status is shown. getThumb downsamples the file and applies the EXIF rotation.
 */
package cn.com.velveno.im.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.velveno.core.app.BaseApplication;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.im.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;

import java.io.IOException;
import java.util.List;

public class ImageMessage extends Message {
    private static final String TAG = "ImageMessage";

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Defaults to a non-original image, level 1.
     */
    public ImageMessage(String path) {
        this(path, false);
    }


    /**
     * 构造一个图片消息
     *
     * @param path   图片的路径
     * @param isOrig 是否原图
     */
    public ImageMessage(String path, boolean isOrig) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        // Level 0 requests the original image; any other request uses level 1.
        elem.setLevel(isOrig ? 0 : 1);
        message.addElement(elem);
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }

        TIMImageElem e = (TIMImageElem) message.getElement(0);
        // A new view is made on every bind; clearView has already removed the one from the
        // previous bind.
        ImageView image = new ImageView(BaseApplication.getInstance());
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(context, 100)));
        // Any status other than these three leaves the view empty, but it is still added to the
        // bubble.
        switch (message.status()) {
            case SendFail:
            case Sending:
                image.setImageBitmap(getThumb(e.getPath()));
                break;
            case SendSucc:
                List<TIMImage> images = e.getImageList();
                // Both the thumbnail and the original load into the same ImageView, so their order
                // in the image list decides which request is issued last.
                for (TIMImage i : images) {
                    if (i.getType() == TIMImageType.Thumb) {

                        GlideImageLoader.load(context, i.getUrl(), image);
                    }
                    if (i.getType() == TIMImageType.Original) {

                        GlideImageLoader.load(context, i.getUrl(), image);
                    }
                }
                break;
        }

        getBubbleView(viewHolder).addView(image);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        if (revoke != null) {
            return revoke;
        }
        return BaseApplication.getInstance().getString(R.string.summary_image);
    }

    /**
     * @return 缩略图, 用于图片消息列表中显示
     */
    private Bitmap getThumb(String path) {
        // Target box: the longer side of the thumbnail is scaled to 198 pixels.
        int THUMB_SIZE = 198;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read; an unreadable file reports a
        // non-positive size and gives a null thumbnail.
        BitmapFactory.decodeFile(path, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }

        int w = THUMB_SIZE;
        int h = THUMB_SIZE;

        // Keeps the aspect ratio. For example, 4000×3000 gives w=198 and h=3000*198/4000=148.
        if (width > height) {
            h = height * THUMB_SIZE / width;
        } else {
            w = width * THUMB_SIZE / height;
        }

        // Finds the largest power-of-two sample size that keeps the decode above the target. For
        // 4000×3000, the halves are 2000 and 1500. be goes 2, 4, 8, 16, then stops because
        // 1500/16=93 is not above 148. The file is decoded at 250×187.
        int be = 1;
        if (height > h || width > w) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / be > h && halfWidth / be > w) {
                be *= 2;
            }
        }
        try {
            opts.inSampleSize = be;
            // Turned back off so that this second decode produces pixels instead of only bounds.
            opts.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();

            /* 按 EXIF 方向旋转 */
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                return null;
            }
            // Reading EXIF can throw IOException, and that case returns a null thumbnail.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only 90, 180 and 270 degree rotations are applied; other orientations are drawn as
            // stored.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
            }
            // With no rotation, the matrix is the identity and this simply copies the sampled
            // bitmap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return null;
        }
    }
}
