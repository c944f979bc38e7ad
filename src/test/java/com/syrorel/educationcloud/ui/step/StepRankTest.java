/*
 * Drives the app under Robolectric through an AppDriver. Setup starts the server, launches, taps
 * tvConfirm, logs in and opens the step screen with StepTest's shared helper, and teardown stops
 * the driver. The test opens the class ranking and checks the header and the list rows. It then
 * asks the server for the same ranking with the logged-in token, so the figures on screen can be
 * matched against the data behind them.
 */
package com.syrorel.educationcloud.ui.step;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the steps screen the parent opens the class step ranking. */
@RunWith(RobolectricTestRunner.class)
public class StepRankTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        StepTest.openStepTile(app);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theClassRankingShowsTheChildFirst() throws Exception {
        app.tap("ll_step_rank");
        assertTrue(app.current() instanceof StepRankActivity);
        assertEquals(View.VISIBLE, app.view("iv_rank").getVisibility());
        assertEquals("李小明", app.<TextView>view("tv_student_name").getText().toString());
        assertEquals("6520", app.<TextView>view("tv_step_num").getText().toString());
        assertEquals("李小明", app.<TextView>view("rcv_step_rank", 0, "tv_student_name").getText().toString());
        assertEquals("王一然", app.<TextView>view("rcv_step_rank", 1, "tv_student_name").getText().toString());
        // The second row shows 0, so a child with no steps still gets a row below the leader.
        assertEquals("0", app.<TextView>view("rcv_step_rank", 1, "tv_step_num").getText().toString());

        // The server's ranking has more entries than the two rows checked above. Its first entry
        // must carry the header's step count and rank 1.
        JSONArray held = app.request("GET", "/device/v2/sys/students/class/CLS0301/steprank?studentCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONArray("data");
        assertEquals(3, held.size()); // with 周子涵, whose card counts no steps
        assertEquals(6520, held.getJSONObject(0).getIntValue("stepNum"));
        assertEquals(1, held.getJSONObject(0).getIntValue("rank"));
    }
}
