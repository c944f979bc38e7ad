/*
 * Checks logout from Settings. The confirm dialog's text is asserted, and confirming must return
 * to the login screen with the account filled in and no stored user data. The token saved before
 * the logout must then be refused by the server.
 */
package com.syrorel.educationcloud.ui.mine.setting;

import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.ui.login.LoginActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging out from Settings ends the session on the server and on the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the Mine tab shows the Settings row
public class LogoutTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .act("tab:3;item:rcv_option=3", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        // The token is read before logging out, because the logout clears the stored user data it
        // belongs to.
        String token = AccountHelper.getInstance().getAccessToken();
        // Settings row 2 is logout, which first asks for confirmation.
        app.tapItem("rcv_option", 2);
        assertEquals("您确定需要退出登录吗?", app.<TextView>view("tv_content").getText().toString());
        app.tap("but_ok");
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("13800000001", app.<TextView>view("et_account").getText().toString());
        assertNull(AccountHelper.getInstance().getUserData());
        // The old token, sent straight to the server, now gets code 401.
        assertEquals(401, app.request("GET", "/v1/parents/info", token).getIntValue("code"));
    }
}
