/*
 * Tests the card apps screen under option 7. Row 2's enable box is refused for arrears and keeps
 * its disabled label; once the status is set to 2 it is turned on. Row 0's end time is first set
 * too early and rejected, then set to 22:00 and saved. The saved menus are read back from the
 * server through held(), and row 0 shows the new end time.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import android.view.View;
import android.widget.TextView;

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

/** The parent turns an app of the card (version "1") on and changes until when another may be used. */
@RunWith(RobolectricTestRunner.class)
public class SchoolCardManageTest extends CardSettingsTest {

    @Test
    public void theCardShowsTheChosenApps() throws Exception {
        option(7);
        assertEquals("相册", row("rcv_manage", 2).<TextView>view("rcv_manage", 2, "tv_name").getText().toString());
        // While in arrears the tap changes nothing, so the disabled label is still visible.
        app.tap("rcv_manage", 2, "ll_cb");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));
        assertEquals(View.VISIBLE, row("rcv_manage", 2).view("rcv_manage", 2, "tv_status_disable").getVisibility());

        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("rcv_manage", 2, "ll_cb");
        row("rcv_manage", 0).tap("rcv_manage", 0, "et_end_time").tap("rcv_manage", 0, "et_end_time"); // the first tap gives the box focus
        android.widget.TimePicker picker = app.view("timepicker");
        // An hour of 6 falls before the row's start time, so the pick is refused with a toast.
        picker.setHour(6);
        assertTrue(ShadowToast.showedCustomToast("结束时间不能在开始时间之前", R.id.tv_title));
        picker.setHour(22); // the rejected pick put the picker back to the time it showed first
        picker.setMinute(0);
        // The popup closes with 22:00 picked, and tv_save stores it together with row 2's change.
        app.popup().dismiss();
        app.tap("tv_save");
        assertTrue(ShadowToast.showedCustomToast("保存成功", R.id.tv_title));
        JSONArray menus = held("/v1/schoolcardmenus/?studentCode=STU1001").getJSONArray("data");
        // Server entries 0 and 2 match rows 0 and 2: end time 22:00, and status "1" for the app
        // turned on.
        assertEquals("22:00", menus.getJSONObject(0).getString("endUserTime"));
        assertEquals("1", menus.getJSONObject(2).getString("status"));
        assertEquals("22:00", row("rcv_manage", 0).<TextView>view("rcv_manage", 0, "et_end_time").getText().toString());
    }
}
