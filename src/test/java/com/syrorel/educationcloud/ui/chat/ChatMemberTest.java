/*
 * Manages the card's chat friends and checks the server's friend list for STU1001 after each
 * change. The setup, option, held and SIM come from CardSettingsTest. Deleting the only friend is
 * refused in arrears and succeeds once the status is set to paid. Next the test searches a
 * classmate by name and sends a request, answers two incoming requests, and sees the accepted
 * friend both on the server and back in the app's list.
 */
package com.syrorel.educationcloud.ui.chat;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.schoolcard.CardSettingsTest;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The card's chat friends: one is deleted, a classmate found by name is asked, one request accepted and one refused. */
@RunWith(RobolectricTestRunner.class)
public class ChatMemberTest extends CardSettingsTest {

    /**
     * Reads the text of the view with that id inside the given row of the given list.
     */
    private String text(String listId, int row, String id) {
        return app.<TextView>view(listId, row, id).getText().toString();
    }

    @Test
    public void friendsAreMadeAndLeft() throws Exception {
        // Opens the chat screen, whose list starts with one friend in row 0.
        option(4);
        assertEquals("张子涵", text("id_sidebar_list_content", 0, "tv_member_name"));
        app.tapItem("id_sidebar_list_content", 0);
        assertEquals("张子涵", app.<TextView>view("tv_member_name").getText().toString());
        // bt_action on the friend's page is the delete, refused while the card is in arrears.
        app.tap("bt_action");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));

        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("bt_action");
        // After the delete the server holds no friend for STU1001.
        assertEquals(0, held("/v1/sys/studentfriends/STU1001/friendList").getJSONArray("data").size());

        app.tap("id_title_right_first").tap("tv_add_friend");
        assertEquals("陈思远", text("id_sidebar_list_content", 0, "tv_member_name"));
        // Opening the add screen again and confirming without picking anyone gives the "choose
        // first" toast.
        app.tap("id_title_right_first").tap("tv_add_friend");
        assertTrue("nobody chosen", ShadowToast.showedCustomToast("请先选择好友", R.id.tv_title));
        // Typing "雨桐" narrows the candidates, leaving the match in row 0.
        app.tap("id_title_right_first").type("et_search", "雨桐");
        assertEquals("赵雨桐", text("id_sidebar_list_content", 0, "tv_member_name"));
        // The row's action button sends the request at once.
        app.tap("id_sidebar_list_content", 0, "tv_action");
        assertTrue(ShadowToast.showedCustomToast("已发送好友申请", R.id.tv_title));

        app.current().onBackPressed();
        // Back on the chat screen, rl_new_friend lists the incoming requests.
        app.settle().tap("rl_new_friend");
        assertEquals("陈思远", text("rcv_member", 0, "tv_member_name"));
        // Accepts request 0 and refuses request 1. The refused row stays in the list with the
        // refused label.
        app.tap("rcv_member", 0, "tv_agree").tap("rcv_member", 1, "tv_disagree");
        assertEquals("已拒绝", text("rcv_member", 1, "tv_status"));
        JSONArray friends = held("/v1/sys/studentfriends/STU1001/friendList").getJSONArray("data");
        // Only the accepted request becomes a friend on the server.
        assertEquals(1, friends.size());
        assertEquals("陈思远", friends.getJSONObject(0).getString("name"));
        app.current().onBackPressed();
        app.settle();
        // The list shown after going back picks up the accepted friend.
        assertEquals("陈思远", text("id_sidebar_list_content", 0, "tv_member_name"));
    }
}
