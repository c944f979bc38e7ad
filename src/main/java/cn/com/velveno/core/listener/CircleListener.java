/*
 * Glide listener that saves the loaded drawable and shows it on a CircleImageView only if the
 * view's tag still equals this url; each new listener re-tags the view, so older ones go stale.
 */
package cn.com.velveno.core.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import cn.com.velveno.core.views.CircleImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CircleListener implements RequestListener<Drawable> {
    private String url;

    private CircleImageView imageView;

    private Drawable resource;

    public CircleListener(CircleImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
        // The view remembers its latest url, so an older load finishing late is not shown.
        imageView.setTag(url);
    }

    public Drawable getResource() {
        return resource;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.resource = resource;
        // A null tag also lets the image through; a view re-tagged to another url only has the
        // drawable saved.
        if (this.imageView.getTag() == null || this.url.equals(this.imageView.getTag())) {
            this.imageView.setImageDrawable(resource);
        }
        // False leaves Glide to deliver the drawable to its target too.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        // Failures are ignored; false leaves them to Glide.
        return false;
    }

}
