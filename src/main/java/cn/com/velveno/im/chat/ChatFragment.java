/*
 * Hosts one conversation screen: arguments from newInstance pick the conversation, onBindView
 * wires the input view and the refresh gesture to the presenter, and the presenter calls back
 * through the ChatView methods. Those callbacks fill the list, open the per-message option popup,
 * change the title, or hand image work to the ChatOptionListener. The UI listener must be set
 * before onBindView, since it is only passed to the input view there. A decor-view layout listener
 * pads the content bottom by the soft-keyboard height while the keyboard is up, and it is removed
 * in onDestroyView.
 */
package cn.com.velveno.im.chat;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.BrandUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.R;
import cn.com.velveno.im.R2;
import cn.com.velveno.im.message.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天Fragment
 */
public class ChatFragment extends BaseMvpFragment<ChatPresenter> implements ChatView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.srl_chat)
    SwipeRefreshLayout mSrlChat;
    @BindView(R2.id.rcv_chat)
    RecyclerView mRcvChat;
    @BindView(R2.id.civ_chat)
    ChatInputView mCivChat;
    @BindView(R2.id.pb_loading)
    ProgressBar mPbLoading;
    /**
     * Conversation key, type, more-panel flag and data version are all read from the arguments in
     * onBindView; dataVersion falls back to "1" when absent.
     */
    private String identifier;
    private int chatType;
    private boolean showMore;
    private String dataVersion;
    /**
     * Created on the first showMessage call and reused after that; it is null until then, which
     * the refresh, notify and keyboard paths check for.
     */
    private ChatAdapter mAdapter;
    /**
     * Rebuilt on each showOptionWindow call; notifyMessage dismisses the latest one.
     */
    private BasePopupWindow mChatOptionPopupWindow;
    private RecyclerView mRcvChatMessageOption;
    private ChatMessageOptionAdapter mChatMessageOptionAdapter;
    private List<View> viewList = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * Kept so onDestroyView can unregister it from the decor view, which outlives the fragment's
     * views.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    private ChatUiListener chatUiListener;
    private ChatOptionListener chatOptionListener;

    /**
     * Only takes effect if called before onBindView, where it is copied into the input view.
     */
    public void setChatUiListener(ChatUiListener chatUiListener) {
        this.chatUiListener = chatUiListener;
    }

    public void setChatOptionListener(ChatOptionListener chatOptionListener) {
        this.chatOptionListener = chatOptionListener;
    }

    /**
     * Stores the four values under keys that onBindView reads back, so the keys must stay in step.
     */
    public static ChatFragment newInstance(int chatType, String identifier, String dataVersion, boolean showMore) {
        Bundle args = new Bundle();
        args.putInt("chatType", chatType);
        args.putBoolean("showMore", showMore);
        args.putString("identifier", identifier);
        args.putString("dataVersion", dataVersion);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ChatPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View mFragment) {
        // Registered first so the keyboard padding applies from the first layout pass; mActivity
        // must already be set here.
        initKeyboardListener();
        Bundle arguments = getArguments();
        identifier = arguments.getString("identifier");
        chatType = arguments.getInt("chatType");
        showMore = arguments.getBoolean("showMore");
        dataVersion = arguments.getString("dataVersion", "1");
        mSrlChat.setOnRefreshListener(this);
        // showMore and dataVersion are passed on as read, so the input view sees the same values
        // as this fragment.
        mCivChat.setPresenter(mPresenter, showMore, dataVersion);
        if (chatUiListener != null) {
            mCivChat.setUiListener(chatUiListener);
        }
    }

    @Override
    public void onLazyInitData() {
        mPresenter.getConversation(chatType, identifier);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for messages anchored on the current first item; with
        // a missing or empty list there is nothing to anchor on, so the spinner is stopped at
        // once.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mPresenter.getMessage(mAdapter.getItem(0).getMessage());
        } else {
            mSrlChat.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(List<Message> messageList, int position) {
        // The first result builds the layout manager, the adapter and the item listeners; later
        // results only swap the data and end any pull-to-refresh in progress.
        if (mAdapter == null) {
            mRcvChat.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new ChatAdapter(messageList);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored while a voice recording is active.
                    if (ChatInputView.voiceRecord)
                        return;
                    mPresenter.click(mAdapter.getItem(position));
                }
            });
            mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // While recording this returns false, so the long-press is left unconsumed and
                    // no popup opens.
                    if (ChatInputView.voiceRecord)
                        return !ChatInputView.voiceRecord;
                    mPresenter.longClick(view, mAdapter.getItem(position), showMore);
                    return true;
                }
            });
            mRcvChat.setAdapter(mAdapter);
        } else {
            mSrlChat.setRefreshing(false);
            mAdapter.setNewData(messageList);
        }
        mPbLoading.setVisibility(View.GONE);
        // Scrolls to index position - 1, so a position of 20 shows item 19.
        mRcvChat.scrollToPosition(position - 1);
    }

    @Override
    public void showOptionWindow(View view, Message message, List<Integer> optionTypeList) {
        // A new popup is built on each long-press; every option button sends its string resource
        // ID to the presenter as the option key and then dismisses the popup.
        mChatOptionPopupWindow = new BasePopupWindow.Builder(mActivity)
                .setContentViewId(R.layout.pop_chat_message_option)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        TextView tvDelete = mChatOptionPopupWindow.getView(R.id.tv_delete);
        TextView tvChatOptionSave = mChatOptionPopupWindow.getView(R.id.tv_save);
        View vSave = mChatOptionPopupWindow.getView(R.id.v_save);
        TextView tvChatOptionCopy = mChatOptionPopupWindow.getView(R.id.tv_copy);
        View vCopy = mChatOptionPopupWindow.getView(R.id.v_copy);
        TextView tvRevoke = mChatOptionPopupWindow.getView(R.id.tv_revoke);
        View vRevoke = mChatOptionPopupWindow.getView(R.id.v_revoke);
        TextView tvResend = mChatOptionPopupWindow.getView(R.id.tv_resend);
        View vResend = mChatOptionPopupWindow.getView(R.id.v_resend);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.chatMessageOption(R.string.txt_delete);
                mChatOptionPopupWindow.dismiss();
            }
        });
        tvChatOptionCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.chatMessageOption(R.string.copy);
                mChatOptionPopupWindow.dismiss();
            }
        });
        tvChatOptionSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.chatMessageOption(R.string.txt_save);
                mChatOptionPopupWindow.dismiss();
            }
        });
        tvRevoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.chatMessageOption(R.string.revoke);
                mChatOptionPopupWindow.dismiss();
            }
        });
        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.chatMessageOption(R.string.resend);
                mChatOptionPopupWindow.dismiss();
            }
        });
        // Delete is not changed here; save, copy, revoke and resend are shown, each with its
        // divider view, only when their ID is in the list, so order and duplicates in the list
        // make no difference.
        for (int i = 0; i < optionTypeList.size(); i++) {
            if (optionTypeList.get(i) == R.string.txt_save) {
                tvChatOptionSave.setVisibility(View.VISIBLE);
                vSave.setVisibility(View.VISIBLE);
            } else if (optionTypeList.get(i) == R.string.copy) {
                tvChatOptionCopy.setVisibility(View.VISIBLE);
                vCopy.setVisibility(View.VISIBLE);
            } else if (optionTypeList.get(i) == R.string.revoke) {
                tvRevoke.setVisibility(View.VISIBLE);
                vRevoke.setVisibility(View.VISIBLE);
            } else if (optionTypeList.get(i) == R.string.resend) {
                tvResend.setVisibility(View.VISIBLE);
                vResend.setVisibility(View.VISIBLE);
            }
        }

        ImageView ivUpHorn = mChatOptionPopupWindow.getView(R.id.iv_up_horn);
        ImageView ivDownHorn = mChatOptionPopupWindow.getView(R.id.iv_down_horn);
        RelativeLayout.LayoutParams upParams = (RelativeLayout.LayoutParams) ivUpHorn.getLayoutParams();
        RelativeLayout.LayoutParams downParams = (RelativeLayout.LayoutParams) ivDownHorn.getLayoutParams();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int marginLeft = 30; // 箭头最小距离左边的距离
        // The arrow offset grows 60 dp per extra option: three options give 30 + 2 * 60 = 150 dp
        // before conversion to pixels.
        int width = marginLeft + (optionTypeList.size() - 1) * 60;   // 箭头距离左边的距离
        width = ScreenUtil.dip2px(mActivity, width);
        int gravity = 0;
        int x;
        int y;

        // Views whose top is above 500 px on screen get the popup below them with the upward
        // arrow; lower views get it above them with the downward arrow.
        if (location[1] < 500) { // 判断中心的Y坐标和显示的距离
            // Own messages anchor from the right edge, 70 dp in, with the arrow at the computed
            // offset; other messages use default gravity at one sixth of the screen width, with
            // the arrow fixed at 30 dp.
            if (message.isSelf()) {
                x = ScreenUtil.dip2px(getContext(), 70);
                y = location[1] + view.getHeight();
                gravity = Gravity.RIGHT | Gravity.TOP;
                upParams.setMargins(width, 0, 0, 0);
            } else {
                x = ScreenUtil.getScreenWidth() / 6;
                y = location[1] + view.getHeight();
                upParams.setMargins(ScreenUtil.dip2px(mActivity, 30), 0, 0, 0);
            }
            ivUpHorn.setVisibility(View.VISIBLE);
            ivDownHorn.setVisibility(View.GONE);
            ivUpHorn.setLayoutParams(upParams);
        } else {
            if (message.isSelf()) {
                x = ScreenUtil.dip2px(getContext(), 70);
                // Above the view, the popup top is placed 46 dp plus 20 px higher than the view's
                // top.
                y = location[1] - ScreenUtil.dip2px(getContext(), 46) - 20; // 去掉箭头的高度和自身的高度
                gravity = Gravity.RIGHT | Gravity.TOP;
                downParams.setMargins(width, 0, 0, 0);
            } else {
                x = ScreenUtil.getScreenWidth() / 6;
                y = location[1] - ScreenUtil.dip2px(getContext(), 46) - 20; // 去掉箭头的高度和自身的高度
                downParams.setMargins(ScreenUtil.dip2px(mActivity, 30), 0, 0, 0);
            }
            ivUpHorn.setVisibility(View.GONE);
            ivDownHorn.setVisibility(View.VISIBLE);
            ivDownHorn.setLayoutParams(downParams);
        }

        // gravity stays 0 for other people's messages, so the platform's default placement applies
        // to x and y.
        mChatOptionPopupWindow.showAtLocation(view, gravity, x, y);
    }

    @Override
    public void notifyMessage() {
        // Refreshes every row and jumps to the last one, then closes any open option popup because
        // its message may have changed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mRcvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        if (mChatOptionPopupWindow != null)
            mChatOptionPopupWindow.dismiss();
    }

    @Override
    public void setTitle(String title) {
        // A null title restores the default title and any other value replaces it; nothing happens
        // without an option listener.
        if (chatOptionListener != null)
            if (title == null) {
                chatOptionListener.resetTitle();
            } else chatOptionListener.changeTitle(title);
    }

    @Override
    public void toPreview(String body) {
        if (chatOptionListener != null)
            chatOptionListener.showPreviewImage(body);
    }

    @Override
    public void toPreviewSend(String body) {
        if (chatOptionListener != null)
            chatOptionListener.previewSendImage(body);

    }

    @Override
    public void downloadImage(String url, String body) {
        if (chatOptionListener != null)
            chatOptionListener.downloadImage(url, body);
    }

    @Override
    public void hideLoading() {
        if (mPbLoading != null) {
            mPbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing sound when the screen leaves the foreground.
        IMManager.stopSound();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, so the listener, which touches mRcvChat, no longer runs once
        // the views are torn down.
        if (mGlobalLayoutListener != null && mActivity != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter's observer after the fragment itself is destroyed.
        mPresenter.removeObserver();
    }

    private void initKeyboardListener() {
        final View decorView = mActivity.getWindow().getDecorView();
        final View contentView = mActivity.findViewById(android.R.id.content);
        mGlobalLayoutListener = getGlobalLayoutListener(decorView, contentView);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @NonNull
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                // Keyboard height is the gap between the full display height and the bottom of the
                // visible frame; for example, 2200 - 1400 gives 800 px of padding. Zero or less
                // means the keyboard is hidden, and any padding is cleared.
                int keyboardHeight = screenHeight - rect.bottom;
                if (keyboardHeight > 0) {
                    // Padding is only reapplied when it changed and the list exists, which also
                    // keeps the list from being scrolled on every layout pass.
                    if (contentView.getPaddingBottom() != keyboardHeight && mAdapter != null) {
                        mRcvChat.scrollToPosition(mAdapter.getData().size() - 1);
                        // When the brand check passes and a navigation bar is present, the padding
                        // is raised by the status bar height plus 56 px.
                        if (BrandUtil.isBrandXiaoMi() && isHasNavigationBar(mActivity)) {
                            keyboardHeight = keyboardHeight + ScreenUtil.getStatusBarHeight(mActivity) + 56;
                        }
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Compares the full physical display size with the usable size; a difference counts as a
     * navigation bar only when the real height is at least the usable height plus the status bar
     * height. Example: real 2340, usable 2200 and status bar 80 give 2340 >= 2280, so the result
     * is true.
     */
    private boolean isHasNavigationBar(Activity activity) {
        Point realSize = new Point();
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
        // From API 17 the real size comes from getRealSize; older releases read it through the raw
        // width and height methods by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Method mGetRawH = null;
            Method mGetRawW = null;
            try {
                mGetRawW = Display.class.getMethod("getRawWidth");
                mGetRawH = Display.class.getMethod("getRawHeight");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            int realWidth = 0, realHeight = 0;
            try {
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            realSize.set(realWidth, realHeight);
        }
        // Equal sizes mean no bar takes space, so there is no navigation bar.
        if (realSize.equals(displaySize)) {
            return false;
        } else {
            displaySize.y = displaySize.y + ScreenUtil.getStatusBarHeight(activity);
            return realSize.y >= displaySize.y;
        }
    }

    @Override
    public String getDataVersion() {
        return dataVersion;
    }

}
