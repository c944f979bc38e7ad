/*
 * Checks the forced logout. After login, the account's password is reset through the SMS flow
 * without a token, as from another phone. The next launch must land on the login screen with the
 * account number filled in and no stored user data. The reset is done through direct requests, so
 * the app only learns of it when it next talks to the server.
 */
package com.syrorel.educationcloud.ui.mine.setting;

import android.widget.TextView;

import cn.com.velveno.core.utils.MD5Util;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.ui.login.LoginActivity;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forced logout: once the server refuses the session's tokens, the app logs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aRefusedTokenLeadsBackToLogin() throws Exception {
        assertTrue(app.current() instanceof MainActivity);
        // the password is reset from another phone, which ends every session of the account
        assertEquals(0, app.request("GET", "/v1/sys/parents/setpasswordsms?mobile=13800000001", null).getIntValue("code"));
        // The server issued the verification code above and reports it through smsCode; the new
        // password is sent as the upper-case MD5 hex of the plain text.
        assertEquals(0, app.request("POST", "/v1/sys/parents/setpassword?mobile=13800000001&verifyCode="
                + app.server().smsCode("13800000001") + "&password=" + MD5Util.md5("new456").toUpperCase(), null)
                .getIntValue("code"));

        // Relaunching makes the app use its old token, which the server now refuses.
        app.launch();
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("13800000001", app.<TextView>view("et_account").getText().toString());
        assertNull(AccountHelper.getInstance().getUserData());
    }
}
