/*
 * Presenter for one chat conversation: it loads history in pages into a shared message list, sends
 * text, image and voice messages, and runs the long-press actions on a chosen message. Every send
 * is also posted to the MessageEvent singleton. update receives those events because the
 * constructor registers this presenter; it appends, marks read or replaces entries in the list,
 * then asks the view to redraw. getConversation must run before loading or sending, since every
 * SDK call uses the conversation it sets. filePath carries a picked or captured image from
 * toOptionItem and onActivityResult to sendImageMessage, and removeObserver ends the registration.
 */
package cn.com.velveno.im.chat;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.core.utils.RecorderUtil;
import cn.com.velveno.core.utils.ToastUtil;
import cn.com.velveno.im.ChatImageSpan;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.R;
import cn.com.velveno.im.bean.ChatOptionBean;
import cn.com.velveno.im.emoticon.BaseEmoticonImpl;
import cn.com.velveno.im.emoticon.OldBaseEmoticonImpl;
import cn.com.velveno.im.event.MessageEvent;
import cn.com.velveno.im.message.CustomMessage;
import cn.com.velveno.im.message.ImageMessage;
import cn.com.velveno.im.message.Message;
import cn.com.velveno.im.message.MessageFactory;
import cn.com.velveno.im.message.TextMessage;
import cn.com.velveno.im.message.VoiceMessage;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatPresenter extends BasePresenter<BaseModel, ChatView> implements Observer {

    /**
     * Request codes for the gallery picker and the camera; onActivityResult switches on the same
     * values.
     */
    public final int IMAGE = 1;
    public final int TAKE_PHOTO = 2;//拍照
    /**
     * Page size for each history request made by getMessage.
     */
    private final int LAST_MESSAGE_NUM = 20;

    private TIMConversation conversation;
    /**
     * True while a history request is in flight, so repeated getMessage calls are dropped until
     * either callback clears it.
     */
    private boolean isGetMessage;
    /**
     * Messages shown in the view, oldest first: history pages are inserted at the front and new
     * messages appended at the end. The same list object is handed to the view through
     * showMessage, so later changes here only need notifyMessage.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Local path of the image to send, set by onActivityResult for gallery picks and by
     * toOptionItem before the camera starts; sendImageMessage reads it.
     */
    private String filePath;
    private RecorderUtil recorder = new RecorderUtil();

    /**
     * Message and menu entries of the last long press; chatMessageOption acts on optionMessage, so
     * it must follow longClick.
     */
    private Message optionMessage;
    private List<Integer> optionItemBeanList;

    /**
     * Handler bound to the Looper of the thread that builds the presenter; it schedules
     * resetTitle.
     */
    private Handler handler = new Handler();
    /**
     * Clears the typing title; update reposts it 3000 ms after each typing notice.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            if (mView != null) {
                mView.setTitle(null);
            }
        }
    };

    ChatPresenter(Context context) {
        super(context);
        // Registers for new, refreshed and revoked message events; until removeObserver runs, the
        // singleton keeps a reference to this presenter.
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    /**
     * Picks the conversation from the numeric type: C2C and Group map to their SDK types, and any
     * other value leaves the field as it was. It then loads the first page of history.
     */
    public void getConversation(final int type, final String peer) {
        if (type == TIMConversationType.C2C.value()) {
            conversation = IMManager.getConversation(TIMConversationType.C2C, peer);
        } else if (type == TIMConversationType.Group.value()) {
            conversation = IMManager.getConversation(TIMConversationType.Group, peer);
        }
        // Passes no anchor, so this is the first page; later pages pass an already loaded message
        // to getMessage.
        getMessage(null);
    }

    /**
     * Requests up to LAST_MESSAGE_NUM messages with lastMessage as the paging anchor and hands the
     * result to dealMessage. The conversation is marked read at the same time, without waiting for
     * the load.
     */
    public void getMessage(@Nullable TIMMessage lastMessage) {
        if (isGetMessage) {
            return;
        } else {
            isGetMessage = true;
        }

        // 获取最近20条消息
        TIMConversationExt con = new TIMConversationExt(conversation);
        // On failure the guard is cleared so a retry is possible, and the view hides its loading
        // indicator and shows a network error prompt.
        con.getMessage(LAST_MESSAGE_NUM, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {//错误码code和错误描述desc，可用于定位请求失败原因
                Log.e("ly", "getMessage===" + desc);
                isGetMessage = false;
                if (mView != null) {
                    mView.hideLoading();
                    mView.showPromptMessage("网络异常,请检查网络");
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                isGetMessage = false;
                dealMessage(msgs);
            }
        });

        // Marks the whole conversation read; both callbacks are empty, so a failure is ignored.
        new TIMConversationExt(conversation).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });

    }

    /**
     * Turns a raw page into Message objects and inserts each kept one at index 0, which reverses
     * the page and places it before entries already shown. Messages the factory cannot map,
     * deleted ones, and custom typing or invalid messages are dropped. Example: a page [c, b, a]
     * with x already listed gives [a, b, c, x] and num 3.
     */
    public void dealMessage(List<TIMMessage> msgs) {

        int num = 0;
        for (int i = 0; i < msgs.size(); i++) {
            Message message = MessageFactory.getMessage(msgs.get(i));
            if (message == null || msgs.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            } else if (message instanceof CustomMessage) {// 输入状态等自定义消息不展示在聊天界面上
                CustomMessage cusMessage = (CustomMessage) message;
                if (cusMessage.getType() == CustomMessage.Type.TYPING || cusMessage.getType() == CustomMessage.Type.INVALID) {
                    continue;
                }
            }

            num++;
            // hasTime is judged against the next raw element of the page, even if that one was
            // dropped; the last element of the page has no neighbor and gets null.
            if (i != msgs.size() - 1) {
                message.setHasTime(msgs.get(i + 1));
                messageList.add(0, message);// 添加到首位
            } else {
                message.setHasTime(null);
                messageList.add(0, message);// 添加到首位
            }
        }
        // num tells the view how many messages were just added at the front.
        if (mView != null) {
            mView.showMessage(messageList, num);
        }
    }

    /**
     * Tapping an image previews its local path when that path is non-empty, or else the first URL
     * in its image list; tapping a voice message toggles its playback.
     */
    public void click(Message message) {
        if (message instanceof ImageMessage) {
            TIMImageElem imageElem = (TIMImageElem) message.getMessage().getElement(0);
            if (imageElem.getPath() != null && !"".equals(imageElem.getPath())) {
                mView.toPreview(imageElem.getPath());
            } else {
                mView.toPreview(imageElem.getImageList().get(0).getUrl());
            }
        } else if (message instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) message;
            if (voiceMessage.isPlaying()) {
                voiceMessage.stopAudio();
            } else {
                voiceMessage.playAudio();
            }
        }
    }

    //长按操作
    public void longClick(View view, Message message, boolean isSave) {
        // Builds the menu for a long press: delete always comes first, save is added for images
        // only when isSave is true, and copy is added for text. Own messages also get revoke while
        // less than 120 has passed since the message timestamp, and resend after a failed send.
        // The message is kept in optionMessage for chatMessageOption.
        optionMessage = message;
        optionItemBeanList = new ArrayList<>();
        optionItemBeanList.add(R.string.txt_delete);//删除
        if (message instanceof ImageMessage) {
            if (isSave) {
                optionItemBeanList.add(R.string.txt_save);//保存
            }
        } else if (message instanceof TextMessage) {
            optionItemBeanList.add(R.string.copy);//复制
        }

        if (message.isSelf()) {
            if (DateUtil.getTime() - message.getMessage().timestamp() < 120 && message.isSelf()) {
                optionItemBeanList.add(R.string.revoke);//撤回
            }
            if (message.isSendFail()) {
                optionItemBeanList.add(R.string.resend);//重发
            }
        }
        mView.showOptionWindow(view, message, optionItemBeanList);
    }

    //重发信息、撤销信息、删除信息、保存图片、复制信息
    public void chatMessageOption(int id) {
        // Each branch matches a menu entry from longClick by its string resource id. Delete stops
        // any playing sound, removes the message from local storage, and drops it from the list
        // only when that removal reports success.
        if (id == R.string.txt_delete) {
            IMManager.stopSound();
            TIMMessageExt timMessageExt = new TIMMessageExt(optionMessage.getMessage());
            boolean result = timMessageExt.remove();
            if (result) {
                messageList.remove(optionMessage);
                mView.notifyMessage();
            } else {
                ToastUtil.show("删除失败，请重试");
            }

        } else if (id == R.string.revoke) {
            // On success the message's locator is posted through MessageEvent; update then fetches
            // the message again and swaps it into the list.
            IMManager.revokeMessage(conversation,optionMessage.getMessage(), new TIMCallBack() {
                //撤回消息的回调
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.show("撤回失败，请重试");
                }

                @Override
                public void onSuccess() {
                    MessageEvent.getInstance().onMessageRevoked(new TIMMessageExt(optionMessage.getMessage()).getMessageLocator());
                    //消息撤回成功
                }
            });

        } else if (id == R.string.resend) {
            // The failed entry is dropped first because sendMessage posts the same TIMMessage
            // again, and update appends it at the end of the list.
            messageList.remove(optionMessage);
            sendMessage(optionMessage.getMessage());

        } else if (id == R.string.txt_save) {// 保存图片
            // Saving prefers the first image in the list, named by its uuid; without an image list
            // it falls back to the local path and a name from the current time.
            final TIMImageElem imageElem = (TIMImageElem) optionMessage.getMessage().getElement(0);
            if (imageElem.getImageList() != null && imageElem.getImageList().size() > 0) {
                mView.downloadImage(imageElem.getImageList().get(0).getUrl(), imageElem.getImageList().get(0).getUuid() + ".png");
            } else {
                mView.downloadImage(imageElem.getPath(), DateUtil.getTime() + ".png");// 消息状态发送中获取Path
            }
        } else if (id == R.string.copy) {
            String content = optionMessage.getSummary();//文本内容是这个
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);//复制内容到粘贴板
        }
    }

    /**
     * Entries for the input panel, in display order; toOptionItem treats the image entry as the
     * gallery picker and any other as the camera.
     */
    public List<ChatOptionBean> getOption() {
        List<ChatOptionBean> listData = new ArrayList<>();
        listData.add(new ChatOptionBean(R.string.chat_option_image, R.drawable.ic_image));
        listData.add(new ChatOptionBean(R.string.chat_option_take_photo, R.drawable.ic_take_photo));
        return listData;
    }

    /**
     * Sends through IMManager and posts the message to MessageEvent right away, so update shows it
     * before the send finishes. Success posts null, which makes update mark the conversation read
     * and redraw; failure only shows a toast.
     */
    public void sendMessage(TIMMessage message) {
        IMManager.sendMessage(conversation, message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtil.show("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(message);
    }

    //处理表情符号
    public Editable handlerEmojiText(Context context, Editable s, TIMMessage message) {

        // Replaces emoticon codes in s with image spans, reading the text from the Text elements
        // of message; other element types are skipped. The pattern matches a bracketed run of
        // non-space characters, such as [smile]. Each match is looked up in the emoticon table
        // chosen by the view's data version, and its index picks the icon. Offsets from the
        // element text are applied to s directly, and the span string keeps the match's length; a
        // space is appended to s for each replacement.
        Pattern getMatchString = Pattern.compile("\\[(\\S+?)\\]");

        List<TIMElem> elemList = new ArrayList<TIMElem>();
        for (int j = 0; j < message.getElementCount(); j++) {
            elemList.add(message.getElement(j));
        }
        for (int j = 0, size = elemList.size(); j < size; j++) {
            TIMElem elem = elemList.get(j);
            switch (elem.getType()) {
                case Text:
                    String text = ((TIMTextElem) elem).getText();

                    Matcher m = getMatchString.matcher(text);
                    while (m.find()) {
                        String temp = m.group();
                        SpannableString spannableString = new SpannableString(temp);
                        if (null != temp) {
                            String emojiText[];
                            // Any data version other than "1" uses the old emoticon table.
                            if (!"1".equals(mView.getDataVersion())) {
                                emojiText = OldBaseEmoticonImpl.emoticonTextData;
                            } else {
                                emojiText = BaseEmoticonImpl.emoticonTextData;
                            }
                            for (int i = 0; i < emojiText.length; i++) {
                                if (temp.equals(emojiText[i])) {
                                    Drawable d = context.getResources().getDrawable(IMManager.getEmoticon().getEmoticonIcon(i));
                                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                                    ChatImageSpan span = new ChatImageSpan(d, temp);
                                    spannableString.setSpan(span, 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    s.replace(m.start(), m.end(), spannableString);
                                    s.append(" ");
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return s;
    }

    /**
     * The first TextMessage only supplies a TIMMessage for handlerEmojiText to read; the editable
     * is rewritten with spans in place, and a second TextMessage built from it is what gets sent.
     */
    public void sendTextMessage(Editable editable) {
        TextMessage msg = new TextMessage(editable);
        //将处理表情之后的内容作为msg消息实体再次解析
        TextMessage msg1 = new TextMessage(handlerEmojiText(mContext, editable, msg.getMessage()));
        sendMessage(msg1.getMessage());
    }

    /**
     * Sends the image at filePath, so it must follow a gallery pick or camera result;
     * isOriginalPicture is passed on to ImageMessage.
     */
    public void sendImageMessage(boolean isOriginalPicture) {
        ImageMessage imageMessage = new ImageMessage(filePath, isOriginalPicture);
        sendMessage(imageMessage.getMessage());
    }

    /**
     * Called by stopRecording with the recorder's interval and file path.
     */
    private void sendVoiceMessage(long voiceTime, String filePath) {
        VoiceMessage voiceMessage = new VoiceMessage(voiceTime, filePath);
        sendMessage(voiceMessage.getMessage());
    }

    /**
     * Ignores cancelled results and results that arrive without a view. A gallery result resolves
     * the picked Uri to a file path; a camera result reuses the path stored before launch. The
     * view then previews that path for sending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || mView == null) {
            return;
        }
        switch (requestCode) {
            case IMAGE:
                filePath = FileUtil.getRealFilePath(mContext, data.getData());
                mView.toPreviewSend(filePath);
                break;

            case TAKE_PHOTO:
                mView.toPreviewSend(filePath);
                break;
        }
    }

    /**
     * Handles three kinds of MessageEvent payload: null marks the conversation read and redraws, a
     * TIMMessage is processed only when its peer and conversation type match the current
     * conversation, and a TIMMessageLocator refreshes one listed message. Any other payload is
     * ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            if (arg instanceof TIMMessage || arg == null) {
                TIMMessage msg = (TIMMessage) arg;
                if (msg == null) {
                    readMessage();
                    if (mView != null) {
                        mView.notifyMessage();
                    }
                } else if (msg.getConversation() != null && conversation != null && msg.getConversation().getPeer().equals(conversation.getPeer())
                        && msg.getConversation().getType() == conversation.getType()) {
                    // Custom messages only drive the typing title; every typing notice restarts
                    // the timer, so the title clears 3000 ms after the last one. Other messages
                    // are appended with hasTime judged against the current last entry, or null
                    // when the list is empty.
                    readMessage();
                    Message message = MessageFactory.getMessage(msg);
                    if (message != null) {
                        if (message instanceof CustomMessage) {// 自定义消息(判断输入状态)
                            CustomMessage.Type type = ((CustomMessage) message).getType();
                            switch (type) {
                                case TYPING:// 对方正在输入...
                                    if (mView != null) {
                                        mView.setTitle(mContext.getString(R.string.chat_typing));
                                    }
                                    handler.removeCallbacks(resetTitle);
                                    handler.postDelayed(resetTitle, 3000);
                                    break;
                            }

                        } else {

                            if (messageList.size() == 0) {
                                message.setHasTime(null);
                            } else {
                                message.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                            }
                            messageList.add(message);
                            if (mView != null) {
                                mView.notifyMessage();
                            }
                        }
                    }
                }
            } else if (arg instanceof TIMMessageLocator) {
                TIMMessageLocator locator = (TIMMessageLocator) arg;
                List<TIMMessageLocator> locatorList = new ArrayList<>();
                locatorList.add(locator);
                // Fetches the message for the locator and replaces the first list entry with the
                // same seq and rand by a newly built Message. If no entry matches, the list is
                // left unchanged; the view is redrawn either way, and errors are ignored.
                new TIMConversationExt(conversation).findMessages(locatorList, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        TIMMessage locationMessage = timMessages.get(0);
                        int size = messageList.size();
                        for (int i = 0; i < size; i++) {
                            TIMMessage msg = messageList.get(i).getMessage();
                            if (msg.getSeq() == locationMessage.getSeq() && msg.getRand() == locationMessage.getRand()) {
                                messageList.set(i, MessageFactory.getMessage(locationMessage));
                                break;
                            }
                        }
                        if (mView != null) {
                            mView.notifyMessage();
                        }
                    }
                });
            }
        }
    }

    /**
     * Marks every message of the current conversation read; the outcome is ignored.
     */
    private void readMessage() {
        new TIMConversationExt(conversation).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * Always stops the recorder; a cancelled recording is not sent. Otherwise the interval must be
     * between 1 and 61 inclusive: 0 prompts too short, 61 is sent, 62 prompts too long.
     */
    public void stopRecording(boolean isCancel) {
        recorder.stopRecording();
        if (!isCancel) {
            if (recorder.getTimeInterval() < 1) {
                mView.showPromptMessage(mContext.getResources().getString(R.string.chat_audio_too_short));
            } else if (recorder.getTimeInterval() > 61) {
                mView.showPromptMessage(mContext.getResources().getString(R.string.chat_audio_too_long));
            } else {
                sendVoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            }
        }
    }

    /**
     * Stops any sound playing before recording starts.
     */
    public void startRecording() {
        IMManager.stopSound();
        recorder.startRecording();
    }

    /**
     * Any option whose text is not the image entry is handled as the camera. The gallery branch
     * launches a picker over external images, and onActivityResult resolves the picked path.
     */
    public void toOptionItem(ChatOptionBean optionBean) {
        if (R.string.chat_option_image == optionBean.text) {// 图片
            Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            mView.startActivityForResult(innerIntent, IMAGE);
        } else {// 拍照
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // On API 30 and above, a timestamp-named MediaStore row under Pictures is inserted;
            // below that, an empty MediaStore row. Either way its resolved path is kept as
            // filePath before launch so onActivityResult can use it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                String fileName = System.currentTimeMillis() + ".jpg";
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri photoUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                filePath = FileUtil.getRealFilePath(mContext, photoUri);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                mView.startActivityForResult(intentFromCapture, TAKE_PHOTO);
            } else {
                Uri imageUri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                filePath = FileUtil.getRealFilePath(mContext, imageUri);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                mView.startActivityForResult(intentFromCapture, TAKE_PHOTO);
            }
        }
    }

    /**
     * Ends the registration made in the constructor; until this runs, the singleton keeps
     * notifying this presenter.
     */
    public void removeObserver() {
        MessageEvent.getInstance().deleteObserver(this);
    }

}
