/*
 * Redraws a Glide bitmap through a clamped bitmap shader as a rounded rectangle, rounding all four
 * corners or only the top two. The output keeps the source's own width and height and is drawn
 * into a pooled ARGB_8888 bitmap with alpha, so the cut corners are transparent. Radius and corner
 * type are the only state. equals, hashCode and the disk-cache key all come from them, so
 * instances with the same pair count as the same transformation.
 */
package cn.com.velveno.core.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：按 CornerType 把所选的角裁成半径 radius（px）的圆角
 */
public class RoundCornersTransformation extends BitmapTransformation {

    private static final String ID = "cn.com.velveno.core.imageloader.RoundCornersTransformation";

    private final int mRadius;
    private final CornerType mCornerType;

    public enum CornerType {
        /**
         * 四个角
         */
        ALL,
        /**
         * 上面两个角
         */
        TOP
    }

    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        this.mRadius = radius;
        this.mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Painting with the shader shows the source's pixels only inside the rounded shape, which
        // leaves the corners empty.
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // For TOP, the bottom band of height radius is repainted as a plain rectangle. With height
        // 100 and radius 20 it fills y 80 to 100, and Math.max keeps the top at 0 when the radius
        // exceeds the height.
        if (mCornerType == CornerType.TOP) {
            // Square off the bottom corners again.
            canvas.drawRect(new RectF(0, Math.max(0, height - mRadius), width, height), paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and type name enter the key, so radius 8 with TOP hashes ID + "8TOP" and
        // differently configured results do not share cache entries.
        messageDigest.update((ID + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornersTransformation
                && ((RoundCornersTransformation) o).mRadius == mRadius
                && ((RoundCornersTransformation) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 10 + mCornerType.ordinal();
    }
}
