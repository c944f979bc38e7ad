/*
 * Logs a parent in, goes through the Mine tab and Settings to the change-password form, and checks
 * that a wrong old password is refused and the right one succeeds. The test then logs out, logs in
 * with the new password and asks the server directly whether the old one still works.
 */
package com.syrorel.educationcloud.ui.account;

import android.widget.TextView;

import cn.com.velveno.core.utils.MD5Util;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.login.LoginActivity;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.ui.mine.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** In Settings the parent changes the password (old, then new twice); only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the Mine tab shows the Settings row
public class ChangePasswordTest {

    /**
     * The list holding the form's rows: row 0 takes the old password, rows 1 and 2 the new one and
     * its repeat, each through its et_input field.
     */
    private static final String LIST = "rcv_account_data";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The action string opens the tab at index 3, then the rcv_option rows at positions 3 and
        // 0, which reaches the form whose title is checked first.
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .act("tab:3;item:rcv_option=3;item:rcv_option=0", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        assertEquals("修改密码", app.<TextView>view("tv_title").getText().toString());
        app.type(LIST, 0, "et_input", "000000").type(LIST, 1, "et_input", "abc123").type(LIST, 2, "et_input", "abc123")
                .tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("旧密码错误，请重新输入", R.id.tv_title));

        // Only row 0 is retyped; rows 1 and 2 still hold abc123 from the refused attempt.
        app.type(LIST, 0, "et_input", "123456").tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("修改密码成功!", R.id.tv_title));
        assertTrue(app.current() instanceof SettingActivity);

        // The Settings row at position 2 and its but_ok confirmation log the parent out to the
        // login screen.
        app.tapItem("rcv_option", 2).tap("but_ok");
        assertTrue(app.current() instanceof LoginActivity);
        // The login name is not typed again, yet the login succeeds with only the new password and
        // the iv_login_choose tap.
        app.type("et_password", "abc123").tap("iv_login_choose").tap("bt_login");
        assertTrue(app.current() instanceof MainActivity);
        // the old password (its MD5, as the app sends it) is refused
        assertEquals(4741, app.request("POST", "/v1/parents/auth/login_new?loginName=13800000001&password="
                + MD5Util.md5("123456").toUpperCase(), null).getIntValue("code"));
    }
}
