package com.syrorel.educationcloud.ui.grow.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.syrorel.educationcloud.R;

import java.io.File;

/**
 * Picture loader handed to ImagePicker: draws a local picture file with Glide.
 */
public class GlideLoader implements ImageLoader {

    private final RequestOptions mOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_grow_place)
            .error(R.drawable.ic_grow_place);

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(new File(imagePath)).apply(mOptions).into(imageView);
    }
}
