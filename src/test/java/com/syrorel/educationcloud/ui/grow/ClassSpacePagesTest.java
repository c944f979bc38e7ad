/*
 * Runs one long scenario on the Grow tab as the first parent, with the card status set as paid. It
 * covers the parent's own class-space page and its export flow, another parent's page, and the
 * message list with a reply. Server reads through app.request check the reply's sender, receiver
 * and content, and that the red count drops to zero once the messages are seen. Search is tried
 * with empty text and then with three queries: one that finds only parents, one that finds parents
 * and posts, and one that finds more posts than the result screen shows.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One's own class-space page and its export, another parent's class-space page from the feed; the messages on one's posts and a reply to a comment; searching posts and parents, and more. */
@RunWith(RobolectricTestRunner.class)
public class ClassSpacePagesTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aParentsPageAndTheMessagesWithAReply() throws Exception {
        app.startServer().launch().tap("tvConfirm").login("13800000001", "123456").act("tab:2", null);
        ArrearsHelper.getInstance().setCurrentStatus(2); // as if paid: set in test code only
        // The header of row 0 opens the parent's own page, which holds two posts.
        app.tap("rcv_alumni", 0, "rl_top"); // his own page, and its export
        assertEquals(2, app.<RecyclerView>view("rcv_my").getAdapter().getItemCount());
        ((ViewGroup) app.view("ll_right")).getChildAt(0).performClick();
        app.settle().tap("but_ok"); // nothing chosen: nothing to export
        // With no post chosen, confirming stays on ExportActivity and opens no dialog.
        assertTrue(app.current() instanceof ExportActivity && app.dialog() == null);
        app.tap("rcv_export", 0, "iv_choose").tap("but_ok");
        // Once a post is chosen, confirming opens the share dialog for the export's link.
        assertTrue(app.dialog().findViewById(R.id.volume_but_wx) != null); // the link, to share
        // The three backs close the share dialog, the export screen and the parent's own page,
        // returning to the feed.
        app.act("back;back;back", null);

        app.<RecyclerView>view("rcv_alumni").scrollToPosition(1);
        app.settle().tap("rcv_alumni", 1, "rl_top");
        assertTrue(app.current() instanceof MyClassSpaceActivity);
        assertEquals("今晚读完了《小王子》。", app.<TextView>view("rcv_my", 0, "tv_content").getText().toString());
        // Another parent's page lists only that parent's one post.
        assertEquals(1, app.<RecyclerView>view("rcv_my").getAdapter().getItemCount());

        app.act("back", null).tap("iv_message");
        assertTrue(app.current() instanceof GrowMessageActivity);
        app.<RecyclerView>view("rcv_message").scrollToPosition(1);
        app.settle();
        assertEquals("评论了您：真棒！下次一起去。", app.<TextView>view("rcv_message", 1, "tv_message_commentcontent").getText().toString());
        app.tap("rcv_message", 1, "tv_message_reply").tap("tv_grow_input_submit");
        assertTrue(ShadowToast.showedCustomToast("不能发送空消息！", R.id.tv_title));
        app.type("et_grow_input_text", "好呀，一起！").tap("tv_grow_input_submit");
        assertTrue(ShadowToast.showedCustomToast("回复成功", R.id.tv_title));
        JSONObject reply = app.request("GET", "/v1/classspaces/getClassSpaceByIdV3?id=CS004&userCode=PAR001&childCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("comments").getJSONObject(1);
        // The reply is stored as comment 1 of CS004; its sender, the word 回复, its receiver, a
        // colon and its content are joined to match the text shown in the app.
        assertEquals("李小明爸爸回复王一然妈妈：好呀，一起！", reply.getString("sendUserName") + "回复" + reply.getString("recvUserName") + "：" + reply.getString("content"));
        // Seeing the message list marks the messages read, so the server's red count is 0.
        assertEquals(0, app.request("GET", "/v1/classspaces/getRedCountV2?userCode=PAR001&childCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getIntValue("data")); // read

        app.act("back", null).tap("tv_search");
        TextView search = app.view("et_search");
        app.search("et_search");
        assertTrue(ShadowToast.showedCustomToast("请输入要查找的内容", R.id.tv_title));
        // The text is set on the field directly, and app.search then fires the field's search
        // action.
        search.setText("周");
        app.search("et_search");
        assertEquals(2, app.<RecyclerView>view("rcv_search_parent").getAdapter().getItemCount()); // 周子涵's parents, who have not posted
        search.setText("小");
        app.search("et_search");
        assertEquals("李小明爸爸", app.<TextView>view("rcv_search_parent", 0, "tv_name").getText().toString());
        assertEquals(2, app.<RecyclerView>view("rcv_search_classspace").getAdapter().getItemCount());
        search.setText("。"); // four posts: more than the three shown, so "更多" shows
        app.search("et_search");
        app.tap("tv_search_classspace_more");
        assertTrue(app.current() instanceof GrowSearchMoreActivity);
        assertEquals("今晚读完了《小王子》。", app.<TextView>view("rcv_more", 1, "tv_content").getText().toString());
    }
}
