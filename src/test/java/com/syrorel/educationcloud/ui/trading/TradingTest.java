/*
 * Tests the card's transactions screen, and provides openTile, which other tests call to reach a
 * Home tile by its text resource. The test opens the trading tile and checks the balance and the
 * default list. It then narrows the list by type through the status panel and by date through the
 * time panel, turning the DatePicker wheels as a user would. rows() reads the adapter's data, so
 * counts don't depend on what is on screen.
 */
package com.syrorel.educationcloud.ui.trading;

import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.TradingBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import cn.com.velveno.core.views.DatePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the Home tile the parent reads the card's balance and transactions, filtered by type and dates. */
@RunWith(RobolectricTestRunner.class)
public class TradingTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Taps the Home tile with that text. */
    public static void openTile(AppDriver app, int text) {
        RecyclerView tiles = app.view("rcv_option");
        // The tile is matched by the text resource id in the adapter item, and scrolling to it
        // binds the row for tapItem. If no item matches, an AssertionError is thrown instead of
        // returning.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tiles.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((OptionItemBean<?>) adapter.getItem(i)).text == text) {
                tiles.scrollToPosition(i);
                app.settle().tapItem("rcv_option", i);
                return;
            }
        }
        throw new AssertionError("no such tile");
    }

    @SuppressWarnings("unchecked")
    private List<TradingBean> rows() {
        // The unchecked cast relies on rcv_trading's adapter holding TradingBean items.
        return ((BaseQuickAdapter<TradingBean, ?>) app.<RecyclerView>view("rcv_trading").getAdapter()).getData();
    }

    /** Scrolls the date wheels of the time panel to that day, as the user does. */
    private void scrollTo(LocalDate day) {
        DatePicker picker = app.view("dp_date");
        NumberPicker year = picker.findViewById(R.id.np_year), month = picker.findViewById(R.id.np_month),
                dayOfMonth = picker.findViewById(R.id.np_day);
        // NumberPicker.setValue does not call its change listener, so onValueChange is called by
        // hand once all three wheels hold the date, passing the day wheel and the new day.
        year.setValue(day.getYear());
        month.setValue(day.getMonthValue());
        dayOfMonth.setValue(day.getDayOfMonth());
        picker.onValueChange(dayOfMonth, 0, day.getDayOfMonth());
        app.settle();
    }

    @Test
    public void transactionsFilterByTypeAndDates() {
        openTile(app, R.string.txt_home_trading);
        assertTrue(app.current() instanceof TradingActivity);
        assertEquals("86.50", app.<TextView>view("tv_balance").getText().toString());
        // the last 180 days, newest first; the payment 200 days ago is out of range
        assertEquals(6, rows().size());
        assertEquals("第一食堂", app.<TextView>view("rcv_trading", 0, "tv_trading_type_name").getText().toString());
        assertEquals("-12.5", app.<TextView>view("rcv_trading", 0, "tv_trading_money").getText().toString());

        // Choosing recharge leaves the two top-ups in the range, with the +100.0 one first.
        app.tap("ll_status").tap("tv_choose_recharge");
        assertEquals("充值", app.<TextView>view("tv_status").getText().toString());
        assertEquals(2, rows().size());
        assertEquals("+100.0", app.<TextView>view("rcv_trading", 0, "tv_trading_money").getText().toString());

        // An end date a year back lies before the start, so the panel refuses it with a toast.
        app.tap("ll_time").tap("tv_time_end");
        scrollTo(LocalDate.now().minusYears(1));
        assertTrue(ShadowToast.showedCustomToast("结束时间不能在开始时间之前", R.id.tv_title));
        app.tap("tv_time_begin");
        // With the start five days back, only the 100.0 top-up falls in range.
        scrollTo(LocalDate.now().minusDays(5));
        app.tap("bt_submit");
        assertEquals(1, rows().size());
        assertEquals(100.0, rows().get(0).getMoney(), 0);

        // Of the six rows, two were top-ups, which leaves four spending rows in 180 days. Getting
        // three here shows that the five-day range still applies after switching type.
        app.tap("ll_status").tap("tv_choose_consumption");
        assertEquals(3, rows().size());
        assertTrue(rows().get(2).getMoney() < 0);
    }
}
