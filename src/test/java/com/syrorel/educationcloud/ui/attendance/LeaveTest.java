/*
 * Applies for leave on the attendance screen and checks what the app shows and what the server
 * stores. The test first checks that an unpaid card blocks the form, then walks it step by step.
 * It tries an empty submit, then picks a type, a default start time and an end time a day later,
 * types a reason and submits. Afterwards it reads the newest record back from the server and
 * compares each field with what was entered. firstPicker finds the day wheel inside the end-time
 * popup.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the attendance screen the parent applies for a day's personal leave for the child. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    private final AppDriver app = new AppDriver();

    /**
     * Each test starts logged in on the attendance screen, with the arrears status left unpaid.
     */
    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .tap("rl_attendance_title");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theRequestReachesTheSchoolPendingAudit() throws Exception {
        // The app's arrears status has not been set yet, so this tap is refused with a toast and
        // no screen opens.
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        assertTrue(app.current() instanceof AttendanceActivity);

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_first");
        assertTrue(app.current() instanceof LeaveActivity);

        // Submitting with every field empty reports the missing type first, so the type is the
        // first field checked.
        app.tap("tv_leave_submit");
        assertTrue(ShadowToast.showedCustomToast("请选择请假类型", R.id.tv_title));
        app.tap("rl_type").tap("tv_personal_leave");
        assertEquals("事假", app.<TextView>view("tv_type_value").getText().toString());
        // Accepts the start time the picker offers without changing it.
        app.tap("rl_start_time").tap("tv_ensure");
        app.tap("rl_end_time");
        // Takes the first NumberPicker in the popup's view tree as the day column.
        NumberPicker day = firstPicker((ViewGroup) app.popup().getContentView());
        day.setValue(1); // the next day, same time
        app.tap("tv_ensure");
        String begin = app.<TextView>view("tv_start_time_value").getText().toString();
        String end = app.<TextView>view("tv_end_time_value").getText().toString();
        // The pattern requires a zero-padded "yyyy-MM-dd HH:mm" value. With that fixed width,
        // comparing the strings gives the same order as comparing the times, so "end after begin"
        // can be checked with compareTo.
        assertTrue(begin.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d") && end.compareTo(begin) > 0);
        ((EditText) app.<ViewGroup>view("ed_reason").getChildAt(0)).setText("家中有事，请假一天。");
        // The reason is written into the EditText that is the first child of the ed_reason
        // container.
        app.tap("tv_leave_submit");

        assertTrue(ShadowToast.showedCustomToast("提交成功", R.id.tv_title));
        assertTrue(app.current() instanceof LeaveRecordActivity);
        assertEquals("审核中", app.<TextView>view("rcv_leaverecord", 0, "tv_leave_status").getText().toString());
        assertEquals("家中有事，请假一天。", app.<TextView>view("rcv_leaverecord", 0, "tv_leave_reason").getText().toString());

        // The server's first list entry is taken as the request just submitted, matching row 0 on
        // screen.
        JSONObject held = app.request("GET", "/v1/studentLeaves/studentLeaveRecordsForeignPage?studentCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("事假", held.getString("type"));
        // The server stores times with seconds, so the value shown on screen gains ":00".
        assertEquals(begin + ":00", held.getString("beginTime"));
        assertEquals(end + ":00", held.getString("endTime"));
        assertEquals("家中有事，请假一天。", held.getString("content"));
        // auditStatus 0 and status 1 are the values a request holds while it waits for the school.
        assertEquals(0, held.getIntValue("auditStatus"));
        assertEquals(1, held.getIntValue("status"));
    }

    /**
     * Searches depth first in child order and returns the first NumberPicker it finds, or null
     * when the tree holds none. Each nested group is searched as soon as it is met, so a picker
     * deeper in an earlier child wins over a later sibling.
     */
    private static NumberPicker firstPicker(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) return (NumberPicker) child;
            // The nested group is searched once to test for a picker and once more to return it.
            // Both searches yield the same picker.
            if (child instanceof ViewGroup && firstPicker((ViewGroup) child) != null) return firstPicker((ViewGroup) child);
        }
        return null;
    }
}
