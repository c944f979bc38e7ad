/*
 * Logs in, opens the Grow tab with the card status set as paid, and moves its pager to the second
 * page, which lists the card's day photos waiting to be published. The test opens the second photo
 * of the first day in the viewer and deletes it, then checks that the server keeps one file. It
 * then edits that day into a post. Releasing without a tag is refused; with the first tag, the
 * first sub-tag and a text, the post is published and appears first in the feed with its tag and
 * picture.
 */
package com.syrorel.educationcloud.ui.grow;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** A day photo of the card deleted; a post published from the other with a tag and text, shown in the feed. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aPostIsPublishedFromTheDaysPhotos() throws Exception {
        app.startServer().launch().tap("tvConfirm").login("13800000001", "123456").act("tab:2", null);
        ArrearsHelper.getInstance().setCurrentStatus(2); // as if paid: set in test code only
        // settle after the page change so the page's list is laid out before its rows are read.
        app.<ViewPager>view("viewpager").setCurrentItem(1); // 待发布
        app.settle();
        RecyclerView pictures = app.view("rcv_pend", 0, "rcv_pic");
        // The pictures form a list nested inside the day's row; the picture at position 1 is
        // opened full screen, and but_del deletes it there.
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_pic).performClick();
        app.settle().tap("but_del");
        assertEquals(1, dayPhotos().getJSONObject(0).getJSONArray("fileVOS").size());

        app.tap("rcv_pend", 0, "tv_edit");
        assertTrue(app.current() instanceof ReleaseActivity);
        app.tap("tv_release");
        assertTrue(ShadowToast.showedCustomToast("请选择标签", R.id.tv_title));
        app.tapItem("rcv_label", 0).tapItem("rcv_secondtags", 0).type("et_describe", "早上的校门口").tap("tv_release");
        // After release the feed is showing again, and the new post is row 0 with the chosen tag's
        // text.
        assertEquals("早上的校门口", app.<TextView>view("rcv_alumni", 0, "tv_content").getText().toString());
        assertEquals("成长记录", app.<TextView>view("rcv_alumni", 0, "tv_tag").getText().toString());
        app.tap("rcv_alumni", 0, "rl_pic");
        assertTrue(app.current() instanceof GrowPicActivity);
    }

    private JSONArray dayPhotos() throws Exception {
        return app.request("GET", "/v1/schoolcardfiles/query/day-photos/pageV2?studentCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("list");
    }
}
