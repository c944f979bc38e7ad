/*
 * Tests the detail screens of a scanned blackboard writing reached from the Home tile, with
 * writings picked through SweepCodeTest.tapWriting by day row and position. The first writing
 * opens in a WebView at a page path on the server. Its title menu is blocked by arrears until the
 * test sets ArrearsHelper's status; after that, rename rejects a blank title, stores a new one,
 * and share shows a QR code. The second writing opens as a picture, which is downloaded to the
 * photo directory and then deleted, after which the server answers that writing with code 404.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.Manifest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.trading.TradingTest;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.com.velveno.core.utils.FileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent opens a web writing and renames it, then opens a picture writing, downloads and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SweepCodeDetailTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        TradingTest.openTile(app, R.string.txt_home_sweepcode);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void renameAWebWritingThenDownloadAndDeleteAPicture() throws Exception {
        // Day row 0, writing 0 is a web writing, so the WebView screen opens. Its URL is the
        // server base URL plus the writing's page path.
        SweepCodeTest.tapWriting(app, 0, 0);
        assertTrue(app.current() instanceof SweepCodeWebViewActivity);
        assertEquals(app.server().getBaseUrl() + "/blackboard/pages/BW002",
                shadowOf(app.<WebView>view("web_sweepcode")).getLastLoadedUrl());
        app.tap("id_title_right_first");
        assertTrue("blocked while the card is in arrears",
                ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));

        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("id_title_right_first").tap("tv_rename");
        assertEquals("两位数乘法", app.<TextView>view("original_lab_name").getText().toString());
        // Two spaces count as no title, so the rename is refused with a prompt instead of being
        // sent.
        app.type("new_lab_name", "  ").tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("请输入新标题", R.id.tv_title));
        app.tap("id_title_right_first").tap("tv_rename").type("new_lab_name", "乘法竖式").tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("修改成功", R.id.tv_title));
        // Opening rename again fills original_lab_name from the stored title, which shows that the
        // new name was kept and not only displayed.
        app.tap("id_title_right_first").tap("tv_rename");
        assertEquals("read back", "乘法竖式", app.<TextView>view("original_lab_name").getText().toString());
        app.tap("but_cancel").tap("id_title_right_first").tap("tv_share");
        assertNotNull(app.<ImageView>view("iv_sweepcode_qrcode").getDrawable());
        // The share dialog is dismissed and the activity backed out of, with a settle, before the
        // list can be tapped again.
        app.dialog().dismiss();
        app.current().onBackPressed();
        app.settle();

        SweepCodeTest.tapWriting(app, 0, 1);
        assertTrue(app.current() instanceof SweepCodeDetailActivity);
        // the user allows storage when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is granted before this tap, so the download goes straight to saving instead of
        // stopping at a permission request.
        app.tap("id_title_right_first").tap("tv_download");
        assertTrue(ShadowToast.showedCustomToast("保存成功", R.id.tv_title));
        // The saved file is named after the writing's code plus .png. A non-zero length shows that
        // bytes were written, not just an empty file created.
        assertTrue(new File(FileUtil.PHOTO_SAVE_DIR + "BW001.png").length() > 0);
        app.tap("id_title_right_first").tap("tv_delete");
        assertTrue(ShadowToast.showedCustomToast("删除成功", R.id.tv_title));
        // Deleting from the detail screen returns to the list. The server lookup of the same
        // writing then reports code 404.
        assertTrue(app.current() instanceof SweepCodeActivity);
        assertEquals(404, app.request("GET", "/v1/blackboard/writings/lables/STU1001/BW001",
                com.syrorel.educationcloud.util.AccountHelper.getInstance().getAccessToken()).getIntValue("code"));
    }
}
