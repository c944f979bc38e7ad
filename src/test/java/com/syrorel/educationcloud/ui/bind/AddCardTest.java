/*
 * Binds a card through Mine's add-device item for a child that was bound without one. The child
 * binding is made straight through the server API. The app is then launched again so that it loads
 * that child as the current student. The scan is tried first with an empty IMEI, which is refused,
 * and then with a real IMEI. The test then checks the device on the local student data and on the
 * server's bind record.
 */
package com.syrorel.educationcloud.ui.bind;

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

/** Mine's "添加设备" binds a card to the current child, which has none yet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCardTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theCardScannedOnMineBecomesTheChildsCard() throws Exception {
        // Logs in as the account that has no child yet.
        app.startServer().launch().tap("tvConfirm")
                .login(NO_CHILD, "111111");
        // the parent bound the child on another phone, without its card; the app starts again
        app.request("POST", "/v1/sys/students/bind/student?schoolCode=SCH001&gradeCode=G03&classCode=CLS0303&studentId=1004"
                + "&identity=%E5%A6%88%E5%A6%88", AccountHelper.getInstance().getAccessToken());
        // Launching again makes the app load the new binding. Tab 3 is where Mine's option list
        // is.
        app.launch().act("tab:3", null);
        assertEquals("STU1004", AccountHelper.getInstance().getStudentData().getStudentCode());

        // Row 0 of the options starts adding a device and but_ok confirms its dialog. The QR holds
        // the download link with an empty IMEI value.
        app.tapItem("rcv_option", 0).tap("but_ok").scan(qr("http://download.example/app/download?IMEI="));
        assertTrue(app.current() instanceof ScanDeviceActivity);
        app.tap("tv_confirm");
        // The empty IMEI is refused only when confirming: the scan itself still opens
        // ScanDeviceActivity.
        assertTrue(ShadowToast.showedCustomToast("缺少参数 imei", R.id.tv_title));

        app.scan(qr("http://download.example/app/download?IMEI=860000000002002")).tap("tv_confirm");
        assertTrue(ShadowToast.showedCustomToast("绑定成功", R.id.tv_title));
        assertTrue(app.current() instanceof MainActivity);
        // The app copies the bound IMEI into its current student data.
        assertEquals("860000000002002", AccountHelper.getInstance().getStudentData().getImei());
        // The server shows the bind with the device number SC2002 for that IMEI.
        assertEquals("SC2002", app.request("GET", "/v1/parents/info", AccountHelper.getInstance().getAccessToken())
                .getJSONObject("data").getJSONArray("binds").getJSONObject(0).getString("deviceNo"));
    }
}
