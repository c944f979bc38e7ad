package com.syrorel.educationcloud.ui.main;

import android.app.Activity;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.attendance.AttendanceActivity;
import com.syrorel.educationcloud.ui.attendance.AttendanceReportActivity;
import com.syrorel.educationcloud.ui.daily.StudentDailyActivity;
import com.syrorel.educationcloud.ui.homework.HomeworkCenterActivity;
import com.syrorel.educationcloud.ui.notice.NoticeActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tapped push notification (JPush's broadcast to the app's receiver) opens the screen that
 * MainActivity.onResume routes its msgType to, for the push's child; and the morning-check report.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void eachMsgTypeOpensItsScreenForThePushsChild() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13900000002", "654321")
                .tapItem("rcv_login_bind", 0);

        // 8: the morning-check report of the notice; one the school doesn't know is answered so
        app.push("{\"msgType\":\"8\",\"studentCode\":\"STU1002\",\"noticeId\":\"NT999\"}");
        assertTrue(ShadowToast.showedCustomToast("未找到该晨检报告", R.id.tv_title));
        app.push("{\"msgType\":\"8\",\"studentCode\":\"STU1002\",\"noticeId\":\"NT005\"}");
        assertOn(AttendanceReportActivity.class, "NT005");
        assertEquals("五年级(2)班晨检报告 2024-10-14：应到1人，实到1人，体温异常：王一诺 37.6°C", app.<TextView>view("tv_content").getText().toString());
        assertEquals("", AccountHelper.getInstance().getPushData());

        app.push("{\"msgType\":\"7\",\"studentCode\":\"STU1002\",\"recordDate\":\"2024-10-14\"}");
        assertOn(AttendanceActivity.class, "2024-10-14");
        // 6 switches to the push's child first
        app.push("{\"msgType\":\"6\",\"studentCode\":\"STU1003\",\"dayReportDate\":\"2024-10-14 18:00:00\"}");
        assertOn(StudentDailyActivity.class, "2024-10-14");
        assertEquals("STU1003", AccountHelper.getInstance().getStudentData().getStudentCode());
        app.push("{\"msgType\":\"14\",\"studentCode\":\"STU1003\"}");
        assertOn(HomeworkCenterActivity.class, null);
        // any other type opens the notice list, of the push's child
        app.push("{\"msgType\":\"99\",\"studentCode\":\"STU1002\"}");
        assertOn(NoticeActivity.class, null);
        assertEquals("STU1002", AccountHelper.getInstance().getStudentData().getStudentCode());
    }

    private void assertOn(Class<? extends Activity> screen, String itemData) {
        Activity top = app.current();
        assertEquals(screen, top.getClass());
        assertEquals(itemData, top.getIntent().getStringExtra("item_data"));
    }
}
