/*
 * Callbacks the chat presenter drives: showMessage hands over its message list with the count just
 * added at the front, and notifyMessage asks for a redraw after that same list changes. The rest
 * open previews, menus, downloads and pickers.
 */
package cn.com.velveno.im.chat;

import android.content.Intent;
import android.view.View;

import cn.com.velveno.core.base.mvp.BaseView;
import cn.com.velveno.im.message.Message;

import java.util.List;

public interface ChatView extends BaseView {

    void notifyMessage();

    void showMessage(List<Message> list, int num);

    void showOptionWindow(View view, Message message, List<Integer> list);

    void hideLoading();

    void setTitle(String title);

    void toPreview(String message);

    void toPreviewSend(String filePath);

    String getDataVersion();

    void downloadImage(String path, String fileName);

    void startActivityForResult(Intent intent, int requestCode);
}
