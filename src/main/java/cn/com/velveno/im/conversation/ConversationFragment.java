/*
 * Lists the user's chat sessions newest first and lets the user open or delete them.
 * ConversationPresenter loads the sessions and calls showSessionList, which drops sessions that
 * have neither a name nor a replacement name, sorts them by last-message time and passes them to
 * the adapter. Other presenter callbacks refresh all rows or a single row. A tap opens the chat
 * through ToChatListener. A long press shows one of two delete dialogs, chosen by isSchool, and
 * both ask the presenter to delete the conversation.
 */
package cn.com.velveno.im.conversation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.activities.BaseActivity;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.im.ToChatListener;
import cn.com.velveno.im.bean.ToChatInfo;
import cn.com.velveno.im.session.ChatSession;
import cn.com.velveno.im.session.Session;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ConversationFragment extends BaseMvpFragment<ConversationPresenter> implements ConversationView {
    @BindView(R.id.rcv_communication)
    RecyclerView mRcvCommunication;
    private ConversationAdapter mAdapter;
    ToChatListener toChatListener;
    ConversationUiListener uiListener;
    private StandardDialog deleteDialog;
    /**
     * Static and shared by all instances; onBindView overwrites it with the argument of whichever
     * fragment was bound last.
     */
    public static boolean isSchool;
    /**
     * Static, so setMyselfFaceUrl changes the value for every instance at once.
     */
    public static String myselfFaceUrl = "";

    public void setMyselfFaceUrl(String myselfFaceUrl) {
        ConversationFragment.myselfFaceUrl = myselfFaceUrl;
    }

    /**
     * The flag is stored in the arguments Bundle so it is restored with the fragment, and
     * onBindView reads it back with false as the default.
     */
    public static ConversationFragment newInstance(boolean isSchool) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSchool", isSchool);
        ConversationFragment conversationFragment = new ConversationFragment();
        conversationFragment.setArguments(bundle);
        return conversationFragment;
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        isSchool = getArguments().getBoolean("isSchool", false);
        initCommunicationList();
    }

    @Override
    public Object setLayout() {
        return cn.com.velveno.im.R.layout.fragment_conversation;
    }

    private void initCommunicationList() {
        mAdapter = new ConversationAdapter(mActivity, null);
        // The UI listener is copied into the adapter only here, so it must be set before
        // onBindView; a later setUiListener does not reach the adapter.
        mAdapter.setUiListener(uiListener);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored, so one chat is not opened twice.
                if (ButCommonUtils.isFastDoubleClick()) {
                    return;
                }
                // The cast requires every session in the list to be a ChatSession.
                ChatSession session = (ChatSession) mAdapter.getItem(position);
                if (toChatListener != null) {
                    toChatListener.toChat(new ToChatInfo(session.getConversation().getType().value(),
                            session.getIdentify(), session.getName(), session.getReplacename()));
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChatSession session = (ChatSession) mAdapter.getItem(position);
                if (isSchool)
                    showDeleteWindow(session, position);
                else
                    showAppDeleteWindow(session, position);
                // Returning true consumes the long press.
                return true;
            }
        });
        mRcvCommunication.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcvCommunication.setAdapter(mAdapter);
        // Shows the empty-state text whenever the adapter holds no data.
        EmptyViewUtil.build(mRcvCommunication, mAdapter, "暂无会话");
    }

    @Override
    public void onLazyInitData() {
        mPresenter.getSessionList(true);
    }


    private void showDeleteWindow(final ChatSession session, final int position) {
        deleteDialog = new StandardDialog((BaseActivity) mActivity)
                .setTitle("温馨提示", cn.com.velveno.im.R.color.black)
                .setHeightFloat(0.3f)
                .setContent("确定要删除该会话吗？")
                .setConfirmButton("确认", cn.com.velveno.im.R.color.red, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        // The dialog is dismissed first, then the presenter receives the session
                        // together with the list position captured at long-press time.
                        mPresenter.deleteConversation(session, position);
                    }
                })
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                })
                .builder();
        deleteDialog.show();
    }

    private void showAppDeleteWindow(ChatSession session, final int position) {
        int[] circleButton = {cn.com.velveno.im.R.id.but_ok, cn.com.velveno.im.R.id.but_cancel};
        // The dialog is five sixths of the screen width and a quarter of its height. On a 1080 by
        // 1920 screen that is 900 by 480 pixels, because the multiplication runs before the
        // integer division.
        AppDialog appDialog = new AppDialog(mActivity, cn.com.velveno.im.R.layout.dialog_delete_window, circleButton,
                (ScreenUtil.getScreenWidth() * 5 / 6),
                (ScreenUtil.getScreenHeight() * 1 / 4), true);
        appDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                // Only the confirm button triggers deletion; the cancel branch does nothing in
                // this handler.
                if (view.getId() == cn.com.velveno.im.R.id.but_ok) {
                    mPresenter.deleteConversation(session, position);
                } else if (view.getId() == cn.com.velveno.im.R.id.but_cancel) {
                }
            }
        });
        appDialog.show();
    }

    @Override
    public void showSessionList(List<Session> data) {
        // Removing by index needs the i-- step, because after a removal the next element shifts
        // into slot i. With [A, blank, blank, B], both blanks are removed and B is still checked.
        // The caller's list is changed in place.
        if (CheckUtil.isNotEmpty(data))
            for (int i = 0; i < data.size(); i++) {
                Session session = data.get(i);
                if (CheckUtil.isEmpty(session.getName()) && CheckUtil.isEmpty(session.getReplacename())) {
                    data.remove(i);
                    i--;
                }
            }
        // The comparator converts each seconds value to a Date and compares the second against the
        // first, so the order is newest first: a session at 200 seconds sorts before one at 100.
        sortByTime(data);
        mAdapter.setNewData(data);
    }

    //根据时间排序
    private void sortByTime(List<Session> list) {
        Collections.sort(list, new Comparator<Session>() {
            @Override
            public int compare(Session o1, Session o2) {
                String format = "yyyy年MM月dd日 HH:mm:ss";
                Date d1 = DateUtil.longToDate(o1.getLastMessageTime() * 1000L, format);
                Date d2 = DateUtil.longToDate(o2.getLastMessageTime() * 1000L, format);
                return d2.compareTo(d1);
            }
        });
    }

    @Override
    public void getNameList(List<String> userList, boolean isAll) {
        // Forwards the presenter's name list and the isAll flag to the host; nothing happens
        // without a ToChatListener.
        if (toChatListener != null) {
            toChatListener.toName(userList, isAll);
        }
    }

    @Override
    public void notifySessionList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifySessionByPosition(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public void setToChatListener(@Nullable ToChatListener toChatListener) {
        this.toChatListener = toChatListener;
    }


    public void setUiListener(ConversationUiListener uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * Hands the host's name map to the presenter's replaceName.
     */
    public void showNameList(Map<String, String> map) {
        mPresenter.replaceName(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter remove its observers when the fragment is destroyed; the step is
        // skipped if no presenter exists.
        if (mPresenter != null) {
            mPresenter.removeObserver();
        }
    }
}
