/*
 * Opens the class timetable from the Mine tab, checks the lessons of the child's class by period
 * row and weekday column, and taps one lesson for its details. The expected date of a Monday
 * lesson is computed from today's date, so the test holds in any week.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.bean.ScheduleBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parent opens the class timetable from the Mine tab and taps a lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleTest {

    private static final String LIST = "rcv_schedule";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Row 0 of the Mine list opens the timetable.
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .act("tab:3;item:rcv_option=0", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void thisWeeksLessonsOfTheClassAreShown() {
        assertTrue(app.current() instanceof ScheduleActivity);
        // periods 1 and 2 of class CLS0301, one row each
        assertEquals("1", text(0, "tv_column_month"));
        assertEquals("语文", text(0, "tv_column_monday"));
        assertEquals("英语", text(0, "tv_column_wednesday"));
        // A weekday without a lesson in that period shows an empty string, not a placeholder.
        assertEquals("", text(0, "tv_column_tuesday"));
        assertEquals("2", text(1, "tv_column_month"));
        assertEquals("数学", text(1, "tv_column_monday"));
        // the lesson is this week's Monday
        String monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).format(DateTimeFormatter.BASIC_ISO_DATE);
        // Each lesson cell's tag holds its ScheduleBean, whose course date must equal that Monday.
        assertEquals(monday, ((ScheduleBean) app.view(LIST, 0, "tv_column_monday").getTag()).getCourseDate());

        // Tapping row 1's Monday cell shows the details of that lesson, with teacher and room
        // prefixed by their labels.
        app.tap(LIST, 1, "tv_column_monday");
        assertEquals("老师：王老师", app.<TextView>view("tv_teacher_name").getText().toString());
        assertEquals("地点：301教室", app.<TextView>view("tv_room").getText().toString());
    }

    /**
     * Reads the text of one cell of the timetable list by row and view id.
     */
    private String text(int row, String id) {
        return app.<TextView>view(LIST, row, id).getText().toString();
    }
}
