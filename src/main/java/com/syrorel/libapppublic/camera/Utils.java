package com.syrorel.libapppublic.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Picture helpers for the camera screens.
 */
public class Utils {

    /**
     * A copy of the bitmap turned clockwise by the given degrees.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
