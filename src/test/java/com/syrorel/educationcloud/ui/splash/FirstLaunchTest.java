/*
 * Tests the agreement gate on a fresh start. Declining the first dialog brings a second one whose
 * cancel exits the app, leaving no activity and the first-launch flag still set. A second launch
 * accepted with tvConfirm reaches LoginActivity and clears the flag.
 */
package com.syrorel.educationcloud.ui.splash;

import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.ui.login.LoginActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** On the first launch the agreement dialogs come first; declining twice closes the app. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Only the server starts here; the test launches the app itself, twice.
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void agreementDialogsGuardTheFirstLaunch() {
        app.launch();
        assertEquals("用户协议和隐私政策", app.<TextView>view("tvTitle").getText().toString());
        app.tap("tvCancel");
        // After the first decline, the same tvCancel id now carries the exit label.
        assertEquals("退出应用", app.<TextView>view("tvCancel").getText().toString());
        app.tap("tvCancel");
        // The second decline finishes the app, so the driver has no current activity.
        assertNull(app.current());
        assertTrue(AccountHelper.getInstance().isFirst());

        // Accepting on the next launch goes straight to login and clears the first-launch flag.
        app.launch().tap("tvConfirm");
        assertTrue(app.current() instanceof LoginActivity);
        assertFalse(AccountHelper.getInstance().isFirst());
    }
}
