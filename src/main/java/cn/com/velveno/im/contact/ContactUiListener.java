/*
 * Supplies styling for contact rows and the group header; a getter returning zero keeps the layout
 * default.
 */
package cn.com.velveno.im.contact;

import androidx.annotation.ColorRes;

public interface ContactUiListener {

    @ColorRes
    int getTextColor();

    int getTextSize();

    int getBackground();

    @ColorRes
    int getChatGroupLineColor();

    @ColorRes
    int getChatGroupTextColor();

    int getChatGroupTextSize();
}
