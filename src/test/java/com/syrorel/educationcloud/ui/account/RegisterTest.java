/*
 * Drives registration from the login screen. An existing number is refused, a new one gets an SMS
 * code, and the submit is checked first without the agreement ticked, then with a wrong code.
 * Finally the correct code signs the new parent in and opens the child-scanning screen.
 */
package com.syrorel.educationcloud.ui.account;

import android.Manifest;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.bind.ScanStudentActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new parent registers with the SMS code and is led on to bind a child. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Form rows: 0 is the phone number, 1 the SMS code with its bt_verify button, 2 and 3 the
     * password twice.
     */
    private static final String LIST = "rcv_account_data";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm").tap("tv_login_register");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void registeringWithTheSmsCodeLeadsToBindingAChild() {
        assertEquals("注册", app.<TextView>view("tv_title").getText().toString());
        // 13800000001 already exists (the other tests log in with it), so requesting a code for it
        // is refused.
        app.type(LIST, 0, "et_input", "13800000001").tap(LIST, 1, "bt_verify");
        assertTrue(ShadowToast.showedCustomToast("该手机号已注册，请直接登录", R.id.tv_title));

        app.type(LIST, 0, "et_input", "13600000004").tap(LIST, 1, "bt_verify");
        String code = app.server().smsCode("13600000004");
        assertNotNull(code);
        // After a code is sent the button stays disabled while it counts down.
        assertFalse("the button counts down", app.view(LIST, 1, "bt_verify").isEnabled());
        // Picks a code that surely differs from the issued one: 1111 when the real code is 0000,
        // otherwise 0000.
        app.type(LIST, 1, "et_input", code.equals("0000") ? "1111" : "0000")
                .type(LIST, 2, "et_input", "abc123").type(LIST, 3, "et_input", "abc123")
                .tap("bt_submit");
        // The iv_choose agreement box is still unticked, and that is reported before the code is
        // checked.
        assertTrue(ShadowToast.showedCustomToast("请阅读并同意《用户协议》及《隐私政策》", R.id.tv_title));
        app.tap("iv_choose").tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("短信验证码错误，请重新输入", R.id.tv_title));

        // The camera permission is granted before the successful submit, since that submit opens
        // ScanStudentActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.type(LIST, 1, "et_input", code).tap("bt_submit");
        assertTrue(app.current() instanceof ScanStudentActivity);
        // The registered account is now the signed-in one, with its mobile number and an access
        // token stored.
        assertEquals("13600000004", AccountHelper.getInstance().getUserData().getMobile());
        assertNotNull(AccountHelper.getInstance().getAccessToken());
    }
}
