/*
 * Binds each PendPicBean to a zoomable PhotoView page and loads its image through Glide, showing a
 * loading indicator until the load settles. convert picks the source from the item: an "album"
 * source is read as a local File path, and anything else as a URL, which goes through
 * GlideImageLoader with its default options. Both paths get a PreviewRequestListener that holds
 * the row's holder and the view's attacher. When the load ends, the listener hides pb_loading and,
 * on success, refreshes the attacher.
 */
package com.syrorel.educationcloud.ui.grow.preview;

import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PendPicBean;

import java.io.File;
import java.util.ArrayList;

import me.panpf.sketch.SketchImageView;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewAdapter extends BaseQuickAdapter<PendPicBean, BaseViewHolder> {
    private PhotoViewAttacher.OnPhotoTapListener onViewTapListener;

    public ImagePreviewAdapter(@Nullable ArrayList<PendPicBean> pendPicBeans, PhotoViewAttacher.OnPhotoTapListener onViewTapListener) {
        super(R.layout.item_sweepcode_image_preview, pendPicBeans);
        this.onViewTapListener = onViewTapListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, PendPicBean item) {
        PhotoView photoView = helper.getView(R.id.iv_image_preview);
        SketchImageView schoolCardView = helper.getView(R.id.iv_image_preview_schoolcard);
        // The boolean is the visible flag: true here shows the spinner at bind time, and false in
        // the listener hides it again.
        helper.setGone(R.id.pb_loading,true);
        // Both image views are reset on every bind, so a reused holder starts from the same state
        // whatever it showed before.
        schoolCardView.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
        // One attacher is kept per view and reused on each bind so that the listener can call
        // update() when the image arrives, and zoom bounds then match the new drawable.
        Object attacherTag = photoView.getTag(R.id.iv_image_preview);
        PhotoViewAttacher photoViewAttacher = attacherTag instanceof PhotoViewAttacher
                ? (PhotoViewAttacher) attacherTag : new PhotoViewAttacher(photoView);
        photoView.setTag(R.id.iv_image_preview, photoViewAttacher);
        // Wraps the preview path with an empty header set; only the non-album branch uses it.
        GlideUrl glideUrl = new GlideUrl(item.getPreviewPath(), new LazyHeaders.Builder().build());

        // Comparing from the constant side means a null source falls into the URL branch instead
        // of throwing.
        if ("album".equals(item.getSource())) {
            Glide.with(mContext).load(new File(item.getPreviewPath())).
                    addListener(new PreviewRequestListener(helper,photoViewAttacher)).into(photoView);
        } else {
            GlideImageLoader.load(mContext, glideUrl, photoView, new PreviewRequestListener(helper,photoViewAttacher), GlideImageLoader.defaultRequestOptions());

        }


    }

    /**
     * Both callbacks return false, so Glide still does its own handling afterwards: it sets the
     * drawable on success or the error drawable on failure.
     */
    class PreviewRequestListener implements RequestListener {
        private BaseViewHolder helper;
        private PhotoViewAttacher photoViewAttacher;


        PreviewRequestListener( BaseViewHolder baseViewHolder, PhotoViewAttacher photoViewAttacher) {
            this.helper = baseViewHolder;
            this.photoViewAttacher = photoViewAttacher;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
            helper.setGone(R.id.pb_loading,false);
            // Tells the user the image failed to load; the spinner is already hidden, so the page
            // stays empty.
            ToastUtil.show("图片加载失败");
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            helper.setGone(R.id.pb_loading,false);
            photoViewAttacher.update();
            return false;
        }
    }

}
