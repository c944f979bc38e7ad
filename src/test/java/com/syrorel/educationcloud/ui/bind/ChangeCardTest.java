/*
 * Replaces the card of a child that already has one through Mine's change-device item. The child
 * and its card are bound straight through the API, and then the app is launched again. Scanning
 * the current card's IMEI is refused. Scanning a new IMEI, given with a lower-case parameter name,
 * replaces it. The new IMEI is then checked in the app, and the server's device id is checked as
 * well.
 */
package com.syrorel.educationcloud.ui.bind;

import android.widget.TextView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.syrorel.educationcloud.ui.bind.BindScanTest.NO_CHILD;
import static com.syrorel.educationcloud.ui.bind.BindScanTest.qr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine's change-device item ("解绑设备") replaces the child's card with the one scanned by the second scanner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeCardTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theScannedCardReplacesTheChildsCard() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login(NO_CHILD, "111111");
        // the parent bound the child and its card on another phone; the app starts again
        String token = AccountHelper.getInstance().getAccessToken();
        app.request("POST", "/v1/sys/students/bind/student?schoolCode=SCH001&gradeCode=G03&classCode=CLS0303&studentId=1004"
                + "&identity=%E5%A6%88%E5%A6%88", token);
        // Binds the card with IMEI 860000000002001 to STU1004, the IMEI scanned again below.
        app.request("POST", "/v1/sys/students/bind/schoolcard?studentCode=STU1004&imei=860000000002001", token);
        app.launch().act("tab:3", null);
        // Checks that row 1 is the change-device entry before tapping it.
        assertEquals("解绑设备", app.<TextView>view("rcv_option", 1, "tv_option_text").getText().toString());
        // A bare "IMEI=..." text is accepted by the scanner. It carries the IMEI already bound,
        // which leads to the refusal after confirming.
        app.tapItem("rcv_option", 1).tap("but_ok").scan(qr("IMEI=860000000002001"));
        assertTrue(app.current() instanceof ChangeDeviceActivity);
        app.tap("tv_confirm");
        assertTrue(ShadowToast.showedCustomToast("该校牌已绑定当前学生", R.id.tv_title));

        // Here the parameter is named "imei" in lower case and is still read.
        app.scan(qr("http://download.example/app/download?imei=860000000002004"));
        assertEquals("设备名称:智慧校牌\nIMEI:860000000002004", app.<TextView>view("tv_content").getText().toString());
        app.tap("tv_confirm");
        assertTrue(ShadowToast.showedCustomToast("更换成功", R.id.tv_title));
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("860000000002004", AccountHelper.getInstance().getStudentData().getStudent().getImei());
        // On the server the student's deviceId changes to DEV2004, the id that goes with the new
        // IMEI.
        assertEquals("DEV2004", app.request("GET", "/v1/parents/info", AccountHelper.getInstance().getAccessToken())
                .getJSONObject("data").getJSONArray("binds").getJSONObject(0).getJSONObject("student").getString("deviceId"));
    }
}
