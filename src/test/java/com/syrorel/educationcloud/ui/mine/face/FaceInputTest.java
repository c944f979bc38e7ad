/*
 * Walks through the face-photo screen for a child whose photo was refused. Retaking adds a second
 * photo beside the refused one. A deletion made directly on the server shows once the screen
 * reopens. Cancel removes what is left. An upload with no picture sends nothing, and an upload
 * with one leaves a single photo on the server. NATIVE graphics mode makes Robolectric draw
 * bitmaps with real pixels, so the picture files from MineSteps can be decoded.
 */
package com.syrorel.educationcloud.ui.mine.face;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.DeviceApps;
import com.syrorel.educationcloud.ui.mine.MineSteps;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.syrorel.educationcloud.ui.mine.MineSteps.get;
import static com.syrorel.educationcloud.ui.mine.MineSteps.login;
import static com.syrorel.educationcloud.ui.mine.MineSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The refused face photo is deleted, and a new one taken and uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceInputTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theRefusedPhotoIsDeletedAndANewOneTakenAndUploaded() throws Exception {
        login(app, "13600000005");
        // The camera returns the generated picture until DeviceApps.picture is called again.
        DeviceApps.picture(MineSteps.picture());
        open(app, "人脸录入");
        assertTrue(app.current() instanceof FaceInputActivity);
        app.tap("btn_remake").tap("btn_upload"); // retaken: the new photo waits beside the refused one
        assertEquals(View.VISIBLE, app.view("img_second_face").getVisibility());
        assertEquals(View.VISIBLE, app.view("tv_face_content_second").getVisibility()); // with its caption
        // Index 1 is the retaken photo, listed after the refused one.
        JSONObject retaken = get(app, "/v1/studentphotoaudits/photo/STU1010").getJSONArray("data").getJSONObject(1);
        // The delete goes straight to the server with the parent's token and bypasses the UI, so
        // the open screen is out of date until it is reopened.
        app.request("DELETE", "/v1/studentphotoaudits/photo/delete/" + retaken.getString("id"),
                AccountHelper.getInstance().getAccessToken()); // taken back from another device
        // From here the camera returns nothing, which the upload without a picture further down
        // relies on.
        DeviceApps.picture(null);
        app.act("back", null);
        open(app, "人脸录入");
        // After cancel the server's list is empty, so the refused photo is removed as well as the
        // retaken one deleted above.
        app.tap("btn_cancel");
        assertEquals(0, get(app, "/v1/studentphotoaudits/photo/STU1010").getJSONArray("data").size());
        // With no photo left, the button's label asks for a first photo; after a successful upload
        // it changes to the update label checked at the end.
        assertEquals("录入人脸照片", app.<TextView>view("btn_face").getText().toString());

        // Upload right after a camera that returned nothing must leave the server's list empty.
        app.tap("btn_face").tap("btn_upload"); // no picture taken: nothing is sent
        assertEquals(0, get(app, "/v1/studentphotoaudits/photo/STU1010").getJSONArray("data").size());
        DeviceApps.picture(MineSteps.picture());
        app.tap("btn_face").tap("btn_upload");
        JSONArray photos = get(app, "/v1/studentphotoaudits/photo/STU1010").getJSONArray("data");
        assertEquals(1, photos.size());
        // The new photo comes back with auditStatus 3.
        assertEquals(3, photos.getJSONObject(0).getIntValue("auditStatus"));
        assertEquals("更新人脸照片", app.<TextView>view("btn_face").getText().toString());
    }
}
