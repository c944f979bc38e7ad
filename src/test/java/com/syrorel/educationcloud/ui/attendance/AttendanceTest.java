/*
 * Logs in, opens the attendance screen from Home and reads the records the page shows for today,
 * then steps back a month and taps the 15th in the month grid. The page shown is the first visible
 * holder of the paging list; its rows are read as the concatenated texts of their visible views.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From Home the parent opens the attendance calendar, reads today's records and picks a day of last month. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi") // a phone's screen: the day's records show below the month grid
public class AttendanceTest {

    private final AppDriver app = new AppDriver();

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
    public void todaysRecordsThenADayOfLastMonth() {
        assertTrue(app.current() instanceof AttendanceActivity);
        // the card is in arrears: a warning, the records still show
        assertTrue(ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n暂无最新数据", R.id.tv_title));
        // %tF formats the date as yyyy-MM-dd, the form compared with the page's tv_date.
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertEquals(String.format("%tF", now), shownDate());
        assertEquals(2, records().size());
        // Rows are matched with contains because each row is the concatenation of all its visible
        // texts.
        assertTrue(records().get(0).contains("07:42") && records().get(0).contains("入校门"));
        assertTrue(records().get(1).contains("16:35") && records().get(1).contains("出校门"));

        // Day 15 exists in every month, so the target day is valid whichever month last month is.
        now.add(java.util.Calendar.MONTH, -1);
        now.set(java.util.Calendar.DAY_OF_MONTH, 15);
        // One tap on the left arrow moves the calendar back a month; the header then reads year,
        // 年, two-digit month, 月.
        app.tap("iv_month_left");
        assertEquals(String.format("%tY年%<tm月", now), app.<TextView>view("tv_month").getText().toString());
        tapDay(now);
        Calendar selected = app.<CalendarView>view("cv_attendance").getSelectedCalendar();
        assertEquals(15, selected.getDay());
        assertTrue("the day is marked as having records", selected.getScheme() != null);
        assertEquals(String.format("%tF", now), shownDate());
        assertEquals(2, records().size());
    }

    /** Taps the day's cell in the month grid (weeks from the Sunday on or before the 1st). */
    private void tapDay(java.util.Calendar day) {
        // The calendar's second child is taken as the month grid.
        View grid = app.<ViewGroup>view("cv_attendance").getChildAt(1);
        // drawn first, as on a screen (the grid measures its cells when it draws)
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        java.util.Calendar first = (java.util.Calendar) day.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Cell index counted from the grid's first Sunday. Example: if the 1st is a Wednesday
        // (DAY_OF_WEEK 4) and the day is the 15th, the index is 4 − 1 + 15 − 1 = 17.
        int index = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        // Centre of the cell in a 7-column, 6-row grid: index 17 is column 3 and row 2, so x =
        // 3.5·width/7 and y = 2.5·height/6.
        float x = (index % 7 + 0.5f) * grid.getWidth() / 7, y = (index / 7 + 0.5f) * grid.getHeight() / 6;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap; settle then lets
        // the app finish the selection and reload the page.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /**
     * The attendance page now on screen: the holder at the first visible position of the paging
     * list.
     */
    private RecyclerView.ViewHolder page() {
        RecyclerView pages = app.view("rcv_page_attendance");
        int at = ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
        return pages.findViewHolderForAdapterPosition(at);
    }

    private String shownDate() {
        return ((TextView) page().itemView.findViewById(R.id.tv_date)).getText().toString();
    }

    /** The shown day's rows, each as the texts it shows. */
    private List<String> records() {
        RecyclerView list = page().itemView.findViewById(R.id.rcv_attendance);
        List<String> rows = new ArrayList<>();
        // Each adapter position is read through its bound holder, so every row must already be
        // laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.findViewHolderForAdapterPosition(i).itemView, text);
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Collects, depth first, the text of each visible TextView followed by a space; a view that is
     * not VISIBLE is skipped along with all its children.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
