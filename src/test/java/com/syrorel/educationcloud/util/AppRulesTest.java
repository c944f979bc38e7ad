/*
 * Unit tests of app-wide helpers that drive no screens. They cover ModuleUtils turning menu codes
 * into tab flags and tile lists, AccountHelper's logout, and ChatMemberBean's comparator. menus()
 * builds MenuBean lists that hold only codes, which is all these ModuleUtils calls receive.
 */
package com.syrorel.educationcloud.util;

import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.UserBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app-wide rules that the start, the tabs and the contact lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /**
     * Only the code is set; every other MenuBean field keeps its default.
     */
    private static List<MenuBean> menus(String... codes) {
        List<MenuBean> menus = new ArrayList<>();
        for (String code : codes) {
            MenuBean menu = new MenuBean();
            menu.setCode(code);
            menus.add(menu);
        }
        return menus;
    }

    @Test
    public void menuCodesPickTabsAndTilesInServerOrder() {
        // Of these four codes, two yield Home tiles, and the tiles come back in the order the
        // codes were listed.
        List<MenuBean> menus = menus("APP0006", "APP0099", "APP0002", "APP0024");
        assertTrue(ModuleUtils.isShowSchoolCard(menus));
        assertFalse(ModuleUtils.isShowGrow(menus));
        List<OptionItemBean<Integer>> tiles = ModuleUtils.showHomeFragment(menus);
        assertEquals(2, tiles.size());
        assertEquals("/Attendance/AttendanceActivity", tiles.get(0).actionPath);
        assertEquals("/Communication/CommunicationActivity", tiles.get(1).actionPath);
        // The Mine tab list from two other codes starts with the settings screen.
        assertEquals("/Setting/SettingActivity", ModuleUtils.showMineFragment(menus("APP0025", "APP0017")).get(0).actionPath);
    }

    @Test
    public void logoutForgetsTheUserButKeepsTheAgreements() {
        // AccountHelper is a singleton, so the state set here is the same state logout has to
        // clear.
        AccountHelper account = AccountHelper.getInstance();
        account.setAccessToken("access-1");
        UserBean user = new UserBean();
        account.setUserData(user);
        account.setAgreementData(Collections.singletonList(new AgreementBean()));
        assertEquals("access-1", account.getAccessToken());

        // logout clears the token and the user data, but the agreement list still holds its one
        // item.
        account.logout();
        assertNull(account.getAccessToken());
        assertNull(account.getUserData());
        assertEquals(1, account.getAgreementData().size());
    }

    @Test
    public void contactsSortByPinyin() {
        List<ChatMemberBean> members = new ArrayList<>();
        for (String name : Arrays.asList("张老师", "王芳", "李明")) {
            ChatMemberBean member = new ChatMemberBean();
            member.setName(name);
            members.add(member);
        }
        // MemberComparator orders by pinyin, not by code point: li, then wang, then zhang.
        Collections.sort(members, new ChatMemberBean.MemberComparator());
        assertEquals("李明", members.get(0).getName());
        assertEquals("王芳", members.get(1).getName());
        assertEquals("张老师", members.get(2).getName());
    }
}
