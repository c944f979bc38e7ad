/*
 * Logs in and opens the second Home tile, the classroom evaluation screen for today. The test
 * checks the day's net score against the added and subtracted points and the evaluation rows, and
 * opens the popup behind the first row. It then steps the day with the arrows: forward past today
 * is refused, and three steps back reach a day with no evaluations. Last it opens the weekly view
 * and checks the current ISO week's label and the final entry of that week's detail.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorel.educationcloud.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.IsoFields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the Home tile the parent reads today's classroom evaluations, other days' and the weeks'. */
@RunWith(RobolectricTestRunner.class)
public class DailyPerformanceTest {

    private static final String LIST = "rcv_daily_performmance";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .tapItem("rcv_option", 1);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theDaysAndWeeksEvaluationsAreShown() {
        LocalDate today = LocalDate.now();
        assertTrue(app.current() instanceof DailyPerformanceActivity);
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text("tv_daily_performmance_date"));
        // The net score is the added points minus the subtracted ones: 3 − 1 = 2.
        assertEquals("2", text("tv_daily_performmance_score"));
        assertEquals("加分:3分", text("tv_daily_performmance_add"));
        assertEquals("减分:1分", text("tv_daily_performmance_subtraction"));
        assertEquals("语文积极发言 +2", app.<TextView>view(LIST, 0, "tv_score").getText().toString());
        assertEquals("数学作业未完成 -1", app.<TextView>view(LIST, 1, "tv_score").getText().toString());
        app.tap(LIST, 0, "ll_item_daily");
        assertEquals("20210318", text("tv_showname")); // the classmate praised in the same moment
        // The popup is dismissed first so the arrow taps that follow reach the screen underneath.
        app.popup().dismiss();

        // a step past today is refused: the day stays
        app.tap("iv_daily_performmance_right");
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text("tv_daily_performmance_date"));
        app.tap("iv_daily_performmance_left").tap("iv_daily_performmance_left").tap("iv_daily_performmance_left");
        View hint = app.view("no_data_info");
        // isShown alone is true for a view laid out at zero height, so a positive height is also
        // required before the hint counts as visible.
        assertTrue(hint.isShown() && hint.getHeight() > 0); // no evaluation three days ago: the hint shows
        assertEquals("0", text("tv_daily_performmance_score"));

        app.tap("id_title_right_first");
        assertTrue(app.current() instanceof WeekPerformanceActivity);
        // Uses the ISO week-based numbering; a date in ISO week 12 gives 第12周, and near New Year
        // this can differ from a count within the calendar year.
        String week = "第" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周";
        assertEquals(week, app.<TextView>view("rcv_week_performmance", 0, "item_week").getText().toString());
        app.tapItem("rcv_week_performmance", 0);
        assertEquals(week, text("tv_title"));
        RecyclerView detail = app.view("rcv_week_performmance_detail");
        // The last index comes from the adapter's count, and that row is scrolled to and settled
        // before reading, because unbound rows have no view.
        int last = detail.getAdapter().getItemCount() - 1;
        detail.scrollToPosition(last);
        app.settle();
        assertEquals("值日认真 +1", app.<TextView>view("rcv_week_performmance_detail", last, "tv_score").getText().toString());
    }

    private String text(String id) {
        return app.<TextView>view(id).getText().toString();
    }
}
