/*
 * Opens About us from the Mine tab, checks the shown version, and follows the user-manual row to
 * the manual page. The manual page is chosen by the bound child's card version. setUp logs in and
 * reaches About us, the test checks the two screens, and tearDown stops the driver.
 */
package com.syrorel.educationcloud.ui.mine.about;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import static org.robolectric.Shadows.shadowOf;

/** The parent opens About us and the product manual for the child's card version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AboutUsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // One chain accepts the agreements, logs in and switches to the Mine tab, which is index 3
        // of the tab bar.
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .act("tab:3", null);
        // About us is the last row: the user scrolls down to it
        app.<RecyclerView>view("rcv_option").scrollToPosition(8);
        // settle runs between the scroll and the tap, as MineSteps.open also does, so that row 8
        // is laid out when tapItem looks it up.
        app.settle().tapItem("rcv_option", 8);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theManualOfTheCardVersionIsLoaded() {
        assertTrue(app.current() instanceof AboutUsActivity);
        // The expected label is built from AccountHelper's version name with a "V" prefix, so the
        // assertion follows the app's version without a fixed number.
        assertEquals("V" + AccountHelper.getInstance().getAppVersionName(), app.<TextView>view("tv_version").getText().toString());
        // The manual row opens InstructionsActivity, whose WebView URL is asserted through
        // Robolectric's shadow.
        app.tap("rl_user_manual");
        assertTrue(app.current() instanceof InstructionsActivity);
        // card version "1" (STU1001) selects the v2 page
        assertEquals("https://www.cardvendor.example/scard/product-description-v2/index-v2.html",
                shadowOf(app.<WebView>view("web_about_us")).getLastLoadedUrl());
    }
}
