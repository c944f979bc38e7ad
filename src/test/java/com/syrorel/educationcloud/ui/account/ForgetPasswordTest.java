/*
 * Drives the forgot-password flow from the login screen: an unregistered number gets a toast,
 * while a registered one receives an SMS code that the test reads back from the server. The new
 * password set with that code must log in, and the old one must be refused.
 */
package com.syrorel.educationcloud.ui.account;

import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.login.LoginActivity;
import com.syrorel.educationcloud.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent who forgot the password sets a new one with the SMS code, then logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Form rows: 0 is the phone number, 1 the SMS code with its bt_verify button, 2 and 3 the new
     * password twice.
     */
    private static final String LIST = "rcv_account_data";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm").tap("tv_forget_password");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theSmsCodeSetsANewPasswordThatLogsIn() throws Exception {
        assertEquals("忘记密码", app.<TextView>view("tv_title").getText().toString());
        // 13500000009 is not registered on the server, so asking for a code must fail with a
        // toast.
        app.type(LIST, 0, "et_input", "13500000009").tap(LIST, 1, "bt_verify");
        assertTrue(ShadowToast.showedCustomToast("该手机号未注册，请先注册账号", R.id.tv_title));

        app.type(LIST, 0, "et_input", "13800000001").tap(LIST, 1, "bt_verify");
        // The code typed is the one the server issued for this number, so the submit succeeds and
        // leads back to the login screen.
        app.type(LIST, 1, "et_input", app.server().smsCode("13800000001"))
                .type(LIST, 2, "et_input", "new456").type(LIST, 3, "et_input", "new456")
                .tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("修改密码成功!", R.id.tv_title));
        assertTrue(app.current() instanceof LoginActivity);

        app.login("13800000001", "new456");
        assertTrue(app.current() instanceof MainActivity);
        // the old password (its MD5, as the app sends it) is refused
        assertEquals(4741, app.request("POST", "/v1/parents/auth/login_new?loginName=13800000001"
                + "&password=E1DB6F0379E148A24BE84916D1457BD0", null).getIntValue("code"));
    }
}
