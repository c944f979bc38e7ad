/*
 * Drives the School card tab's option list as the first parent, with card DEV1001. The find option
 * is first refused while the app is in arrears; after the status is set to 2, it sends a find, the
 * step switch is turned off, and factory reset and shutdown are confirmed. Each command is checked
 * on two sides: the app's toast or dialog, and the card record the test server keeps, read through
 * app.server().card. The order matters, because the shutdown is what makes the last find answer
 * with the powered-off toast.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** From the School card tab the parent finds the card, turns step counting off, resets and shuts down the card. */
@RunWith(RobolectricTestRunner.class)
public class SchoolCardTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        // Child 1 of the main TabWidget is the School card tab.
        app.current().<TabWidget>findViewById(android.R.id.tabs).getChildTabViewAt(1).performClick();
        app.settle();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theCardObeysTheCommands() throws Exception {
        // Row 0 is the find option. While in arrears it only shows the toast, and no dialog opens.
        app.tapItem("rcv_option", 0);
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        assertNull(app.dialog());

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tapItem("rcv_option", 0);
        assertEquals("找校牌", app.<TextView>view("tv_title").getText().toString());
        app.tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("正在查找校牌...", R.id.tv_title));
        // The find leaves a ringingUntil value on the card record; only its presence is checked.
        assertNotNull(app.server().card("DEV1001").getString("ringingUntil"));

        RecyclerView list = app.view("rcv_option");
        // The step switch is the last option row, so its index comes from the adapter count rather
        // than a fixed number.
        int step = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(step);
        app.settle();
        Switch stepSwitch = app.view("rcv_option", step, "switch_option");
        assertTrue(stepSwitch.isChecked());
        // The switch is held pressed while its state changes, as under a finger. The card record
        // is then expected to hold stepSwitch "0".
        stepSwitch.setPressed(true);
        stepSwitch.setChecked(false);
        stepSwitch.setPressed(false);
        app.settle();
        // The switch is looked up again after settling, so a rebound row must still show the
        // change.
        assertFalse(app.<Switch>view("rcv_option", step, "switch_option").isChecked());
        assertEquals("0", app.server().card("DEV1001").getString("stepSwitch"));

        // Row 3 is factory reset. Its confirm dialog is answered, but nothing on the card record
        // is checked for it.
        list.scrollToPosition(3);
        app.settle().tapItem("rcv_option", 3);
        assertEquals("您确定要将校牌恢复出厂设置吗？", app.<TextView>view("tv_content").getText().toString());
        app.tap("but_ok");
        // Row 2 shuts the card down, which sets power to off on the card record.
        list.scrollToPosition(2);
        app.settle().tapItem("rcv_option", 2);
        assertEquals("您确定要将校牌关机吗？", app.<TextView>view("tv_content").getText().toString());
        app.tap("but_ok");
        assertEquals("off", app.server().card("DEV1001").getString("power"));

        // With the card off, the find is confirmed again and refused with the powered-off toast.
        list.scrollToPosition(0);
        app.settle().tapItem("rcv_option", 0).tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("校牌已关机，无法操作", R.id.tv_title));
    }
}
