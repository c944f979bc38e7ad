/*
 * Plays a teacher chat and a class group chat through the IM SDK classes, with IMServer injecting
 * messages and reading what each side holds. A teacher's message marks the Home tile and the
 * conversation as unread. The parent opens it, which clears the count, and replies. The parent
 * then copies the teacher's text, revokes the reply and deletes the teacher's message locally.
 * Finally the parent writes in the class group, and the group's member count is checked.
 * teachersView and lastText read a conversation as the other side sees it.
 */
package com.syrorel.educationcloud.ui.chat;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorel.educationcloud.AppDriver;
import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Home chat tile the parent answers a teacher and writes to the class group. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Clears IM state before the app starts, so no messages carry over from an earlier test.
        IMServer.reset();
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        // Grants these permissions to the app ahead of the chat screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theParentAnswersTheTeacherAndWritesToTheGroup() throws Exception {
        // The teacher TEA001 sends a one-to-one text to PAR001, the logged-in parent.
        IMServer.sendText("TEA001", TIMConversationType.C2C, "PAR001", "明天春游，请带好水杯。");
        // Settling delivers the message before the red dot is checked.
        app.settle();
        assertEquals("the tile's red dot", View.VISIBLE, app.view("rcv_option", 0, "v_red_point").getVisibility());
        app.tapItem("rcv_option", 0);
        assertTrue(app.current() instanceof ChatHomeActivity);
        assertEquals("张老师", text("rcv_communication", 0, "tv_communication_name"));
        assertEquals("明天春游，请带好水杯。", text("rcv_communication", 0, "tv_communication_content"));
        // One unread message shows as the count "1".
        assertEquals("1", text("rcv_communication", 0, "tv_communication_read"));

        // Opening the conversation marks it read, and going back shows the list again without the
        // count.
        app.tapItem("rcv_communication", 0).act("back", null); // read, and back to the list
        assertEquals(View.INVISIBLE, app.view("rcv_communication", 0, "tv_communication_read").getVisibility());
        app.tapItem("rcv_communication", 0);
        assertTrue(app.current() instanceof ChatActivity);
        app.tap("tv_chat_input_submit"); // hidden while the box is empty: the tap reaches nothing
        // Only the teacher's own message exists, so the empty submit sent nothing.
        assertEquals(1, teachersView("TEA001", TIMConversationType.C2C, "PAR001").size());
        app.type("et_chat_input_text", "收到，谢谢张老师").tap("tv_chat_input_submit");
        // The teacher's newest message is now the parent's reply.
        assertEquals("收到，谢谢张老师", lastText("TEA001", TIMConversationType.C2C, "PAR001"));

        // Row 0 is the teacher's message, on the left. A long press opens the menu whose copy item
        // fills the clipboard.
        app.view("rcv_chat", 0, "ll_chat_content_left").performLongClick();
        app.settle().tap("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明天春游，请带好水杯。", clipboard.getText().toString());
        // Row 1 is the parent's reply, on the right, which can be revoked.
        app.view("rcv_chat", 1, "ll_chat_content_right").performLongClick();
        app.settle().tap("tv_revoke");
        assertEquals("你撤回了一条消息", text("rcv_chat", 1, "tv_chat_status"));
        // On the teacher's side the newest message, the reply, is marked revoked.
        assertEquals(TIMMessageStatus.HasRevoked, teachersView("TEA001", TIMConversationType.C2C, "PAR001").get(0).status());
        app.view("rcv_chat", 0, "ll_chat_content_left").performLongClick();
        app.settle().tap("tv_delete");
        // Deleting the teacher's message locally leaves only the revoked reply's row.
        assertEquals(1, app.<RecyclerView>view("rcv_chat").getAdapter().getItemCount());

        app.current().finish();
        // Closing the chat returns to the conversation list, and the contacts tab leads to the
        // first class group.
        app.settle().tap("tv_contact").tap("tv_chat_group").tapItem("rcv_group", 0);
        assertEquals("三年级(1)班家长群", app.<TextView>view("tv_title").getText().toString());
        app.type("et_chat_input_text", "各位家长好").tap("tv_chat_input_submit");
        // The group message arrives in the group conversation held by teacher TEA002.
        assertEquals("各位家长好", lastText("TEA002", TIMConversationType.Group, "GRP0301"));
        app.tap("id_title_right_first");
        // the class's teachers and the parents of its pupils (李小明, 王一然, 周子涵)
        assertEquals(6, app.<RecyclerView>view("rcv_group_member").getAdapter().getItemCount());
    }

    /**
     * Reads the text of the view with that id inside the given row of the given list.
     */
    private String text(String list, int row, String id) {
        return app.<TextView>view(list, row, id).getText().toString();
    }

    /** The messages the other side has, newest first. */
    private static java.util.List<com.tencent.imsdk.TIMMessage> teachersView(String owner, TIMConversationType type, String peer) {
        // Finds the owner's conversation with a matching type and peer and returns up to 20 of its
        // messages, newest first. It throws an AssertionError when no such conversation exists.
        for (TIMConversation conversation : IMServer.getConversationList(owner)) {
            if (conversation.getType() == type && conversation.getPeer().equals(peer)) {
                return IMServer.getMessages(conversation, 20, null);
            }
        }
        throw new AssertionError("no conversation with " + peer);
    }

    private static String lastText(String owner, TIMConversationType type, String peer) {
        // The newest message's first element is read as a text element, so a message of another
        // kind fails here with a ClassCastException.
        return ((TIMTextElem) teachersView(owner, type, peer).get(0).getElement(0)).getText();
    }
}
