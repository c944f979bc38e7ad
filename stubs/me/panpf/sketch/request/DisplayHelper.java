/*
 * Stand-in for Sketch (me.panpf.sketch.request.DisplayHelper): one display request; commit()
 * loads the URI into the view with Glide.
 */
package me.panpf.sketch.request;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DisplayHelper {
    private final Context context;
    private final String uri;
    private final ImageView view;

    public DisplayHelper(Context context, String uri, ImageView view) {
        this.context = context;
        this.uri = uri;
        this.view = view;
    }

    /** Glide plays GIFs without being asked, so this only keeps the chain. */
    public DisplayHelper decodeGifImage() {
        return this;
    }

    public void commit() {
        Glide.with(context).load(uri).into(view);
    }
}
