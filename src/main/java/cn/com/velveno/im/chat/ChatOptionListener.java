/*
 * Callbacks for previewing, showing and downloading images and for setting or resetting a title.
 */
package cn.com.velveno.im.chat;

public interface ChatOptionListener {

    void previewSendImage(String path);

    void changeTitle(String title);

    void showPreviewImage(String fileNative);

    void downloadImage(String orePath, String oldPath);

    void resetTitle();
}
