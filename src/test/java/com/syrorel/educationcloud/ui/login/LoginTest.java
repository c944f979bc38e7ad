/*
 * Walks the login screen through an empty form, a rejected password and a successful login against
 * a server the driver starts. It then checks which main tabs the chosen child sees, and that a
 * relaunch skips login.
 */
package com.syrorel.educationcloud.ui.login;

import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in with phone and password, as the login screen checks it and the server answers. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void loginChecksTheFormThenReachesTheChosenChildsTabs() {
        app.tap("iv_login_choose").tap("bt_login");
        assertTrue(ShadowToast.showedCustomToast("请输入您的手机号", R.id.tv_title));
        // The empty form is refused with a toast only, so no dialog is left open.
        assertNull(app.dialog());

        app.type("et_account", "13800000001").type("et_password", "000000").tap("bt_login");
        assertEquals("账号或密码错误，请重新输入", app.<TextView>view("tv_content").getText().toString());
        app.tap("but_ok");
        assertTrue(app.current() instanceof LoginActivity);
        // After a failed attempt the screen stays on login, clears the password and shows the code
        // field, so the next attempt must fill et_code too.
        assertEquals(View.VISIBLE, app.view("ll_code").getVisibility());
        assertEquals("", app.<TextView>view("et_password").getText().toString());

        // A parent account gets a child picker; index 1 selects STU1003, whose menus decide the
        // visible tabs.
        app.type("et_account", "13900000002").type("et_password", "654321").type("et_code", "1234").tap("bt_login");
        app.tapItem("rcv_login_bind", 1);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("STU1003", AccountHelper.getInstance().getStudentData().getStudentCode());
        // STU1003's menus hold neither the school-card (APP0024) nor the grow (APP0026) code
        TabWidget tabs = app.current().findViewById(android.R.id.tabs);
        // Tabs are hidden rather than removed, so visibility is counted: 4 tabs exist and 2 are
        // shown.
        int shown = 0;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getChildTabViewAt(i).getVisibility() == View.VISIBLE) shown++;
        }
        assertEquals(4, tabs.getTabCount());
        assertEquals(2, shown);

        // Launching again with the login stored must land on MainActivity directly.
        app.launch();
        assertTrue("a stored user starts on the main screen", app.current() instanceof MainActivity);
    }
}
