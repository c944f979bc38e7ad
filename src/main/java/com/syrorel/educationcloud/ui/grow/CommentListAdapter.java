/*
 * Renders each comment as one line of text: "sender：content" when status is 1, and
 * "sender回复receiver：content" otherwise. Spans make the sender name, receiver name and content
 * separately clickable. Each span and the long-click listener forward to the MyListener set
 * through setMyListener. They pass the row's adapter position at click time and, for names, the
 * user code, child code and user type. setMyListener must be called before any click can happen,
 * because mMyListener is used without a null check.
 */
package com.syrorel.educationcloud.ui.grow;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.CommentsBean;
import com.syrorel.educationcloud.util.LinkMovementClickMethod;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentsBean, BaseViewHolder> {

    /**
     * Single listener shared by every row; it is replaced, not added to, by setMyListener.
     */
    private MyListener mMyListener;

    public CommentListAdapter(@Nullable List<CommentsBean> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentsBean item) {
        TextView tv = (TextView) helper.getView(R.id.tv_comment_content);
        String totalContent;
        // Status 1 is a plain comment; any other value uses the reply form. Example: sender "A",
        // receiver "B", content "hi" gives "A回复B：hi".
        if (item.getStatus() == 1) {
            totalContent = item.getSendUserName() + "：" + item.getContent();
        } else {
            totalContent = item.getSendUserName() + "回复" + item.getRecvUserName() + "：" + item.getContent();
        }
        // spannableString
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(totalContent);

        /**
         * 设置发表人名称为蓝色并可点击
         */

        if (!TextUtils.isEmpty(item.getSendUserName())) {
            ClickableSpan sendNameClickableS = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mMyListener.onSendNameClick(widget, helper.getAdapterPosition(), item.getSendUserName(),
                            item.getSendUserCode(), item.getChildCode(), item.getSendUserType());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#2893cc"));
                    ds.setUnderlineText(false);
                }
            };
            // The sender name always starts the text, so its span runs from 0 to the name's
            // length.
            builder.setSpan(sendNameClickableS, 0, item.getSendUserName().length(), 0);
        }

        /**
         * 设置回复人名称为蓝色并可点击
         */
        if (!TextUtils.isEmpty(item.getRecvUserName())) {
            int recvNameStart = 0;
            // When both names are equal, the first indexOf finds the sender's copy at 0, so the
            // search is repeated from 1. Example: "Li回复Li：ok" first gives 0, then 4, which is the
            // receiver's copy.
            if (item.getSendUserName().equals(item.getRecvUserName())) {
                recvNameStart = totalContent.indexOf(item.getRecvUserName());
                recvNameStart = totalContent.indexOf(item.getRecvUserName(), recvNameStart + 1);
            } else {
                recvNameStart = totalContent.indexOf(item.getRecvUserName());
            }

            // If the name is not found, no receiver span is set. The content span, movement method,
            // text and long-click listener are still set for this row.
            ClickableSpan recvNameClickableS = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mMyListener.onRevNameClick(widget, helper.getAdapterPosition(), item.getRecvUserName(),
                            item.getRecvUserCode(), item.getRecvChildCode(), item.getRecvUserType());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#2893cc"));
                    ds.setUnderlineText(false);
                }
            };
            // Skips the receiver span when the name cannot be located, rather than passing -1 to
            // setSpan.
            if (recvNameStart != -1) {
                builder.setSpan(recvNameClickableS, recvNameStart, recvNameStart + item.getRecvUserName().length(), 0);
            }
        }

        /**
         * 设置评论内容可点击
         */
        if (!TextUtils.isEmpty(item.getContent())) {
            ClickableSpan mContentClickableS = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mMyListener.onContentClick(widget, helper.getAdapterPosition());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#444444"));
                    ds.setUnderlineText(false);
                }
            };
            // The content is always the tail of the text, so lastIndexOf finds that copy even if
            // the same words appear in a name. Example: sender "ok", content "ok" gives "ok：ok",
            // which yields 3, and the span runs to the end.
            int indexstart = totalContent.lastIndexOf(item.getContent());
            builder.setSpan(mContentClickableS, indexstart, totalContent.length(), 0);
        }

        // 设置tv 点击事件失效问题
        tv.setMovementMethod(LinkMovementClickMethod.getInstance());
        // BufferType.SPANNABLE keeps the clickable spans attached to the TextView's text.
        tv.setText(builder, TextView.BufferType.SPANNABLE);
        // 设置点击后的颜色为透明，否则会一直出现高亮
        tv.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));


        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so the TextView's own handling
                // may still run after the listener.
                mMyListener.onLongContentClick(helper.getAdapterPosition());
                return false;
            }
        });
    }

    /**
     * Callbacks for one comment row; each position argument is the row's adapter position read at
     * the moment of the click.
     */
    public interface MyListener {
        /**
         * 点击评论者名字
         *
         * @param view
         * @param position
         * @param userName
         * @param userCode
         * @param userType
         */
        void onSendNameClick(View view, int position, String userName, String userCode, String studentCodes, int userType);

        /**
         * 点击回复者名字
         *
         * @param view
         * @param position
         * @param userName
         * @param userCode
         * @param userType
         */
        void onRevNameClick(View view, int position, String userName, String userCode, String studentCodes, int userType);

        /**
         * 点击评论内容
         *
         * @param view
         * @param position
         */
        void onContentClick(View view, int position);

        /**
         * 长按复制评论内容
         *
         * @param position
         */
        void onLongContentClick(int position);
    }

    public void setMyListener(MyListener myListener) {
        mMyListener = myListener;
    }
}
