/*
 * Tests the wrong-question book flow end to end. After login the test sets ArrearsHelper's status
 * and the picture DeviceApps returns, then opens the tile at position 10. It selects a question
 * and creates a book, adds a second question from the book's detail screen, and shares the book.
 * Server state is read through volume(), which finds a book id in the book list and fetches that
 * book's questions. The shared file is opened as a zip, and its document.xml must hold the book
 * name and both question names.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.widget.TextView;

import java.io.File;
import java.util.zip.ZipFile;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.DeviceApps;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.mine.MineSteps;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import cn.com.velveno.core.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A wrong-question book made from a chosen question, another added to it, and its file downloaded. */
@RunWith(RobolectricTestRunner.class)
public class VolumeTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aBookIsMadeFilledAndDownloaded() throws Exception {
        app.startServer().launch().tap("tvConfirm").login("13800000001", "123456");
        ArrearsHelper.getInstance().setCurrentStatus(2); // as if paid: set in test code only
        DeviceApps.picture(MineSteps.picture()); // storage allowed
        RecyclerView tiles = app.view("rcv_option");
        // The tile is reached at the fixed position 10, so this depends on the tile order the
        // logged-in account's menus produce.
        tiles.scrollToPosition(10);
        app.settle().tapItem("rcv_option", 10); // 智能错题本
        // Tab 1 of bar, then edit mode, selecting the first question and creating a book with no
        // name, which is refused.
        app.tapItem("bar", 1).tap("iv_edit_app").tap("viewpager", 0, "rl_content").tap("but_creat_app").tap("creat_ok");
        assertTrue(ShadowToast.showedCustomToast("请输入错题卷名称", R.id.tv_title));
        app.tap("but_creat_app").type("edtname", "期中复习").tap("creat_ok");
        // Row 0 of the book list is taken as the new book; its only question is the one selected.
        assertEquals("鸡兔同笼", volume(0).getJSONObject(0).getString("wrongQuestionName"));

        app.tap("iv_collection_app");
        assertTrue(app.current() instanceof VolumeActivity);
        assertEquals("期中复习", app.<TextView>view("rcv_volume", 0, "volume_tx_label").getText().toString());
        app.tap("rcv_volume", 0, "volume_rl_content").tap("volumedetail_but_goon");
        assertTrue(app.current() instanceof ContinueAddActivity);
        app.tap("rcv_continueadd", 0, "rl_content").tap("continueadd_but_ok");
        // After the add in ContinueAddActivity, the same book holds two questions.
        assertEquals(2, volume(0).size());

        app.act("back", null).tap("rcv_volume", 0, "volume_iv_send"); // the book's file, to share
        assertTrue(app.dialog().findViewById(R.id.volume_but_wx) != null);
        // The shared file is found by its extension in the photo directory. files[0] is used, so
        // the first .docx there must be this book's.
        File[] files = new File(FileUtil.PHOTO_SAVE_DIR).listFiles((dir, name) -> name.endsWith(".docx"));
        try (ZipFile docx = new ZipFile(files[0])) {
            // A .docx is a zip whose body text sits in word/document.xml. It is read as UTF-8 so
            // the Chinese names can be matched.
            String text = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
            assertTrue(text, text.contains("期中复习") && text.contains("鸡兔同笼") && text.contains("分数加减法"));
        }
    }

    /** The questions of the parent's newest book. */
    private JSONArray volume(int row) throws Exception {
        String token = AccountHelper.getInstance().getAccessToken();
        // row is a position in the server's book list; the test passes 0 for the book it just
        // made.
        String id = app.request("GET", "/device/v2/wrongquestionvolumes/?studentCode=STU1001&subjectId=", token)
                .getJSONObject("data").getJSONArray("list").getJSONObject(row).getString("id");
        return app.request("GET", "/v1/wrongquestionvolumes/question/" + id, token).getJSONObject("data").getJSONArray("list");
    }
}
