/*
 * Logs in and checks the Home tab of the first child: banner pages, the day's attendance, tile
 * labels, and red dots driven by the news counts. It then taps tiles. Location is first refused at
 * the permission dialog and then opens once the permissions are granted; chat and steps follow.
 * Each screen is finished and the driver settles to return to Home. The bell opens the notice list
 * while the child's menus include APP0001; withMenus trims the stored menus to a single code, and
 * the bell then opens nothing.
 */
package com.syrorel.educationcloud.ui.home;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.ui.chat.ChatHomeActivity;
import com.syrorel.educationcloud.ui.location.LocationActivity;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.ui.notice.NoticeActivity;
import com.syrorel.educationcloud.ui.step.StepActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab of the current child, its tiles and bell (HomePresenter.toOption/toNotice). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the day's attendance shows below the tiles
public class HomeTest {

    private static final String TILES = "rcv_option";
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theChildsDayShowsAndTheTilesAndBellOpenTheirScreens() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        // The banner's first child is its ViewPager, whose adapter holds two pages.
        assertEquals(2, ((ViewPager) app.<ConvenientBanner>view("cb_banner").getChildAt(0)).getAdapter().getCount());
        assertEquals(2, app.<RecyclerView>view("rcv_attendance").getAdapter().getItemCount());
        assertEquals("入校门", text("rcv_attendance", 0, "tv_attendance"));
        assertEquals("体温:36.5°C", text("rcv_attendance", 0, "tv_temperature"));
        assertEquals("07:42", text("rcv_attendance", 0, "tv_attendance_time"));
        assertEquals("班级互动", text(TILES, 0, "tv_option_text"));
        assertEquals("位置", text(TILES, 2, "tv_option_text"));
        // red dots from the news counts: unread notices (the bell) and results, no new homework
        assertEquals(View.VISIBLE, app.view("id_title_right_first").findViewById(R.id.v_red_point).getVisibility());
        assertEquals(View.VISIBLE, app.view(TILES, 5, "v_red_point").getVisibility());
        assertEquals(View.GONE, app.view(TILES, 3, "v_red_point").getVisibility());

        // the location tile asks for the permission first; refused, nothing opens
        app.tapItem(TILES, 2).tap("but_cancel");
        // With the permission refused, the app stays on MainActivity and opens no location screen.
        assertTrue(app.current() instanceof MainActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With the permissions granted, the same tap opens the location screen without asking.
        app.tapItem(TILES, 2);
        assertTrue(app.current() instanceof LocationActivity);
        // settle before each next tap lets the finished screen close, so the tap reaches Home
        // rather than the closing activity.
        app.current().finish();
        // chat: this parent has no complaint under review (status "0")
        app.settle().tapItem(TILES, 0);
        assertTrue(app.current() instanceof ChatHomeActivity);
        app.current().finish();
        app.settle().tapItem(TILES, 6);
        assertTrue(app.current() instanceof StepActivity);
        app.current().finish();

        // the bell: APP0001 opens the notice list; a menu without notices opens nothing
        app.settle().tap("id_title_right_first");
        assertTrue(app.current() instanceof NoticeActivity);
        app.current().finish();
        // Only the APP0002 menu is kept, which leaves the child without the notice code.
        withMenus("APP0002");
        app.settle().tap("id_title_right_first");
        assertTrue(app.current() instanceof MainActivity);
    }

    /**
     * removeIf drops every menu whose code differs from the one given, and setStudentData stores
     * the bean again so that later reads use the trimmed list.
     */
    private void withMenus(String code) {
        BindsBean student = AccountHelper.getInstance().getStudentData();
        student.getAppMenuList().removeIf(m -> !code.equals(m.getCode()));
        AccountHelper.getInstance().setStudentData(student);
    }

    private String text(String list, int row, String id) {
        return app.<TextView>view(list, row, id).getText().toString();
    }
}
