package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import android.view.View;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.location.LocationActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the location screen's title icon: the card's reporting periods and frequency are read
 * and saved. First the rule of a version "1" card's location screen: its SIM status in place of
 * the address while in arrears; once paid, the card's own answer.
 */
@RunWith(RobolectricTestRunner.class)
public class TrajectoryTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .tapItem("rcv_option", 2).tap("but_ok").grant(); // the Home location tile; location allowed
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void thePeriodsAndFrequencyAreReadAndSaved() throws Exception {
        assertTrue(app.current() instanceof LocationActivity);
        assertEquals("您的校牌已欠费或未正常使用\n暂无最新数据", text("tv_location_info_address"));
        assertFalse(app.view("tv_location_info").isClickable()); // no refresh

        app.tap("id_title_right_first");
        assertTrue(app.current() instanceof TrajectoryActivity);
        assertEquals("07:00-08:30", app.<TextView>view("rcv_trajectory_list", 0, "tv_trajectory_time").getText().toString());
        assertEquals("周一到周五", app.<TextView>view("rcv_trajectory_list", 1, "tv_trajectory_repeat").getText().toString());
        int white = app.current().getResources().getColor(R.color.white);
        assertEquals(white, app.<TextView>view("rcv_trajectory_frequency", 1, "tv_frequency_name").getCurrentTextColor()); // 20分钟

        app.tap("tv_trajectory_save");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("tv_trajectory_save");
        assertEquals(View.VISIBLE, app.view("ll_add").getVisibility());
        assertEquals("08:00", text("tv_begin_time"));
        app.tap("tv_trajectory_ok"); // every day from 08:00 meets 07:00-08:30
        assertTrue(ShadowToast.showedCustomToast("轨迹设置时间段不能重复!", R.id.tv_title));
        app.tapItem("rcv_trajectory_repeat", 2).tap("tv_trajectory_ok"); // Saturday and Sunday
        assertEquals(View.GONE, app.view("ll_add").getVisibility());
        assertEquals("周六周日", app.<TextView>view("rcv_trajectory_list", 2, "tv_trajectory_repeat").getText().toString());
        app.tapItem("rcv_trajectory_frequency", 0); // every 10 minutes
        assertEquals("0-07:00-08:30-10,0-16:00-18:00-10,2-08:00-16:00-10", app.request("GET", "/v1/sys/schoolcard/DEV1001/status",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getString("gisTimeSwitch"));

        // once paid, the location screen asks the card: its last place; its SIM keeps it offline
        app.tap("id_title_left_first").tap("id_title_left_first").tapItem("rcv_option", 2);
        assertEquals("星河实验小学", text("tv_location_info_address"));
        assertEquals("设备离线中...", text("tv_location_info_state"));
    }

    private String text(String id) {
        return app.<TextView>view(id).getText().toString();
    }
}
