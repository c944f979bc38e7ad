/*
 * Drives the chat layer end to end against IMServer under Robolectric: accounts log in, send
 * through IMManager, and another account reads the result through conversations, MessageFactory
 * summaries and ChatSession. setUp resets IMServer and initialises UnionIMHelper before each test,
 * so no account, friend, group or message carries over. Each test acts as the sender first and
 * asserts only after the reading account has logged in.
 */
package cn.com.velveno.im;

import android.app.Application;
import android.text.SpannableStringBuilder;


import cn.com.velveno.im.message.MessageFactory;
import cn.com.velveno.im.message.TextMessage;
import cn.com.velveno.im.session.ChatSession;

import com.syrorel.educationcloud.util.UnionIMHelper;
import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A parent's text reaches the other side of the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMManagerTest {

    /**
     * Shared callback that turns any reported error into an AssertionError, so a failed login,
     * logout or read mark fails the test; it does not fit calls where an error is the expected
     * outcome.
     */
    private static final TIMCallBack NONE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
            throw new AssertionError(code + " " + desc);
        }

        @Override
        public void onSuccess() {
        }
    };

    @Before
    public void setUp() {
        // Clears server state left by the previous test.
        IMServer.reset();
        UnionIMHelper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void textSentByOneParentIsReadByTheOther() {
        // The sender logs in before the conversation is opened and the message is sent.
        IMManager.loginAccount("P1001", "sig-a", NONE);
        assertTrue(IMManager.isLogin("P1001"));
        TIMConversation toTeacher = IMManager.getConversation(TIMConversationType.C2C, "T2001");
        IMManager.sendMessage(toTeacher, new TextMessage(new SpannableStringBuilder("明天请假")).getMessage());

        IMManager.logoutAccount(NONE);
        // Logging in as T2001 after the logout lets the same server state be read from the
        // receiving side.
        IMManager.loginAccount("T2001", "sig-b", NONE);
        TIMConversation fromParent = null;
        // Scans the receiver's conversations for the one whose peer is the sender; if none
        // matches, fromParent stays null and the assertNotNull below fails.
        for (TIMConversation conversation : IMManager.getConversationList()) {
            if ("P1001".equals(conversation.getPeer())) fromParent = conversation;
        }
        assertNotNull(fromParent);
        // The last message of that conversation, read through MessageFactory, summarises to
        // exactly the sent text.
        assertEquals("明天请假", MessageFactory.getMessage(IMManager.getLastMessage(fromParent)).getSummary());
        // The one message sent is still unread on the receiving side, so the count is 1.
        assertEquals(1, new ChatSession(fromParent).getUnreadNum());
    }

    @Test
    public void groupAndC2CSessionsNameTheirPeerAndCountWhatIsUnread() {
        // Seeds the server before anyone logs in: a nickname for T2001, a friendship, and group G1
        // with its name and two members.
        IMServer.setProfile("T2001", "张老师", "");
        IMServer.addFriend("P1001", "T2001");
        IMServer.addGroupMember("G1", "三年级家长群", "P1001");
        IMServer.addGroupMember("G1", "三年级家长群", "P1002");
        IMManager.loginAccount("P1002", "sig-b", NONE);
        IMManager.sendMessage(IMManager.getConversation(TIMConversationType.Group, "G1"),
                new TextMessage(new SpannableStringBuilder("大家好")).getMessage());
        // Delivers a text from T2001 to P1001 straight through IMServer, without logging in as
        // T2001.
        IMServer.sendText("T2001", TIMConversationType.C2C, "P1001", "收到");
        // Switches to P1001 without a logout, through the overload that takes no callback.
        IMManager.loginAccount("P1001", "sig-a");

        // The group session takes its name from the group's stored name and reports "-1" as its
        // avatar; its unread count is 1 because only P1002's text counts, not the member-join
        // tips.
        ChatSession group = new ChatSession(IMManager.getConversation(TIMConversationType.Group, "G1"));
        assertEquals("三年级家长群", group.getName());
        assertEquals("-1", group.getAvatar());
        assertEquals("the join tips are not counted", 1, group.getUnreadNum());
        ChatSession teacher = new ChatSession(IMManager.getConversation(TIMConversationType.C2C, "T2001"));
        // A C2C session uses the peer's profile nickname; X9 has no profile and falls back to its
        // id, and the unknown group G9 gets its id inside a formatted fallback name.
        assertEquals("张老师", teacher.getName());
        assertEquals(1, teacher.getUnreadNum());
        assertEquals("X9", new ChatSession(IMManager.getConversation(TIMConversationType.C2C, "X9")).getName());
        assertEquals("群组(G9)", new ChatSession(IMManager.getConversation(TIMConversationType.Group, "G9")).getName());

        // Marking the conversation read with a null message brings the unread count to 0.
        new TIMConversationExt(teacher.getConversation()).setReadMessage(null, NONE);
        assertEquals(0, teacher.getUnreadNum());
    }

    @Test
    public void onlyOnesOwnMessageIsRevokedAndBothSidesSeeIt() {
        IMManager.loginAccount("P1001", "sig-a", NONE);
        TIMConversation toTeacher = IMManager.getConversation(TIMConversationType.C2C, "T2001");
        TIMMessage sent = new TextMessage(new SpannableStringBuilder("发错了")).getMessage();
        IMManager.sendMessage(toTeacher, sent);
        // The sender revokes its own message right after sending it; the same TIMMessage object
        // then summarises as a revoke notice on the sender's side.
        IMManager.revokeMessage(toTeacher, sent, NONE);
        assertEquals("你撤回了一条消息", MessageFactory.getMessage(sent).getSummary());

        IMManager.loginAccount("T2001", "sig-b", NONE);
        TIMConversation fromParent = IMManager.getConversation(TIMConversationType.C2C, "P1001");
        TIMMessage received = IMManager.getLastMessage(fromParent);
        // The receiver's copy summarises with a different notice text than the sender's.
        assertEquals("'对方'撤回了一条消息", MessageFactory.getMessage(received).getSummary());
        // A one-element array lets the anonymous callback record the error code, since a local it
        // captures must be effectively final.
        final int[] refused = {0};
        // NONE does not fit here: the receiver revoking the sender's message is expected to fail,
        // and NONE would throw on that error.
        IMManager.revokeMessage(fromParent, received, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                refused[0] = code;
            }

            @Override
            public void onSuccess() {
            }
        });
        // The refusal must arrive through onError with code 6223 before revokeMessage returns; if
        // onSuccess ran instead, refused stays 0 and this check fails.
        assertEquals(6223, refused[0]);
    }
}
