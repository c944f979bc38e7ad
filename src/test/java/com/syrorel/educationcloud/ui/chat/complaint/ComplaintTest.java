/*
 * Drives the app end to end under Robolectric through AppDriver against a local server. Setup logs
 * in as one parent, grants the media permissions and opens the contact list from the first Home
 * tile. The test then files a complaint from a chat: it checks the empty-text toast, attaches a
 * small temp JPEG through a picker action, and confirms both the status screen and the server's
 * record and stored bytes. It ends at a contact whose complaint was judged improper and checks
 * that the resubmit button leads back to the complaint form.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.tencent.imsdk.IMServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent reports a teacher from the chat with a photo and sees it handled; an improper complaint may be made again. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Runs before startServer and launch, so whatever IMServer holds is reset before the app
        // starts.
        IMServer.reset();
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        // Granted before any chat screen opens, so the picture and voice features there find their
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tapItem("rcv_option", 0).tap("tv_contact");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theComplaintIsHandledAndAnImproperOneMadeAgain() throws Exception {
        app.tapItem("rcv_contact", 2).tap("id_title_right_first"); // 张老师, after 刘老师 and 王一然家长
        assertTrue(app.current() instanceof ChatComplaintActivity);
        app.tapItem("exView", 0);
        assertEquals("骚扰信息", app.<TextView>view("tv_title_reason").getText().toString());
        // as if the card had been paid: the test sets the app's status (the stand-in stays unpaid)
        ArrearsHelper.getInstance().setCurrentStatus(2);
        // A reason is chosen but no text is typed, so submitting is refused with a toast and the
        // form stays open.
        app.tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("请输入投诉内容", R.id.tv_title));

        File photo = File.createTempFile("chat", ".jpg");
        // These exact bytes are read back from the server's storage later, so they must not change
        // between writing and comparing.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        app.tap("rl_pic").act("pick:" + photo, null);
        app.type("ed_reason", "总在深夜发消息打扰。").tap("bt_submit");

        assertTrue(app.current() instanceof ChatComplaintStatusActivity);
        assertEquals("处理中", app.<TextView>view("tv_status").getText().toString());
        // The server reports status "1" for this teacher's account, the record behind the
        // processing label shown on screen.
        assertEquals("1", app.request("GET", "/v1/complaintRecord/getUserComplaintStatus?passiveAccount=TEA001",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getString("status"));
        // The upload is kept under the temp path for this parent's account code with the temp
        // file's own name, and equal bytes show it arrived unaltered.
        try (InputStream kept = new URL(app.server().getBaseUrl() + "/oss/tmp/PAR001/" + photo.getName()).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), kept.readAllBytes());
        }

        // Two finishes close the status screen and then the chat, and settle lets those lifecycles
        // run before row 1 of the contact list is tapped.
        app.current().finish();
        app.current().finish();
        app.settle().tapItem("rcv_contact", 1).tap("id_title_right_first"); // 王一然家长
        assertEquals("非正常投诉", app.<TextView>view("tv_status").getText().toString());
        // The resubmit action is visible for this improper complaint, and tapping it must reopen
        // the complaint form.
        assertEquals(View.VISIBLE, app.view("tv_submit").getVisibility());
        app.tap("tv_submit");
        assertTrue(app.current() instanceof ChatComplaintActivity);
    }
}
