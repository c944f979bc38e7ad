/*
 * Stand-in for ImagePicker (com.lcw.library.imagepicker.utils.ImageLoader): the app's way of
 * drawing a picture file into the picker's image views.
 */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
