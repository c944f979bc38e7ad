/*
 * Manages the card's chat groups and checks each step against the server's group list for STU1001.
 * The setup and the option, held and SIM members come from CardSettingsTest. Creating a group is
 * refused while the card is in arrears, succeeds once the status is set to paid, and is refused
 * again at the creation limit. Then invitations are answered and one group is left. groupTab
 * switches to the group page and settles it before rows are read.
 */
package com.syrorel.educationcloud.ui.chat;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.schoolcard.CardSettingsTest;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The card's chat groups: a third is created with a friend, a fourth is refused, invitations answered, one group left. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupTest extends CardSettingsTest {

    /**
     * Joins the group names in the server's order, separated by single spaces. An empty list gives
     * "".
     */
    private String groups() throws Exception {
        StringBuilder names = new StringBuilder();
        JSONArray list = held("/v1/studentgroups/getGroup/STU1001").getJSONArray("data");
        for (int i = 0; i < list.size(); i++) names.append(list.getJSONObject(i).getString("groupName")).append(' ');
        return names.toString().trim();
    }

    private void groupTab() {
        // Page 1 of the pager is the group list. Settling lets its rows load before they are read.
        app.<ViewPager>view("vp").setCurrentItem(1);
        app.settle();
    }

    @Test
    public void groupsAreMadeJoinedAndLeft() throws Exception {
        // Opens option 4 of the card settings, the chat screen used in both chat tests.
        option(4);
        groupTab();
        assertEquals("小明的朋友们", app.<TextView>view("rcv_chat_group", 1, "tv_group_name").getText().toString());
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast(SIM, R.id.tv_title));

        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_first").tap("tv_add_group").tap("bt_create");
        assertTrue(ShadowToast.showedCustomToast("请输入群组名称", R.id.tv_title));
        // Names the group, picks member row 0 and confirms in the title bar. A further check
        // follows once the group exists on the server.
        app.type("et_group_name", "读书会").tap("bt_create").tapItem("rcv_member", 0).tap("id_title_right_first");
        // The new group shows up on the server last, after the existing ones.
        assertEquals("三(1)班足球队 小明的朋友们 周末绘画班 读书会", groups());
        groupTab();
        app.tap("id_title_right_first").tap("tv_add_group");
        // Asking for one more group is refused with the limit toast.
        assertTrue("a fourth group", ShadowToast.showedCustomToast("最多只能创建3个群组", R.id.tv_title));

        // Declines invitation 0 and accepts invitation 1, so exactly one group is added.
        app.tap("rl_new_notice").tap("rcv_list", 0, "tv_disagree").tap("rcv_list", 1, "tv_agree");
        assertEquals("三(1)班足球队 小明的朋友们 周末绘画班 科学兴趣小组 读书会", groups());
        app.current().onBackPressed();
        app.settle();
        groupTab();
        // Row 5 of the list opens the group that is left. The first of the earlier names is the
        // one that disappears below.
        app.tapItem("rcv_chat_group", 5).tap("bt_action");
        assertTrue(ShadowToast.showedCustomToast("已退出群组", R.id.tv_title));
        assertEquals("小明的朋友们 周末绘画班 科学兴趣小组 读书会", groups());
    }
}
