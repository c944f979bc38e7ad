/*
 * Logs in, then delivers a daily-report push (msgType 6) for yesterday at 18:30 through AppDriver,
 * which lands on the student's daily report. The test reads each section row by row through
 * text(), which scrolls the list first so the row is bound. It then clicks the performance section
 * twice, 200 ms apart, and expects exactly one performance screen, dated the report's day, from
 * which the back button returns to the report.
 */
package com.syrorel.educationcloud.ui.daily;

import android.os.Looper;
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

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** From yesterday's daily-report push the parent reads the child's day and opens a section. */
@RunWith(RobolectricTestRunner.class)
public class StudentDailyTest {

    private static final String LIST = "rcv_student_daily";
    private final AppDriver app = new AppDriver();
    /**
     * Computed once at construction, so the push's date and the date checked on the performance
     * screen are the same day.
     */
    private final LocalDate day = LocalDate.now().minusDays(1);

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .push("{\"msgType\":\"6\",\"studentCode\":\"STU1001\",\"dayReportDate\":\"" + day + " 18:30:00\"}");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theDaysReportIsBuiltFromItsRecords() {
        assertTrue(app.current() instanceof StudentDailyActivity);
        assertEquals("07:42 入校门", text(0, "tv_attendance_info"));
        // the gate photos share the card's width, two a row
        assertTrue(app.view(LIST, 0, "iv_report_attendance").getWidth() > app.view(LIST).getWidth() / 3);
        assertEquals("99.0", text(1, "tv_balance")); // today's 86.50 before today's 12.50 was spent
        assertEquals("9033", text(2, "tv_step_num"));
        assertEquals("古诗《春晓》", text(3, "tv_job_content"));
        assertEquals("课前", text(3, "tv_job_type"));
        assertEquals("2分", text(4, "tv_total_score"));
        assertEquals("减分：0分", text(4, "tv_daily_performmance_subtraction"));

        // a quick second tap on the section is dropped: one screen opens
        View performance = app.<RecyclerView>view(LIST).findViewHolderForAdapterPosition(4).itemView;
        performance.performClick();
        // The second click comes 200 ms after the first, so the guard against repeated taps must
        // cover at least that gap for only one screen to open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the finger comes down again
        performance.performClick();
        app.settle();
        assertTrue(app.current() instanceof DailyPerformanceActivity);
        // Month and day are not zero-padded, for example 3月5日 for the fifth of March.
        assertEquals(day.getMonthValue() + "月" + day.getDayOfMonth() + "日",
                app.<TextView>view("tv_daily_performmance_date").getText().toString());
        app.tap("id_title_left_first");
        assertTrue(app.current() instanceof StudentDailyActivity);
    }

    /**
     * RecyclerView binds only visible rows, so the list is scrolled to the row and settled before
     * view(LIST, row, id) looks inside it.
     */
    private String text(int row, String id) {
        app.<RecyclerView>view(LIST).scrollToPosition(row);
        app.settle();
        return app.<TextView>view(LIST, row, id).getText().toString();
    }
}
