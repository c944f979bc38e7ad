package com.syrorel.educationcloud.ui.trading;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the transactions the parent opens the top-up screen; its payment buttons only tell it isn't offered. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13900000002", "654321")
                .tapItem("rcv_login_bind", 0);
        TradingTest.openTile(app, R.string.txt_home_trading);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void topUpShowsTheBalanceAndOnlyChildrenWithTheCard() {
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        assertTrue(app.current() instanceof TradingActivity);

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_first");
        assertTrue(app.current() instanceof RechargeActivity);
        assertEquals("12.00", app.<TextView>view("tv_balance").getText().toString());
        assertEquals("王一诺", app.<TextView>view("tv_student_name").getText().toString());

        app.tap("bt_wechat_pay");
        assertTrue(ShadowToast.showedCustomToast("请选择或输入充值金额。", R.id.tv_title));
        app.tapItem("rcv_money", 3).tap("bt_ali_pay");
        assertTrue(ShadowToast.showedCustomToast("学校设备暂不支持在线充值功能，敬请期待...", R.id.tv_title));

        // of the two children only 王一诺's card has the campus-card service (APP0009)
        app.tap("iv_switch_bind");
        assertEquals(1, app.<RecyclerView>view("rcv_student_info_data").getAdapter().getItemCount());
    }
}
