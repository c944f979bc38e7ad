/*
 * Tests the disable-mode periods under option 8, with three listed at first. Adding is refused for
 * arrears; once the status is set to 2, a period from 10:00 to 09:00 is rejected, its end moved to
 * 11:00, and it is saved on repeat rows 1 and 3. One period is then switched on and one deleted,
 * and the server's list is read back through held(). pickTime sets a time through the popup that
 * each time field opens.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.TimePicker;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.schoolcard.CardSettingsTest;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parent adds a disable-mode period (first one that ends before it begins), switches one on and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class DisableModeTest extends CardSettingsTest {

    /** Picks that time in the disable-mode time popup the field opens. */
    private void pickTime(String field, String time) {
        // Only HH:mm is parsed, so the picker gets just that time of day; bt_confirm accepts it.
        app.tap(field).<TimePicker>view("tp_trajectory_time").setDate(DateUtil.parseDate(time, "HH:mm"));
        app.tap("bt_confirm");
    }

    @Test
    public void disableModePeriodsAreKept() throws Exception {
        option(8);
        assertEquals(3, app.<RecyclerView>view("rcv_disable_mode").getAdapter().getItemCount());
        assertEquals("周一至周五", app.<TextView>view("rcv_disable_mode", 0, "tv_repeat_info").getText().toString());
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));

        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_first");
        // 10:00 to 09:00 ends before it begins, so the first save is refused and only the end time
        // is picked again.
        pickTime("tv_begin_time", "10:00");
        pickTime("tv_end_time", "09:00");
        // Repeat rows 1 and 3 are the ones the server later stores as weeks "1,3".
        app.tapItem("rcv_mode_repeat", 1).tapItem("rcv_mode_repeat", 3).tap("tv_mode_ok");
        assertTrue(ShadowToast.showedCustomToast("开始时间不能在结束时间之后", R.id.tv_title));
        pickTime("tv_end_time", "11:00");
        app.tap("tv_mode_ok");
        assertTrue(ShadowToast.showedCustomToast("保存成功", R.id.tv_title));
        assertEquals(4, app.<RecyclerView>view("rcv_disable_mode").getAdapter().getItemCount());

        // Row 2 is switched on with its switch held pressed.
        Switch weekend = row("rcv_disable_mode", 2).view("rcv_disable_mode", 2, "switch_option");
        weekend.setPressed(true);
        weekend.setChecked(true);
        app.settle();
        // Row 0's edit screen is left through the title icon, which removes the period and takes
        // the list from four rows to three.
        row("rcv_disable_mode", 0).tap("rcv_disable_mode", 0, "ll_date_info").tap("id_title_right_first");
        // With row 0 gone, the period switched on is now index 1 and the new one index 2; its
        // fields joined read 10:00-11:00 1,3.
        JSONArray periods = held("/v1/schoolcarddisables/?studentCode=STU1001").getJSONObject("data").getJSONArray("list");
        assertEquals(3, periods.size());
        assertEquals(1, periods.getJSONObject(1).getIntValue("status"));
        assertEquals("10:00-11:00 1,3", periods.getJSONObject(2).getString("dayBegTime") + "-"
                + periods.getJSONObject(2).getString("dayEndTime") + " " + periods.getJSONObject(2).getString("weeks"));
        assertEquals(3, app.<RecyclerView>view("rcv_disable_mode").getAdapter().getItemCount());
    }
}
