package com.syrorel.educationcloud.ui.listening;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.trading.TradingTest;
import com.syrorel.educationcloud.util.AccountHelper;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the Home tile 课程预约 the parent puts audio on the child's card and takes it off, adds
 * a whole stage, searches the library page by page and plays an item.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13900000002", "654321")
                .tapItem("rcv_login_bind", 0);
        TradingTest.openTile(app, R.string.txt_home_accompany);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The ids of the library's audios (or of "my" ones) that the stand-in has on the child's card. */
    public static String onCard(AppDriver app, boolean mine) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (Object a : app.request("GET", "/device/v2/app/audio/" + (mine ? "my" : "") + "detail?studentCode=STU1002&name=&pageNum=1&pageSize=99",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("list")) {
            if (((JSONObject) a).getIntValue("studentStatus") == 1) ids.append(ids.length() > 0 ? "," : "").append(((JSONObject) a).getString("id"));
        }
        return ids.toString();
    }

    public static void search(AppDriver app, String id, String text) {
        app.tap(id);
        app.type(id, text).search(id);
    }

    @Test
    public void addRemoveAStageSearchAndPlay() throws Exception {
        assertTrue(app.current() instanceof ListeningManageActivity);
        // section 三字经: header, then its first audios; 人之初 is on the card
        assertEquals("三字经", app.<TextView>view("rcvContent", 0, "tv_title").getText().toString());
        assertEquals("人之初", app.<TextView>view("rcvContent", 1, "tv_desc").getText().toString());
        app.tap("rcvContent", 2, "layoutItem");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("rcvContent", 2, "layoutItem").tap("rcvContent", 1, "layoutItem");
        assertEquals("1102,1301,1302", onCard(app, false));

        app.tap("tvStageType").tapItem("recycler_view", 0).tap("tvConfirm");
        // the stage 小学 puts all of 三字经 and 唐诗 on the card
        assertEquals("1101,1102,1103,1104,1105,1106,1107,1108,1201,1202,1203,1301,1302", onCard(app, false));
        assertEquals(1, app.request("GET", "/v1/app/audio/types?studentCode=STU1002", AccountHelper.getInstance().getAccessToken())
                .getJSONArray("data").getJSONObject(0).getIntValue("studentStatus"));

        search(app, "edtSearch", "莫扎特");
        assertEquals("搜索到0个音频", app.<TextView>view("tvSearchResult").getText().toString());
        search(app, "edtSearch", "lesson");
        assertEquals("搜索到40个音频", app.<TextView>view("tvSearchResult").getText().toString());
        RecyclerView found = app.view("rcvSearchResult");
        assertEquals(36, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
        found.scrollToPosition(found.getAdapter().getItemCount() - 1);
        app.settle();
        assertEquals(40, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());

        // the device decodes the file the stand-in serves (a minute long); the user allows storage when asked
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        found.scrollToPosition(0);
        app.settle().tap("id_title_right_first").tap("rcvSearchResult", 0, "layoutItem");
        assertTrue(MyMediaUtil.getInstance().getPlayer().isPlaying());
        assertFalse(app.<TextView>view("rcvSearchResult", 0, "tv_desc").getText().toString().isEmpty());
    }
}
