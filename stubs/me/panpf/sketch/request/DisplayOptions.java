/*
 * Stand-in for Sketch (me.panpf.sketch.request.DisplayOptions): the view's display options; Glide
 * decodes GIFs either way, so the flag is only kept.
 */
package me.panpf.sketch.request;

public class DisplayOptions {
    private boolean decodeGifImage;

    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }
}
