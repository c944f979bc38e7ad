/*
 * Logs in as the second account, which has two children, picks the first bound child, and checks
 * the current child's code and how many tabs are visible. The avatar opens the child list, and
 * picking the second child makes STU1003 current. That child shows fewer tabs, and the toast text
 * built from its card's SIM status differs.
 */
package com.syrorel.educationcloud.ui.home;

import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parent of two children switches the current child from the Home avatar. */
@RunWith(RobolectricTestRunner.class)
public class SwitchChildTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13900000002", "654321")
                .tapItem("rcv_login_bind", 0);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theOtherChildBecomesCurrentWithItsTabsAndCardStatus() {
        // The first bound row is STU1002, whose menus give four visible tabs.
        assertEquals("STU1002", AccountHelper.getInstance().getStudentData().getStudentCode());
        assertEquals(4, shownTabs());

        // The left title button is the avatar, which opens the list of children.
        app.tap("id_title_left_first");
        assertEquals("王一诺", app.<TextView>view("rcv_student_info_data", 0, "tv_student_name").getText().toString());
        assertEquals("王一然", app.<TextView>view("rcv_student_info_data", 1, "tv_student_name").getText().toString());
        app.tapItem("rcv_student_info_data", 1);

        assertTrue(app.current() instanceof MainActivity);
        assertEquals("STU1003", AccountHelper.getInstance().getStudentData().getStudentCode());
        // STU1003's menus hold neither the school-card nor the grow code
        assertEquals(2, shownTabs());
        // the SIM status is read again for the new child: its service has expired
        assertEquals("您的校牌服务已到期或未正常使用\n无法操作", ArrearsHelper.getInstance().toastWithSimStatus(true, false));
    }

    /**
     * Counts only the tab views whose visibility is VISIBLE; four tabs with two of them GONE give
     * 2.
     */
    private int shownTabs() {
        TabWidget tabs = app.current().findViewById(android.R.id.tabs);
        int shown = 0;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getChildTabViewAt(i).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }
}
