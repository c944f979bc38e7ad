/*
 * Supplies conversation row styling: colour resource ids for content, name, date and line, plus
 * three text sizes and a background.
 */
package cn.com.velveno.im.conversation;

import androidx.annotation.ColorRes;

public interface ConversationUiListener {
    @ColorRes
    int getContentTextColor();
    @ColorRes
    int getNameTextColor();
    @ColorRes
    int getDateTextColor();
    @ColorRes
    int getLineColor();
    int getContentTextSize();
    int getNameTextSize();
    int getDateTextSize();
    int getBackground();
}
