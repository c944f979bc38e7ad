package com.syrorel.educationcloud.ui.listening.mine;

import android.Manifest;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.listening.ListeningTest;
import com.syrorel.educationcloud.ui.trading.TradingTest;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import cn.com.velveno.core.utils.MyMediaUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent opens "my" audio on the card, takes one off (a class one stays), searches it and plays one. */
@RunWith(RobolectricTestRunner.class)
public class ListeningMineTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13900000002", "654321")
                .tapItem("rcv_login_bind", 0);
        TradingTest.openTile(app, R.string.txt_home_accompany);
        app.tap("id_title_right_second");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void removeSearchAndPlayMyAudio() throws Exception {
        assertTrue(app.current() instanceof ListeningMineActivity);
        // 人之初 and 论语's two are on the card, 春晓 is bound to the class
        assertEquals("人之初", app.<TextView>view("rcvMine", 1, "tv_desc").getText().toString());
        assertEquals("春晓", app.<TextView>view("rcvMine", 3, "tv_desc").getText().toString());
        assertEquals("1101,1301,1302", ListeningTest.onCard(app, true));

        app.tap("id_title_right_second");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_second").tap("rcvMine", 3, "layoutItem");
        assertTrue("a class audio stays", ShadowToast.showedCustomToast("春晓", R.id.tv_title));
        app.tap("rcvMine", 1, "layoutItem");
        assertEquals("1301,1302", ListeningTest.onCard(app, true));
        app.tap("id_title_right_fifth");

        ListeningTest.search(app, "edtSearch", "");
        assertTrue(ShadowToast.showedCustomToast("请输入要搜索的内容", R.id.tv_title));
        ListeningTest.search(app, "edtSearch", "篇");
        assertEquals("搜索到2个音频", app.<TextView>view("tvSearchResult").getText().toString());

        // the device decodes the file the stand-in serves (a minute long); the user allows storage when asked
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("rcvResult", 1, "layoutItem");
        assertEquals("为政篇", app.<TextView>view("rcvResult", 1, "tv_desc").getText().toString());
        assertTrue(MyMediaUtil.getInstance().getPlayer().isPlaying());
        ListeningTest.search(app, "edtSearch", "静夜思");
        assertEquals("搜索到0个音频", app.<TextView>view("tvSearchResult").getText().toString());
    }
}
