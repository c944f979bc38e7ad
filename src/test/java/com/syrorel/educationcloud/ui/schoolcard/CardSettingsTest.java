package com.syrorel.educationcloud.ui.schoolcard;

import android.widget.Switch;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.TimePicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.schoolcard.clock.ClockActivity;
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

/** J30–J33: the card's alarm clocks, phone book, disable-mode periods and apps, from the School card tab. */
@RunWith(RobolectricTestRunner.class)
public class CardSettingsTest {

    private static final String SIM = "您的校牌已欠费或未正常使用\n无法操作";

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .type("et_account", "13800000001").type("et_password", "123456").tap("iv_login_choose").tap("bt_login");
        app.current().<TabWidget>findViewById(android.R.id.tabs).getChildTabViewAt(1).performClick();
        app.settle();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Scrolls row N of the list into view. */
    private AppDriver row(String listId, int n) {
        app.<RecyclerView>view(listId).scrollToPosition(n);
        return app.settle();
    }

    /** Opens the School card tab's option N. */
    private void option(int n) {
        row("rcv_option", n).tapItem("rcv_option", n);
    }

    /** What the stand-in holds, asked as another device of the parent would. */
    private JSONObject held(String pathAndQuery) throws Exception {
        return app.request("GET", pathAndQuery, AccountHelper.getInstance().getAccessToken());
    }

    private String[] clocks() throws Exception {
        return held("/v1/sys/schoolcard/DEV1001/status").getJSONObject("data").getString("clockTimeSwitch").split(",");
    }

    @Test
    public void clocksAreSetOnTheCard() throws Exception {
        option(1);
        assertEquals(5, app.<RecyclerView>view("rcv_clock").getAdapter().getItemCount());
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));
        assertTrue(app.current() instanceof ClockActivity);

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_first").tap("id_title_right_first");
        assertTrue("the card holds five", ShadowToast.showedCustomToast("最多只能设置5个闹钟", R.id.tv_title));
        assertEquals(5, app.<RecyclerView>view("rcv_clock").getAdapter().getItemCount());

        row("rcv_clock", 4).tap("rcv_clock", 4, "tv_clock_delete");
        assertEquals(4, clocks().length);
        row("rcv_clock", 0).tap("rcv_clock", 0, "ll_date_info");
        app.<TimePicker>view("tp_clock").setDate(DateUtil.parseDate("20250101 07:05", "yyyyMMdd HH:mm"));
        app.tap("ll_repeat").tapItem("rcv_clock_repeat", 0).tapItem("rcv_clock_repeat", 1).tap("id_title_right_first");
        assertEquals("周日 周二 周三 周四 周五 ", app.<TextView>view("tv_repeat_info").getText().toString());
        app.tap("id_title_right_first");
        assertTrue(clocks()[0].endsWith(" 07:05-1-3-1011110"));
        assertEquals("闹钟,周日 周二 周三 周四 周五 ", app.<TextView>view("rcv_clock", 0, "tv_date_info").getText().toString());

        Switch second = app.view("rcv_clock", 1, "switch_option");
        second.setPressed(true);
        second.setChecked(true);
        app.settle();
        assertEquals("20250101 07:30-1-3-1000001", clocks()[1]);
        app.tap("id_title_right_first").tap("id_title_right_first");
        assertEquals(5, clocks().length);
        assertEquals(5, app.<RecyclerView>view("rcv_clock").getAdapter().getItemCount());
    }

    @Test
    public void thePhoneBookKeepsTheCardsContacts() throws Exception {
        option(5);
        assertEquals("14700001001", app.<TextView>view("tv_schoolcard_phone").getText().toString());
        assertEquals("爸爸", app.<TextView>view("rcv_communication_set", 0, "tv_communication_name").getText().toString());
        app.tap("rl_schoolcard_phone");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));

        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("rl_schoolcard_phone").type("edt_phone", "14700001999").tap("but_ok");
        assertEquals("14700001999", held("/v1/student/schoolcard/mobile/STU1001").getJSONObject("data").getString("mobile"));
        assertEquals("14700001999", app.<TextView>view("tv_schoolcard_phone").getText().toString());

        app.tap("id_title_right_first").tap("tv_communication_save");
        assertTrue(ShadowToast.showedCustomToast("请输入要添加的联系人名字", R.id.tv_title));
        app.type("et_communication_name", "舅舅").pickContact("舅舅", "139 0000 0013");
        assertEquals("13900000013", app.<TextView>view("et_communication_phone").getText().toString());
        app.tap("tv_communication_save");
        assertEquals(4, app.<RecyclerView>view("rcv_communication_set").getAdapter().getItemCount());
        assertEquals("舅舅", row("rcv_communication_set", 3).<TextView>view("rcv_communication_set", 3, "tv_communication_name").getText().toString());

        row("rcv_communication_set", 1).tap("rcv_communication_set", 1, "rt_content").type("et_communication_name", "外婆").tap("tv_communication_save");
        app.tap("rcv_communication_set", 2, "rt_content").tap("id_title_right_first");
        JSONArray book = held("/v1/sys/studtelbooks?studentCode=STU1001").getJSONArray("data");
        assertEquals(3, book.size());
        assertEquals("外婆", book.getJSONObject(0).getString("telName"));
        assertEquals("13900000013", book.getJSONObject(2).getString("tel"));
    }

    /** Picks that time in the disable-mode time popup the field opens. */
    private void pickTime(String field, String time) {
        app.tap(field).<TimePicker>view("tp_trajectory_time").setDate(DateUtil.parseDate(time, "HH:mm"));
        app.tap("bt_confirm");
    }

    @Test
    public void disableModePeriodsAreKept() throws Exception {
        option(8);
        assertEquals(3, app.<RecyclerView>view("rcv_disable_mode").getAdapter().getItemCount());
        assertEquals("周一至周五", app.<TextView>view("rcv_disable_mode", 0, "tv_repeat_info").getText().toString());
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));

        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_first");
        pickTime("tv_begin_time", "10:00");
        pickTime("tv_end_time", "09:00");
        app.tapItem("rcv_mode_repeat", 1).tapItem("rcv_mode_repeat", 3).tap("tv_mode_ok");
        assertTrue(ShadowToast.showedCustomToast("开始时间不能在结束时间之后", R.id.tv_title));
        pickTime("tv_end_time", "11:00");
        app.tap("tv_mode_ok");
        assertTrue(ShadowToast.showedCustomToast("保存成功", R.id.tv_title));
        assertEquals(4, app.<RecyclerView>view("rcv_disable_mode").getAdapter().getItemCount());

        Switch weekend = row("rcv_disable_mode", 2).view("rcv_disable_mode", 2, "switch_option");
        weekend.setPressed(true);
        weekend.setChecked(true);
        app.settle();
        row("rcv_disable_mode", 0).tap("rcv_disable_mode", 0, "ll_date_info").tap("id_title_right_first");
        JSONArray periods = held("/v1/schoolcarddisables/?studentCode=STU1001").getJSONObject("data").getJSONArray("list");
        assertEquals(3, periods.size());
        assertEquals(1, periods.getJSONObject(1).getIntValue("status"));
        assertEquals("10:00-11:00 1,3", periods.getJSONObject(2).getString("dayBegTime") + "-"
                + periods.getJSONObject(2).getString("dayEndTime") + " " + periods.getJSONObject(2).getString("weeks"));
        assertEquals(3, app.<RecyclerView>view("rcv_disable_mode").getAdapter().getItemCount());
    }
}
