/*
 * Tests the step screen that is reached from the Home tile grid. openStepTile finds the tile by
 * its string resource in the adapter rather than by a fixed position, and StepRankTest reuses it
 * in its setup. The test reads today's steps, the rank and the counting switch, and sees the
 * arrears toast block the title action. It then sets ArrearsHelper's status so that counting can
 * be switched off and on again, and checks the card's stepSwitch on the server after each change.
 */
package com.syrorel.educationcloud.ui.step;

import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the Home tile the parent sees the child's steps today and turns step counting off and on again. */
@RunWith(RobolectricTestRunner.class)
public class StepTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        openStepTile(app);
    }

    /** Taps the Home tile 微运动. */
    static void openStepTile(AppDriver app) {
        // Matching on the item's text resource finds the tile at whatever position the Home grid
        // puts it.
        RecyclerView tiles = app.view("rcv_option");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tiles.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((OptionItemBean<?>) adapter.getItem(i)).text == R.string.txt_home_step) {
                // Scrolling first lets the RecyclerView bind that row, so tapItem finds a view at
                // position i after settle.
                tiles.scrollToPosition(i);
                app.settle().tapItem("rcv_option", i);
                return;
            }
        }
        // Reached only when no adapter item carries the step text, which fails setup at once.
        throw new AssertionError("no step tile");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void stepsShowAndCountingSwitches() throws Exception {
        assertTrue(app.current() instanceof StepActivity);
        assertEquals("6520", app.<TextView>view("tv_step_num").getText().toString());
        assertEquals("第1名", app.<TextView>view("tv_step_rank").getText().toString());
        assertTrue(app.<Switch>view("switch_option").isChecked());

        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        toggle(false);
        assertFalse(app.<Switch>view("switch_option").isChecked());
        assertEquals("0", app.server().card("DEV1001").getString("stepSwitch"));
        app.tap("id_title_right_first");
        assertEquals("0", app.<TextView>view("tv_step_num").getText().toString());

        Switch counting = app.view("switch_option");
        // Turning counting on needs a confirmation. The switch stays off until but_ok is tapped,
        // whereas turning it off took effect at once.
        toggle(true);
        assertFalse("on only once confirmed", counting.isChecked());
        app.tap("but_ok");
        assertTrue(counting.isChecked());
        assertEquals("1", app.server().card("DEV1001").getString("stepSwitch"));
    }

    /**
     * Flips the switch between setPressed(true) and setPressed(false), so the checked change
     * happens while the switch reports itself pressed, as during a user's touch. settle then lets
     * the requests and dialogs that follow run.
     */
    private void toggle(boolean on) {
        Switch s = app.view("switch_option");
        s.setPressed(true);
        s.setChecked(on);
        s.setPressed(false);
        app.settle();
    }
}
