/*
 * Drives the app under Robolectric through one parent's session. It logs in with the second
 * account, checks that the Home chat tile gives way to a service-phone dialog, then opens the
 * information centre and walks its notice, activity and proclamation tabs. Every step goes through
 * the shared AppDriver, and each assertion reads whatever screen the previous tap left on top, so
 * the calls must run in the order written. The three private helpers switch tabs, find a tab's
 * list inside the matching fragment, and click a row after scrolling it into view.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.Manifest;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.ui.notice.SosActivity;
import com.syrorel.educationcloud.util.ArrearsHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The information centre (Home bell with menu APP0028): school activities and the sign-up,
 * proclamations, attachments; an SOS notice shows the alarm's place; and, for the same parent,
 * the Home tab's chat tile under a complaint review.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // Runs after the test even when an assertion has failed, so the driver started in the test
        // is stopped every time.
        app.stop();
    }

    @Test
    public void theParentSignsUpForAnActivityReadsAProclamationAndSeesAnSosPlace() throws Exception {
        // tvConfirm accepts the first-launch agreement dialog that FirstLaunchTest checks, which
        // opens the login screen; the chain then taps row 0 of rcv_login_bind.
        app.startServer().launch().tap("tvConfirm")
                .login("13900000002", "654321")
                .tapItem("rcv_login_bind", 0);
        // The permissions are granted through the Robolectric shadow application before the
        // screens that may ask for them; the attachment step further down writes a file to
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the chat tile: this parent's complaint is under review, so the service phone shows instead
        app.tapItem("rcv_option", 0);
        // The tile does not leave MainActivity: the message comes in a dialog over it, and that
        // dialog is dismissed before going on.
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("您有一条投诉正在处理中，暂时无法使用在线咨询，如有疑问请联系客服：\n0100-55501234",
                app.<TextView>view("tv_content").getText().toString());
        app.dialog().dismiss();

        // From Home, the title bar's first right icon opens InformationActivity.
        app.tap("id_title_right_first");
        assertTrue(app.current() instanceof InformationActivity);
        // Row 1 of the notice tab is an SOS notice, and tapping it opens SosActivity.
        tapRow(list(NoticeFragment.class, R.id.rcv_notice), 1);
        assertTrue(app.current() instanceof SosActivity);
        assertEquals("王一诺的校牌发出SOS求助", app.<TextView>view("tv_sos_info_title").getText().toString());
        assertEquals("求助位置：星河实验小学东门（学府路88号）", app.<TextView>view("tv_sos_info_location").getText().toString());
        assertEquals("定位时间：2024-10-12 17:19:48", app.<TextView>view("tv_sos_info_data").getText().toString());
        // The marker is read from the map itself. The 1e-6 tolerance lets 30.274085 match any
        // latitude from 30.274084 to 30.274086.
        LatLng marker = app.<MapView>view("mv_location").getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(30.274085, marker.latitude, 1e-6);
        assertEquals(120.155070, marker.longitude, 1e-6);
        // Finishing the SOS screen and settling brings InformationActivity back on top, which
        // tab() and list() need because they read app.current().
        app.current().finish();

        app.settle();
        // Tab 1 is the activity list, which holds four rows before any sign-up.
        tab(1);
        RecyclerView activities = list(ActivityFragment.class, R.id.rcv_notice);
        assertEquals(4, activities.getAdapter().getItemCount());
        // The join button on row 2's detail screen is first refused with the arrears toast.
        tapRow(activities, 2);
        assertTrue(app.current() instanceof ActivityDetailActivity);
        assertEquals("秋季运动会报名", app.<TextView>view("tv_activity_title").getText().toString());
        app.tap("tv_join");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        // With the status changed, the same tap signs up and the button's text turns to the
        // signed-up label.
        app.tap("tv_join");
        assertEquals("已报名", app.<TextView>view("tv_join").getText().toString());
        // Tapping the attachment saves it as ACT001.txt under SchoolApp/homework on external
        // storage. Its UTF-8 text is the title line followed by the body line, each ending in a
        // newline.
        app.tap("tv_activity_file");
        File saved = new File(Environment.getExternalStorageDirectory(), "SchoolApp/homework/ACT001.txt");
        assertEquals("秋季运动会报名\n运动会设跳绳、短跑和接力三个项目，每名学生限报两项。\n",
                new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        app.current().finish();
        // Tapping ll_join narrows the same list from 4 rows to 2.
        app.settle().tap("ll_join");
        assertEquals(2, list(ActivityFragment.class, R.id.rcv_notice).getAdapter().getItemCount());

        tab(2);
        // The proclamation detail reuses the activity detail's ids for its title and attachment
        // name.
        tapRow(list(ProclamationFragment.class, R.id.rcv_proclamation), 0);
        assertTrue(app.current() instanceof ProclamationDetailActivity);
        assertEquals("关于调整冬季作息时间的公告", app.<TextView>view("tv_activity_title").getText().toString());
        assertEquals("冬季作息时间表.txt", app.<TextView>view("tv_activity_file").getText().toString());
        app.current().finish();
        app.settle();
        tab(0); // the notices again, after the other tabs
        // After the other tabs have been visited, the notice list still has the same 4 rows.
        assertEquals(4, list(NoticeFragment.class, R.id.rcv_notice).getAdapter().getItemCount());
    }

    /**
     * Clicks child index of the segmentab group, then settles so the chosen fragment is laid out.
     * The test uses 0 for notices, 1 for activities and 2 for proclamations.
     */
    private void tab(int index) {
        app.<ViewGroup>view("segmentab").getChildAt(index).performClick();
        app.settle();
    }

    /**
     * Returns the list with the given id from the first attached fragment of the given class, and
     * fails the test with the class name when there is none. InformationActivity must be current,
     * or the cast throws.
     */
    private RecyclerView list(Class<? extends Fragment> type, int id) {
        for (Fragment f : ((InformationActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Scrolling and settling first makes the RecyclerView lay out the row;
     * findViewHolderForAdapterPosition returns null for a row that is not laid out. The last
     * settle lets the click's new screen start.
     */
    private void tapRow(RecyclerView list, int row) {
        list.scrollToPosition(row);
        app.settle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        app.settle();
    }
}
