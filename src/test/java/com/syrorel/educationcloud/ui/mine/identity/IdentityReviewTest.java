/*
 * Checks bind-request review. A parent whose request is pending gets a waiting toast from My
 * identity and logs out. The administrator then logs in and, on the review list, approves one
 * request and refuses the other. The server's family list must then gain only the approved parent,
 * with the title from that request.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.syrorel.educationcloud.ui.mine.MineSteps.get;
import static com.syrorel.educationcloud.ui.mine.MineSteps.login;
import static com.syrorel.educationcloud.ui.mine.MineSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The child's administrator approves one parent's bind request and refuses another's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IdentityReviewTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theAdministratorApprovesOneRequestAndRefusesAnother() throws Exception {
        login(app, "13600000007"); // his request to bind 周子涵 waits for its administrator
        open(app, "我的身份");
        // While the request is pending, the identity row shows this toast and opens no screen.
        assertTrue(ShadowToast.showedCustomToast("请等待审核通过", R.id.tv_title));
        open(app, "通用设置");
        // Settings row 2 opens the logout dialog and but_ok confirms it, as LogoutTest shows. The
        // administrator then logs in, and the Mine tab is opened again by hand because only
        // MineSteps.login does that.
        app.tapItem("rcv_option", 2).tap("but_ok").login("13600000005", "123456").act("tab:3", null);
        open(app, "我的身份");
        assertTrue(app.current() instanceof IdentityReviewActivity);
        assertTrue(app.<TextView>view("rcv_identity_review", 0, "tv_description").getText().toString().startsWith("13600000008(奶奶)申请绑定周子涵"));
        // Row 1 is approved before row 0 is refused; the statuses are read back at the same
        // positions, so the rows must keep their order after each tap.
        app.tap("rcv_identity_review", 1, "bt_pass").tap("rcv_identity_review", 0, "bt_refuse");
        assertEquals("已同意", app.<TextView>view("rcv_identity_review", 1, "tv_status").getText().toString());
        assertEquals("已拒绝", app.<TextView>view("rcv_identity_review", 0, "tv_status").getText().toString());

        JSONArray family = get(app, "/v1/sys/parents/all/?studentCode=STU1010").getJSONArray("data");
        // Approval adds exactly one parent: three in all, with the approved one last and only the
        // refused one left out.
        assertEquals(3, family.size());
        assertEquals("PAR007", family.getJSONObject(2).getString("parentCode"));
        assertEquals("爷爷", family.getJSONObject(2).getString("title"));
    }
}
