/*
 * Checks that the child's profile photo is set through the gallery. While the gallery returns no
 * picture, the stored photo stays empty; with a picture, the uploaded URL is kept on the phone and
 * on the server. MineSteps.login opens the Mine tab, and DeviceApps.picture decides beforehand
 * what the gallery hands back.
 */
package com.syrorel.educationcloud.ui.mine;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.DeviceApps;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.syrorel.educationcloud.ui.mine.MineSteps.get;
import static com.syrorel.educationcloud.ui.mine.MineSteps.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The child's profile photo comes from the gallery through the crop screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChildPhotoTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theChildsPhotoComesFromTheGalleryAfterACancelledOne() throws Exception {
        login(app, "13600000005");
        // With null the gallery hands back nothing, as when the user leaves it without choosing.
        DeviceApps.picture(null);
        app.tap("civ_avatar").tap("tv_album"); // no picture chosen: nothing is sent
        assertEquals("", AccountHelper.getInstance().getStudentData().getStudent().getProfilePhoto());

        DeviceApps.picture(MineSteps.picture());
        app.tap("civ_avatar").tap("tv_album");
        String photo = AccountHelper.getInstance().getStudentData().getStudent().getProfilePhoto();
        // The URL must start with the server's base URL, the photos path and the child's code; the
        // message argument prints the actual URL when it fails.
        assertTrue(photo, photo.startsWith(app.server().getBaseUrl() + "/photos/STU1010-"));
        // The server's parent info must hold the same URL for the first bound child, which shows
        // the upload reached the server and not just local state.
        assertEquals(photo, get(app, "/v1/parents/info").getJSONObject("data").getJSONArray("binds")
                .getJSONObject(0).getJSONObject("student").getString("profilePhoto"));
    }
}
