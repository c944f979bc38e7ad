/*
 * Tests the card's alarm clocks through option 1, checking each change both on screen and in the
 * card status the test server keeps. The inherited setUp has already logged in and opened the
 * School card tab. Adding a clock is first refused for arrears, then refused by the five-clock
 * limit once the status is set to 2. One clock is deleted, the first gets a new time and repeat
 * days, the second is switched on, and a new one is added. Each step is checked in the
 * comma-separated clockTimeSwitch string that clocks() splits.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.TimePicker;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.schoolcard.CardSettingsTest;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The parent sets the card's alarm clocks: the card holds five, one goes, one gets another time and days, one is switched on, one is added. */
@RunWith(RobolectricTestRunner.class)
public class ClockTest extends CardSettingsTest {

    /**
     * Reads the card status as another device would and splits clockTimeSwitch on commas, giving
     * one entry per clock, for example "20250101 07:30-1-3-1000001".
     */
    private String[] clocks() throws Exception {
        return held("/v1/sys/schoolcard/DEV1001/status").getJSONObject("data").getString("clockTimeSwitch").split(",");
    }

    @Test
    public void clocksAreSetOnTheCard() throws Exception {
        option(1);
        assertEquals(5, app.<RecyclerView>view("rcv_clock").getAdapter().getItemCount());
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));
        assertTrue(app.current() instanceof ClockActivity);

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        // These are the same two taps that add a clock further down; here they end at the
        // five-clock toast, and the list stays at five.
        app.tap("id_title_right_first").tap("id_title_right_first");
        assertTrue("the card holds five", ShadowToast.showedCustomToast("最多只能设置5个闹钟", R.id.tv_title));
        assertEquals(5, app.<RecyclerView>view("rcv_clock").getAdapter().getItemCount());

        assertFalse("a one-off clock whose time has passed shows off",
                row("rcv_clock", 4).<Switch>view("rcv_clock", 4, "switch_option").isChecked());
        // Deleting row 4 updates the card at once, so its entries drop from 5 to 4.
        app.tap("rcv_clock", 4, "tv_clock_delete");
        assertEquals(4, clocks().length);
        row("rcv_clock", 0).tap("rcv_clock", 0, "ll_date_info");
        // Only the 07:05 time of the parsed date shows in the saved entry checked below.
        app.<TimePicker>view("tp_clock").setDate(DateUtil.parseDate("20250101 07:05", "yyyyMMdd HH:mm"));
        app.tap("ll_repeat").tapItem("rcv_clock_repeat", 0).tapItem("rcv_clock_repeat", 1).tap("id_title_right_first");
        assertEquals("周日 周二 周三 周四 周五 ", app.<TextView>view("tv_repeat_info").getText().toString());
        app.tap("id_title_right_first");
        // The entry ends with the time and a seven-digit day mask. Read from Sunday, 1011110 sets
        // Sunday and Tuesday to Friday, which matches the days shown on the row.
        assertTrue(clocks()[0].endsWith(" 07:05-1-3-1011110"));
        assertEquals("闹钟,周日 周二 周三 周四 周五 ", app.<TextView>view("rcv_clock", 0, "tv_date_info").getText().toString());

        // Clock 1 is switched on with its switch held pressed; its full card entry is then
        // compared.
        Switch second = app.view("rcv_clock", 1, "switch_option");
        second.setPressed(true);
        second.setChecked(true);
        app.settle();
        assertEquals("20250101 07:30-1-3-1000001", clocks()[1]);
        // Two taps add a clock again, bringing both the card and the list back to the limit of
        // five.
        app.tap("id_title_right_first").tap("id_title_right_first");
        assertEquals(5, clocks().length);
        assertEquals(5, app.<RecyclerView>view("rcv_clock").getAdapter().getItemCount());
    }
}
