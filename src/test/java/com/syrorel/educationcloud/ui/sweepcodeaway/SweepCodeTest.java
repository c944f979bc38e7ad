/*
 * Tests the list of scanned blackboard writings: the subject filter, the calendar end date, the
 * search box and multi-delete. Each step is checked through days(), which renders the adapter's
 * data as one compact string. Setup opens the tile with TradingTest.openTile, and tapWriting is
 * also used by SweepCodeDetailTest. After deleting through the UI, the test queries the server
 * with the logged-in token to confirm that the deleted writings are gone.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.ui.trading.TradingTest;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the Home tile the parent browses the scanned blackboard writings by subject and date and deletes two. */
@RunWith(RobolectricTestRunner.class)
public class SweepCodeTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        TradingTest.openTile(app, R.string.txt_home_sweepcode);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The days shown, each as its date and the labels of its writings. */
    @SuppressWarnings("unchecked")
    static String days(AppDriver app) {
        StringBuilder out = new StringBuilder();
        // Reads the adapter's data rather than bound views, so days scrolled off screen are
        // included too.
        for (BlackboardBean day : ((BaseQuickAdapter<BlackboardBean, ?>) app.<RecyclerView>view("rcv_paper").getAdapter()).getData()) {
            // The offset is today's epoch day minus the day's date. A writing dated two days ago
            // therefore prints as 2: whatever day the test runs on.
            out.append(LocalDate.now().toEpochDay() - LocalDate.parse(day.getDate()).toEpochDay()).append(':');
            for (int i = 0; i < day.getList().size(); i++) {
                out.append(i > 0 ? "," : "").append(day.getList().get(i).getLableName());
            }
            out.append(' ');
        }
        // Days are joined with spaces and the last space is trimmed, so an empty list gives an
        // empty string.
        return out.toString().trim();
    }

    /** Taps writing N of the day at that row. */
    static void tapWriting(AppDriver app, int day, int n) {
        // Scrolling to the day row and settling binds that row, so its inner item_rec grid can be
        // found. Position n must also be bound in that grid, or findViewHolderForAdapterPosition
        // returns null.
        app.<RecyclerView>view("rcv_paper").scrollToPosition(day);
        RecyclerView grid = app.settle().view("rcv_paper", day, "item_rec");
        // The click goes to item_rl inside the cell. In delete mode the same tap selects the
        // writing instead of opening it.
        grid.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.item_rl).performClick();
        app.settle();
    }

    @Test
    public void writingsBySubjectAndDateThenDeleteTwo() throws Exception {
        assertTrue(app.current() instanceof SweepCodeActivity);
        // days before today, newest first
        assertEquals("0:两位数乘法,古诗《静夜思》 2:Unit 3 单词 6:长方形的面积 30:生字表", days(app));
        assertEquals(4, app.<RecyclerView>view("rcv_subject").getAdapter().getItemCount());
        // Four subject entries exist; tapping position 2 keeps only the writings of that subject.
        app.tapItem("rcv_subject", 2);
        assertEquals("数学", app.<TextView>view("rcv_subject", 2, "tv_paper_subject").getText().toString());
        assertEquals("0:两位数乘法 6:长方形的面积", days(app));

        // An end date three days back excludes the days at offsets 0 and 2, leaving only 6 and 30.
        LocalDate before = LocalDate.now().minusDays(3);
        app.tap("ll_title");
        assertEquals(String.format("%tY年%<tm月", LocalDate.now()), app.<TextView>view("tv_month").getText().toString());
        app.<CalendarView>view("cv_homework").scrollToCalendar(before.getYear(), before.getMonthValue(), before.getDayOfMonth());
        app.tap("bt_submit");
        assertEquals("6:长方形的面积 30:生字表", days(app));
        assertEquals("only subjects written up to then", 3, app.<RecyclerView>view("rcv_subject").getAdapter().getItemCount());

        EditText search = app.view("et_search");
        search.setText("面积");
        // The text alone is not enough: app.search fires the field's search action, which narrows
        // the list to the one matching label.
        app.search("et_search");
        assertEquals("6:长方形的面积", days(app));
        search.setText("");
        app.settle();

        app.tap("tv_delete");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        // Confirming delete with nothing selected is refused with a prompt.
        app.tap("tv_delete").tap("but_delete");
        assertTrue(ShadowToast.showedCustomToast("请选择你要删除的数据", R.id.tv_title));
        // Selects the only writing on each of the two days shown, so deleting them leaves the list
        // empty.
        tapWriting(app, 0, 0);
        tapWriting(app, 1, 0);
        app.tap("but_delete");
        assertTrue(ShadowToast.showedCustomToast("删除成功", R.id.tv_title));
        assertEquals("", days(app));

        // Asks the server for everything up to today, without the end date set in the UI, and
        // checks that both deleted codes are absent.
        JSONArray left = app.request("GET", "/device/v2/blackboard/writings/scan/code/STU1001?endDate=" + LocalDate.now(),
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("list");
        // today's two writings and the one of two days ago are left
        assertEquals(2, left.size());
        assertTrue(!left.toJSONString().contains("BW004") && !left.toJSONString().contains("BW005"));
    }
}
