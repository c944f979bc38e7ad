/*
 * Declares three int getters, named for voice image, keyboard image and background color, for
 * implementers.
 */
package cn.com.velveno.im.chat;

public interface ChatUiListener {
    int getVoiceImage();

    int getKeyboardImage();

    int getBackgroundColor();
}
