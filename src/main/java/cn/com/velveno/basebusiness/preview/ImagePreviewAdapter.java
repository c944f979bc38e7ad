/*
 * Binds image URLs into the pages of a preview list, choosing the viewer by a type fixed at
 * construction. Type 0 loads into a PhotoView through Glide with a tap listener. Type 100 uses a
 * zoomable Sketch view that can also decode GIFs. Type 200 loads into a PhotoView through Glide
 * with a bearer token header. Each bind first shows the loading spinner. For types 0 and 200 the
 * inner PreviewRequestListener hides it when Glide finishes or fails; any other type hides it
 * right after the load starts.
 */
package cn.com.velveno.basebusiness.preview;

import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.basebusiness.R;
import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.panpf.sketch.Sketch;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  /**
   * Attached to the photo view only in the type 0 branch.
   */
  private uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener onViewTapListener;

  private int type;

  /**
   * Sent in the Authorization header only by the type 200 branch.
   */
  private String token;

  public ImagePreviewAdapter(int type, @Nullable List<String> data,String token,
                             uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener onViewTapListener) {
    super(R.layout.item_image_preview, data);

    this.onViewTapListener = onViewTapListener;

    this.type = type;

    this.token = token;

  }

  @Override
  protected void convert(BaseViewHolder helper, String url) {

    uk.co.senab.photoview.PhotoView photoView = helper.getView(R.id.iv_image_preview);
    me.panpf.sketch.SketchImageView sketchImageView = helper.getView(R.id.iv_image_preview_schoolcard);

    // setGone with true makes the spinner visible; it stays up until a branch below or the request
    // listener hides it.
    helper.setGone(R.id.pb_loading, true);

    if (type == 0) {
      sketchImageView.setVisibility(View.GONE);
      photoView.setVisibility(View.VISIBLE);
      // One attacher per view, reused across binds. PreviewRequestListener calls update() once Glide
      // sets the image, so the zoom matrix fits it.
      uk.co.senab.photoview.PhotoViewAttacher attacher = getAttacher(photoView);
      attacher.setOnPhotoTapListener(onViewTapListener);
      GlideImageLoader.load(mContext, url, photoView,
          new PreviewRequestListener(helper, attacher));
    } else if (type==100){
      sketchImageView.setVisibility(View.VISIBLE);
      photoView.setVisibility(View.GONE);
      sketchImageView.setZoomEnabled(true);
      sketchImageView.getZoomer().setReadMode(true);
      sketchImageView.getZoomer().zoom(1.0f,200,200,true);
      // GIF decoding is chosen only when the URL's last three characters are exactly "gif". For
      // example "a/b.gif" takes the Sketch.with path, while "a/b.GIF", "a.gif?x=1" or a URL of
      // three or fewer characters goes to displayImage.
      if (url != null && url.length() > 3 && "gif".equals(url.substring(url.length() - 3, url.length()))) {
        sketchImageView.getOptions().setDecodeGifImage(true);
        Sketch.with(mContext).display(url, sketchImageView).decodeGifImage().commit();
      }else {
        sketchImageView.displayImage(url);
      }
    }else if (type == 200) {
      sketchImageView.setVisibility(View.GONE);
      photoView.setVisibility(View.VISIBLE);
      uk.co.senab.photoview.PhotoViewAttacher attacher = getAttacher(photoView);
      LazyHeaders.Builder builder = new LazyHeaders.Builder();
      // The header rides on the GlideUrl, so the image request itself carries it. A null token is
      // concatenated as the text "null".
      builder.addHeader("Authorization","Bearer "+token);
      GlideUrl glideUrl = new GlideUrl(url,builder.build());
      GlideImageLoader.load(mContext, glideUrl, photoView,
              new PreviewRequestListener(helper, attacher),GlideImageLoader.SweepCodeRequestOptions());
    }

    // Types 0 and 200 leave the spinner to PreviewRequestListener. Type 100 and any other type
    // hide it here, so for type 100 it is gone before Sketch has finished loading.
    if (type != 0 && type != 200) {
      helper.setGone(R.id.pb_loading, false);
    }
  }

  /**
   * The first call for a view creates the attacher and stores it in the view's tag under the
   * iv_image_preview key. Later calls on the same view pass the instanceof check and get that
   * attacher back.
   */
  private uk.co.senab.photoview.PhotoViewAttacher getAttacher(uk.co.senab.photoview.PhotoView photoView) {
    Object tag = photoView.getTag(R.id.iv_image_preview);
    if (tag instanceof uk.co.senab.photoview.PhotoViewAttacher) {
      return (uk.co.senab.photoview.PhotoViewAttacher) tag;
    }
    uk.co.senab.photoview.PhotoViewAttacher attacher = new uk.co.senab.photoview.PhotoViewAttacher(photoView);
    photoView.setTag(R.id.iv_image_preview, attacher);
    return attacher;
  }

  /**
   * Keeps the row's view holder and attacher so Glide's callbacks can reach the spinner and the
   * zoom state.
   */
  class PreviewRequestListener implements RequestListener {

    private BaseViewHolder helper;
    private uk.co.senab.photoview.PhotoViewAttacher photoViewAttacher;

    PreviewRequestListener(BaseViewHolder helper, uk.co.senab.photoview.PhotoViewAttacher photoViewAttacher) {
      this.helper = helper;
      this.photoViewAttacher = photoViewAttacher;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
      helper.setGone(R.id.pb_loading, false);
      // Returning false lets Glide continue its default handling of the failure.
      return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      helper.setGone(R.id.pb_loading, false);
      photoViewAttacher.update();
      // Returning false leaves it to Glide to put the image into the target view.
      return false;
    }
  }

}
