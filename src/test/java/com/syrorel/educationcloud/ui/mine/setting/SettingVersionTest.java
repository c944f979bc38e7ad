/*
 * Checks Settings' version check. A copy of the server data marks an existing version as newer,
 * the main screen's offers are declined at login, and the check in Settings shows that version and
 * downloads its package. The download is accepted only if exactly one file lands in the APK folder
 * and that file opens as a zip with a version.json entry.
 */
package com.syrorel.educationcloud.ui.mine.setting;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import cn.com.velveno.core.utils.FileUtil;

import static com.syrorel.educationcloud.ui.mine.MineSteps.login;
import static com.syrorel.educationcloud.ui.mine.MineSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings' version check offers the newer version and downloads its package. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingVersionTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(AppDriver.DATA.toPath()), StandardCharsets.UTF_8));
        // Only num changes here, so the label checked later still shows that entry's version name.
        data.getJSONArray("versions").getJSONObject(1).put("num", 22); // newer than the app
        File newer = File.createTempFile("school", ".json");
        Files.write(newer.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The server is started on the default data and then restarted on the edited copy before
        // any login.
        app.startServer().restartServer(newer);
        login(app, "13600000005");
        while (app.popup() != null) app.tap("tv_no_remind"); // the main screen's offer, declined
        open(app, "通用设置");
        // Row 1 of Settings runs the version check.
        app.tapItem("rcv_option", 1);
        assertEquals("版本号：1.8.0", app.<TextView>view("tv_version").getText().toString());
        // grant() follows the update tap before the download is checked.
        app.tap("tv_update").grant();
        // listFiles gives null when the folder does not exist, which fails the length check with
        // an exception rather than an assertion.
        File[] apks = new File(FileUtil.APK).listFiles();
        assertEquals(1, apks.length);
        // Opening the file as a zip and finding version.json shows a complete package arrived;
        // try-with-resources closes it.
        try (ZipFile apk = new ZipFile(apks[0])) {
            assertTrue(apk.getEntry("version.json") != null);
        }
    }
}
