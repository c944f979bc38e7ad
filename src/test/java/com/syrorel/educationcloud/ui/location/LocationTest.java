package com.syrorel.educationcloud.ui.location;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card's last place, its phone number (entered once, then called) and a day's track. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13900000002", "654321")
                .tapItem("rcv_login_bind", 1) // 王一然, whose card is of version "0"
                .tapItem("rcv_option", 1).tap("but_ok").grant(); // the Home location tile; location allowed
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theCardsPlaceItsNumberAndADaysTrack() throws Exception {
        assertTrue(app.current() instanceof LocationActivity);
        assertEquals(LocalDate.now() + " 08:04:20  剩余电量:15%", text("tv_location_info_date"));
        List<Marker> markers = app.<MapView>view("mv_location").getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(30.27902, markers.get(0).getPosition().latitude, 1e-6);

        app.tap("iv_location_phone");
        assertTrue("blocked while the card's service has expired",
                ShadowToast.showedCustomToast("您的校牌服务已到期或未正常使用\n无法操作", R.id.tv_title));
        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("iv_location_phone").tap("but_ok"); // the number is unknown: the parent enters none
        assertTrue(ShadowToast.showedCustomToast("请输入号码", R.id.tv_title));
        app.tap("iv_location_phone").type("edt_phone", "1391234").tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("请输入正确的手机号码", R.id.tv_title));
        app.tap("iv_location_phone").type("edt_phone", "13912345678").tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("添加成功", R.id.tv_title));

        app.view("iv_location_phone").performClick();
        Intent dial = startedOutside();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        // the track of a day
        app.tap("iv_location_trajectory");
        assertTrue(app.current() instanceof LocationTrajectoryActivity);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        app.tap("id_title_right_first").tapItem("rcv_location_trajectory_search", 1);
        assertEquals(yesterday + "轨迹", text("tv_title"));
        for (int i = 0; i < 5; i++) app.tap("iv_location_map_sub"); // zoomed out, every point is on the map
        List<String> shown = new ArrayList<>();
        for (Marker m : app.<MapView>view("mv_location").getMap().getMapScreenMarkers()) shown.add(m.getSnippet());
        String day = yesterday.toString().replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日");
        List<String> expected = new ArrayList<>();
        for (String t : new String[]{"07:22:10", "07:48:30", "08:03:05", "17:10:40"}) expected.add(day + " " + t);
        assertEquals(expected, shown);

        // the day before has no point
        app.tap("id_title_right_first").tapItem("rcv_location_trajectory_search", 2);
        assertTrue(ShadowToast.showedCustomToast("当日无定位轨迹", R.id.tv_title));
    }

    private String text(String id) {
        return app.<TextView>view(id).getText().toString();
    }

    /** The next activity started outside the app (the dialer), waiting for the request before it. */
    private Intent startedOutside() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }
}
