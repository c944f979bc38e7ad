/*
 * Opens the notices from the bell on the Home screen. The list must hold the school's notice and
 * the child's class notice, newest first, and leave out other classes' notices. Opening the second
 * notice must show its title and time, and pass its HTML body to the WebView unchanged.
 */
package com.syrorel.educationcloud.ui.notice;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorel.educationcloud.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent opens the notices from the Home bell and reads the newest one. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private static final String LIST = "rcv_notice";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The bell is the first right-hand button of the Home title bar.
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .tap("id_title_right_first");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theSchoolAndClassNoticesAreListedAndRead() {
        assertTrue(app.current() instanceof NoticeActivity);
        // the school's notice and the child's class notice, newest first; not the other class's
        assertEquals(2, app.<RecyclerView>view(LIST).getAdapter().getItemCount());
        assertEquals("国庆节放假通知", text(LIST, 0, "tv_notice_content"));
        assertEquals("三年级(1)班家长会", text(LIST, 1, "tv_notice_content"));

        // Row 1, the older class notice, is opened.
        app.tapItem(LIST, 1);
        assertTrue(app.current() instanceof NoticeDetailActivity);
        assertEquals("三年级(1)班家长会", app.<TextView>view("tv_notice_name").getText().toString());
        assertEquals("2024-09-03 15:00:00", app.<TextView>view("tv_notice_time").getText().toString());
        // The body reaches the WebView through loadDataWithBaseURL, and the shadow keeps the raw
        // HTML it was given.
        assertEquals("<p>本周五下午三点在301教室召开家长会。</p>",
                shadowOf(app.<WebView>view("web_content")).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Reads the text of one view in a list row by list id, row and view id.
     */
    private String text(String list, int row, String id) {
        return app.<TextView>view(list, row, id).getText().toString();
    }
}
