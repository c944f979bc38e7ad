/*
 * Covers family-member administration in one run. The administrator is refused when unbinding from
 * a family of two, and submitting a transfer with no member chosen shows a toast. A second
 * member's title is then changed and the administration handed to them. The final checks read the
 * family from the server, not from the screen, so they prove the changes were saved.
 */
package com.syrorel.educationcloud.ui.mine.family;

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

/** The family's administrator changes a relationship and hands the administration on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FamilyMemberTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theFamilyChangesARelationshipAndItsAdministrator() throws Exception {
        login(app, "13600000005");
        open(app, "家庭成员");
        // Row 0 is the administrator, because unbinding from its detail gives the administrator
        // message below.
        assertEquals("妈妈", app.<TextView>view("rcv_family_member", 0, "tv_parent_identity").getText().toString());
        app.tapItem("rcv_family_member", 0);
        app.tap("bt_unbound"); // the administrator of a family of two may not leave
        assertEquals("您当前为管理员，请先转让管理员后再解绑。", app.<TextView>view("tv_content").getText().toString());
        app.tap("but_ok");
        app.tap("bt_transfer_admin"); // a member chosen and unchosen again is no successor
        assertTrue(app.current() instanceof FamilyMemberListActivity);
        // Tapping the same check mark twice leaves no member chosen, so submit must show the
        // choose-someone toast.
        app.tap("rcv_member_list", 0, "iv_choose").tap("rcv_member_list", 0, "iv_choose").tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("请选择要转让的人", R.id.tv_title));
        // The two finishes close the member list and then the administrator's detail, returning to
        // the family list; settle lets each underlying screen resume before the next call.
        app.current().finish();
        app.settle().current().finish();
        app.settle().tapItem("rcv_family_member", 1);
        assertTrue(app.current() instanceof FamilyMemberDetailActivity);

        // Position 2 in the identity list is the title asserted next, and submitting it must both
        // toast success and relabel the detail screen.
        app.tap("rcv_change_identity", 2, "tv_identity_text").tap("bt_identity_submit");
        assertTrue(ShadowToast.showedCustomToast("更换身份成功", R.id.tv_title));
        assertEquals("爷爷", app.<TextView>view("tv_parent_identity").getText().toString());
        // but_ok confirms the transfer dialog that bt_transfer_admin opens.
        app.tap("bt_transfer_admin").tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("转让成功", R.id.tv_title));

        JSONArray family = get(app, "/v1/sys/parents/all/?studentCode=STU1010").getJSONArray("data");
        // The new administrator is listed first by the server, with the admin flag and the title
        // changed above.
        assertEquals("PAR006", family.getJSONObject(0).getString("parentCode"));
        assertTrue(family.getJSONObject(0).getBooleanValue("admin"));
        assertEquals("爷爷", family.getJSONObject(0).getString("title"));
    }

}
