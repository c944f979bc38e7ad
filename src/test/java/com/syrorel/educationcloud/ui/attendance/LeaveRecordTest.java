/*
 * Drives the app from login through the attendance screen into the leave record list, then revokes
 * the pending request and checks the result in three places: the detail screen, the server record
 * and the list. setUp logs in, marks the card as paid and taps the title's right button twice, so
 * the test begins on the record list. tearDown stops the driver after each test. The text helper
 * reads a TextView inside one row of a list.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.widget.TextView;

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

/** The parent reads the leave records, opens the pending one and revokes it. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRecordTest {

    /**
     * Id of the record list, shared by the row lookups and the row tap below.
     */
    private static final String LIST = "rcv_leaverecord";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .tap("rl_attendance_title");
        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        // The status must be set before these taps. With the card in arrears the first tap is
        // refused with a toast and the screen stays put, as LeaveTest shows. The first tap opens
        // the leave form and the second opens the records.
        app.tap("id_title_right_first").tap("id_title_right_first");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void thePendingRequestIsRevoked() throws Exception {
        assertTrue(app.current() instanceof LeaveRecordActivity);
        // newest first: the pending personal leave, then the passed sick leave
        assertEquals("审核中", text(LIST, 0, "tv_leave_status"));
        assertEquals("参加亲戚婚礼。", text(LIST, 0, "tv_leave_reason"));
        assertEquals("已通过", text(LIST, 1, "tv_leave_status"));

        // Row 0 is the pending request, so its detail screen still offers the revoke button
        // checked next.
        app.tap(LIST, 0, "rl_leave_record");
        assertTrue(app.current() instanceof LeaveRecordDetailActivity);
        assertEquals("参加亲戚婚礼。", app.<TextView>view("tv_leave_reason").getText().toString());
        assertEquals(View.VISIBLE, app.view("tv_leave_revoke").getVisibility());
        app.tap("tv_leave_revoke");
        assertEquals("是否立即撤销请假申请。", app.<TextView>view("tv_content").getText().toString());
        // Confirms the dialog. The revoke request goes out only after this tap.
        app.tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("撤销成功！", R.id.tv_title));
        assertEquals(View.GONE, app.view("tv_leave_revoke").getVisibility());
        // Asks the server directly for the revoked record LV002. A new request is held with status
        // 1 (see LeaveTest), and here it reads 0 after revoking.
        assertEquals(0, app.request("GET", "/v1/studentLeaves/studentLeaveDetails/LV002?studentCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getIntValue("status"));

        // Closing the detail screen and settling lets the list screen resume and show the new
        // status in row 0.
        app.current().finish();
        app.settle();
        assertTrue(app.current() instanceof LeaveRecordActivity);
        assertEquals("已撤销", text(LIST, 0, "tv_leave_status"));
    }

    /**
     * Reads the text of the view with that id inside the given row of the given list.
     */
    private String text(String list, int row, String id) {
        return app.<TextView>view(list, row, id).getText().toString();
    }
}
