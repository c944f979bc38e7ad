/*
 * Drives the recitation screen against a server the driver starts, checking the on-screen list and
 * the server's list after each step. setUp's steps must run in order: permissions, then server and
 * login, then the homework tile, then the arrears status, then the recitation entry. This leaves
 * the test on RecitationActivity with two readings. rows() reads the adapter and held() queries
 * the server again on every call, so each assertion sees current state.
 */
package com.syrorel.educationcloud.ui.homework;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import cn.com.velveno.core.utils.FileUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The child reads a text aloud for a subject; the reading is handed in, listened to, taken back and deleted. */
@RunWith(RobolectricTestRunner.class)
public class RecitationTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Recording and cached playback use the mic and storage; granting them before launch keeps
        // the flow from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        HomeworkTest.openTile(app, R.string.txt_home_homework);
        // Set after the tile opens and before the entry is tapped; status 2 marks the card as paid
        // in the app, so actions are not turned away for arrears.
        ArrearsHelper.getInstance().setCurrentStatus(2);
        app.tap("tv_recitation");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aReadingIsHandedInHeardTakenBackAndDeleted() throws Exception {
        assertTrue(app.current() instanceof RecitationActivity);
        assertEquals(2, rows());
        byte[] sound = new byte[4000];
        Arrays.fill(sound, (byte) 7);
        File file = File.createTempFile("reading", ".amr");
        Files.write(file.toPath(), sound);

        // The last field is the recording's length. Length 0 gets the too-short toast and adds no
        // row. Length 2, confirmed with but_ok, lands first in both lists, showing 2″ and stored
        // with fileLength 2.
        app.device("mic:iv_recitation=" + file + ",0");
        assertTrue(ShadowToast.showedCustomToast("时间太短!", R.id.tv_title));
        assertEquals(2, rows());
        app.device("mic:iv_recitation=" + file + ",2").tap("but_ok");
        assertEquals(3, rows());
        assertEquals("2″", app.<android.widget.TextView>view("rcv_homework_recitation", 0, "tv_recitation_duration").getText().toString());
        // The new reading's server id names the cache file that playback writes.
        String id = held().getJSONObject(0).getString("id");
        assertEquals(2, held().getJSONObject(0).getIntValue("fileLength"));

        app.tap("rcv_homework_recitation", 0, "rl_item");
        // Tapping the row must leave a byte-for-byte copy of the 4000 sevens in the homework cache
        // as recitation<id>.mp4.
        assertArrayEquals(sound, Files.readAllBytes(new File(FileUtil.HOMEWORK_CACHE_DIR + "recitation" + id + ".mp4").toPath()));

        app.view("rcv_homework_recitation", 0, "rl_item").performLongClick();
        // settle lets the long-press menu appear before its item is tapped; revoking takes the new
        // reading back, from 3 rows to 2.
        app.settle().tap("tv_recitation_revoke");
        assertEquals(2, rows());
        app.view("rcv_homework_recitation", 0, "rl_item").performLongClick();
        app.settle().tap("tv_recitation_delete");
        assertEquals(1, rows());
        assertEquals(1, held().size());
        // The delete removes one more row, leaving only RD002 on the server.
        assertEquals("RD002", held().getJSONObject(0).getString("id"));
    }

    private int rows() {
        return app.<RecyclerView>view("rcv_homework_recitation").getAdapter().getItemCount();
    }

    private JSONArray held() throws Exception {
        return app.request("GET", "/device/v2/readworks/?studentCode=STU1001&subjectId=SUB01",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("list");
    }
}
