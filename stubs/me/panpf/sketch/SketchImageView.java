/*
 * Stand-in for Sketch (me.panpf.sketch.SketchImageView): an ImageView whose displayImage hands the
 * URL to Glide. There is no zoom: setZoomEnabled and the ImageZoomer's calls do nothing.
 */
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.zoom.ImageZoomer;

public class SketchImageView extends ImageView {
    private final DisplayOptions mOptions = new DisplayOptions();
    private final ImageZoomer mZoomer = new ImageZoomer();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayImage(String uri) {
        Glide.with(getContext()).load(uri).into(this);
    }

    public DisplayOptions getOptions() {
        return mOptions;
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public ImageZoomer getZoomer() {
        return mZoomer;
    }
}
