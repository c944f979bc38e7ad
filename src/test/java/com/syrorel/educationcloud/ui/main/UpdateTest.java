/*
 * Checks that a newer app version and a raised privacy-policy version both reach a parent at
 * login: the main screen first shows the version offer, then the policy dialog, and accepting it
 * stores the new version. setUp launches once against the default data and accepts the agreements,
 * so the phone holds the old policy version. It then edits a copy of the data and restarts the
 * server on that copy. The test logs in against the changed data, and tearDown stops the driver.
 */
package com.syrorel.educationcloud.ui.main;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** After the first launch a new app version and a new privacy policy come out; the main screen offers both. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The first launch accepts the agreements as they stand, so the later bump counts as a
        // change against what the phone already stored.
        app.startServer().launch().tap("tvConfirm");
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(AppDriver.DATA.toPath()), StandardCharsets.UTF_8));
        // The appended entry has num 22 and forceUpgrade 0, so the offer can be declined with the
        // no-remind button further down.
        data.getJSONArray("versions").add(JSON.parseObject("{\"appType\": \"0\", \"name\": \"parent\", \"version\": \"1.9.0\","
                + " \"num\": 22, \"desc\": \"新增错题本导出\", \"url\": \"https://res.portal-b.example/app/parent-1.9.0.apk\","
                + " \"updDate\": \"2024-10-08 10:00:00\", \"forceUpgrade\": 0}"));
        data.getJSONArray("agreements").getJSONObject(1).put("agreementVersion", 2); // typeId 11, the privacy policy
        // The edits go to a temporary copy, leaving AppDriver.DATA as the other tests read it;
        // deleteOnExit removes the copy when the JVM ends.
        File changed = File.createTempFile("school", ".json");
        changed.deleteOnExit();
        Files.write(changed.toPath(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        app.restartServer(changed);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theNewVersionAndTheChangedPolicyAreOffered() {
        app.login("13800000001", "123456");
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(View.VISIBLE, app.view("ll_version").getVisibility());
        assertEquals("版本号：1.9.0", app.<TextView>view("tv_version").getText().toString());
        // Only the date part of updDate reaches the label; the time of day is dropped.
        assertEquals("更新时间：2024-10-08", app.<TextView>view("tv_update_date").getText().toString());

        // Declining with no-remind must clear the stored reminder flag, and only then does the
        // policy dialog come up.
        app.tap("tv_no_remind");
        assertFalse(AccountHelper.getInstance().getVersionUpgradeRemind());
        assertEquals("隐私政策变更", app.<TextView>view("tvTitle").getText().toString());
        app.tap("tvConfirm");
        // accepted stays 0 when no stored agreement has typeId 11, so a missing entry fails the
        // check instead of passing; if several matched, the last one would win.
        int accepted = 0;
        for (AgreementBean agreement : AccountHelper.getInstance().getAgreementData()) {
            if (agreement.getTypeId() == 11) accepted = agreement.getAgreementVersion();
        }
        assertEquals(2, accepted);
    }
}
