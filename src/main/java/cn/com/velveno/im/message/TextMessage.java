/*
 * Wraps a TIM message whose text elements hold the content, either received or built from the
 * input box. For display it joins every text element. It then turns each bracketed emoticon token
 * into an image span and adds the resulting TextView to the bubble. The summary for the
 * conversation list is the same joined text unless a revoke summary exists.
 */
package cn.com.velveno.im.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.widget.TextView;

import cn.com.velveno.core.app.BaseApplication;
import cn.com.velveno.im.ChatImageSpan;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.emoticon.IEmoticon;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text message. Emoticons travel as their bracketed text (e.g. "[微笑]") and are drawn as images.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 构造一个文本消息
     *
     * @param s 输入框内容, 表情以其文字保存
     */
    public TextMessage(Editable s) {
        // s.toString() keeps only the plain characters of the box and drops any spans on them. A
        // single text element then carries the whole input.
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s.toString());
        message.addElement(elem);
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        // The holder's bubble is cleared first. When checkRevoke returns true, nothing more is
        // drawn.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TextView tv = new TextView(BaseApplication.getInstance());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.BLACK);
        tv.setText(getEmoticonText(context, getText()));
        getBubbleView(viewHolder).addView(tv);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        if (revoke != null) {
            return revoke;
        }
        return getText();
    }

    /**
     * 所有文本元素连在一起的内容
     */
    private String getText() {
        // Non-text elements are skipped, and a message with no text element gives the empty
        // string.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }

    /**
     * Each bracketed token that is a text of the current emoticon set is drawn as its icon.
     */
    private SpannableString getEmoticonText(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        IEmoticon emoticon = IMManager.getEmoticon();
        // The match is lazy and allows no whitespace. So "[a][b]" gives two matches, "[a]" and
        // "[b]", while "[a b]" gives none. m.group() includes the brackets, and that is what gets
        // compared with the emoticon text.
        Matcher m = Pattern.compile("\\[(\\S+?)\\]").matcher(text);
        while (m.find()) {
            // This is a linear search over the set, and the first equal entry wins. A bracketed
            // word that is no emoticon stays as plain text.
            for (int i = 0; i < emoticon.getEmoticonSize(); i++) {
                if (m.group().equals(emoticon.getEmoticonText(i))) {
                    Drawable d = context.getResources().getDrawable(emoticon.getEmoticonIcon(i));
                    // An ImageSpan's drawable needs bounds, so the icon's own intrinsic size is
                    // used.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    spannable.setSpan(new ChatImageSpan(d, m.group()), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
            }
        }
        return spannable;
    }
}
