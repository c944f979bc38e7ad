/*
 * Opens the Grow tab after login and works on the class feed list rcv_alumni. After each action
 * the server's feed is read back through feed() and post(), so likes, comments and deletions are
 * checked in the server's data, not only on screen. The card status starts unpaid, which blocks
 * the first like with a toast. The test then sets status 2, toggles a like on and off, adds a
 * comment and deletes it through its clickable span, and deletes the parent's own post.
 */
package com.syrorel.educationcloud.ui.grow;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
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

/** The Grow tab's class feed: a like and its undoing, a comment and its deletion, one's own post deleted. */
@RunWith(RobolectricTestRunner.class)
public class ClassSpaceFeedTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theParentLikesCommentsAndDeletesInTheClassFeed() throws Exception {
        app.startServer().launch().tap("tvConfirm").login("13800000001", "123456").act("tab:2", null);
        assertEquals("3", app.<TextView>view("tv_red_count").getText().toString()); // 2 likes and a comment on his post
        // row(1) scrolls the feed first so that the second post is bound before its name is read.
        assertEquals("王一然妈妈", row(1).<TextView>view("rcv_alumni", 1, "tv_name").getText().toString());
        assertEquals(View.GONE, app.view("rcv_alumni", 1, "tv_delete").getVisibility()); // not his post
        app.tap("rcv_alumni", 0, "rl_pic");
        assertTrue(app.current() instanceof GrowPicActivity); // his post's picture, full screen
        app.act("back", null);

        app.tap("rcv_alumni", 1, "iv_praise");
        // While the card status is unpaid the like is refused with this toast.
        assertTrue(ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        ArrearsHelper.getInstance().setCurrentStatus(2); // as if paid: set in test code only
        app.tap("rcv_alumni", 1, "iv_praise");
        // The same icon toggles the like: the first tap leaves one praise on CS005, and the second
        // tap takes it away.
        assertEquals(1, post("CS005").getJSONArray("praises").size());
        app.tap("rcv_alumni", 1, "iv_praise");
        assertEquals(0, post("CS005").getJSONArray("praises").size());

        app.tap("rcv_alumni", 1, "iv_comment").tap("tv_grow_input_submit");
        // An empty comment is refused with a toast, and the input stays open for the text typed
        // next.
        assertTrue(ShadowToast.showedCustomToast("不能发送空消息！", R.id.tv_title));
        app.type("et_grow_input_text", "一起加油！").tap("tv_grow_input_submit");
        JSONArray comments = post("CS005").getJSONArray("comments");
        // The new comment takes index 1, after the one comment the post already had.
        assertEquals("一起加油！", comments.getJSONObject(1).getString("content"));
        TextView comment = ((RecyclerView) app.view("rcv_alumni", 1, "rcv_comment")).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_comment_content);
        assertEquals("李小明爸爸：一起加油！", comment.getText().toString());
        // The comment's text carries clickable spans; the last one is used as the delete action
        // for one's own comment, and but_ok confirms it, leaving the server's list at one comment.
        ClickableSpan[] spans = ((Spanned) comment.getText()).getSpans(0, comment.length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(comment); // his own comment: delete it
        app.tap("but_ok");
        assertEquals(1, post("CS005").getJSONArray("comments").size());

        row(2).tap("rcv_alumni", 2, "tv_delete").tap("but_ok"); // his own post CS002
        // Once CS002 is gone, the next post moves up into row 2, and the server's feed holds 3
        // posts.
        assertEquals("张老师", row(2).<TextView>view("rcv_alumni", 2, "tv_name").getText().toString());
        assertEquals(3, feed().size());
    }

    /** The user scrolls the feed to row N. */
    private AppDriver row(int n) {
        app.<RecyclerView>view("rcv_alumni").scrollToPosition(n);
        return app.settle();
    }

    private JSONArray feed() throws Exception {
        return app.request("GET", "/v1/classspaces/listClassSpaceV3?userCode=PAR001&childCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("list");
    }

    /**
     * Scans the whole server feed for a matching id and returns null when none matches.
     */
    private com.alibaba.fastjson.JSONObject post(String id) throws Exception {
        for (Object p : feed()) {
            if (id.equals(((com.alibaba.fastjson.JSONObject) p).getString("id"))) return (com.alibaba.fastjson.JSONObject) p;
        }
        return null;
    }
}
