/*
 * An ImageSpan that draws the given drawable inside text and stores a name string with it, which
 * showImageNameText returns.
 */
package cn.com.velveno.im;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class ChatImageSpan extends ImageSpan {
    private String imageNameText;

    public ChatImageSpan(@NonNull Drawable drawable, String imageNameText) {
        super(drawable);
        this.imageNameText = imageNameText;
    }

    public String showImageNameText() {
        return imageNameText;
    }
}
