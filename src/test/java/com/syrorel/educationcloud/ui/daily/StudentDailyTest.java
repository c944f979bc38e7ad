package com.syrorel.educationcloud.ui.daily;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.ui.dailyperformance.DailyPerformanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J23: from yesterday's daily-report notice the parent reads the child's day and opens a section. */
@RunWith(RobolectricTestRunner.class)
public class StudentDailyTest {

    private static final String LIST = "rcv_student_daily";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .type("et_account", "13900000002").type("et_password", "654321").tap("iv_login_choose").tap("bt_login")
                .tapItem("rcv_login_bind", 0).tap("id_title_right_first");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theDaysReportIsBuiltFromItsRecords() {
        LocalDate day = LocalDate.now().minusDays(1);
        assertEquals(day.getMonthValue() + "月" + day.getDayOfMonth() + "日学生日报",
                app.<TextView>view("rcv_notice", 0, "tv_notice_content").getText().toString());
        app.tapItem("rcv_notice", 0);
        assertTrue(app.current() instanceof StudentDailyActivity);

        assertEquals("07:55 入校门", text(0, "tv_attendance_info"));
        assertEquals("69.0", text(1, "tv_balance")); // today's 58.0 and today's 11.0 spent after that day
        assertEquals("2980", text(2, "tv_step_num"));
        assertEquals("预习第五课《秋天的雨》", text(3, "tv_job_content"));
        assertEquals("2分", text(4, "tv_total_score"));
        assertEquals("减分：-1分", text(4, "tv_daily_performmance_subtraction"));

        // a quick second tap on the section is dropped: one screen opens
        View performance = app.<RecyclerView>view(LIST).findViewHolderForAdapterPosition(4).itemView;
        performance.performClick();
        performance.performClick();
        app.settle();
        assertTrue(app.current() instanceof DailyPerformanceActivity);
        assertEquals(day.getMonthValue() + "月" + day.getDayOfMonth() + "日",
                app.<TextView>view("tv_daily_performmance_date").getText().toString());
        app.tap("id_title_left_first");
        assertTrue(app.current() instanceof StudentDailyActivity);
    }

    private String text(int row, String id) {
        app.<RecyclerView>view(LIST).scrollToPosition(row);
        app.settle();
        return app.<TextView>view(LIST, row, id).getText().toString();
    }
}
