/*
 * Opens the campus-card screen from the Mine tab and checks that it shows the bound child's card
 * number. setUp logs in and reaches the screen in one act call.
 */
package com.syrorel.educationcloud.ui.mine.ipass;

import android.view.View;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parent reads the child's campus one-card number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IPassTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The act string switches to tab 3, then taps row 2 of rcv_option.
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .act("tab:3;item:rcv_option=2", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theCardNumberOfTheBoundChildIsShown() {
        assertTrue(app.current() instanceof iPassActivity);
        // The number comes from the student data stored at login, and the label adds a prefix to
        // that same value.
        assertEquals("SC1001", AccountHelper.getInstance().getStudentData().getStudent().getDeviceNo());
        assertEquals("卡号：SC1001", app.<TextView>view("tv_ipass_num").getText().toString());
        assertEquals(View.VISIBLE, app.view("tv_ipass_title").getVisibility());
    }
}
