/*
 * Runs on a fixed 360x640 dp xhdpi screen and checks that leaving Home for the Mine tab and coming
 * back keeps Home's tile list working.
 */
package com.syrorel.educationcloud.ui.main;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.ui.attendance.AttendanceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** The main screen's tabs keep their lists: back on Home from Mine, a tile still opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void homeKeepsItsTilesAfterMine() throws Exception {
        // Switches to tab 3, then back to tab 0; the Home tile at index 4 must still open
        // AttendanceActivity.
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .act("tab:3;tab:0", null)
                .tapItem("rcv_option", 4);
        assertTrue(app.current() instanceof AttendanceActivity);
    }
}
