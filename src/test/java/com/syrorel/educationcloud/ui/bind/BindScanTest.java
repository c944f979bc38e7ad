/*
 * Holds the helpers the bind tests share, and one test that binds by scanning. NO_CHILD is the
 * login the other tests use. toScanner logs in and leaves the driver on the student scanner. qr
 * renders text into a QR image file for the driver's scan. The test first scans an unrelated link,
 * which is refused. It then scans a "school+id" code, picks an identity, scans the card's link and
 * checks the IMEI both in the app and on the server.
 */
package com.syrorel.educationcloud.ui.bind;

import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent binds a child by scanning its QR code ("schoolCode+studentId"), then its card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindScanTest {

    /**
     * Mobile number that the bind tests log in with before any child is bound to it.
     */
    public static final String NO_CHILD = "13700000003";
    /** Logs in and opens the student scanner from Home's avatar, allowing the camera. */
    public static AppDriver toScanner(AppDriver app, String mobile, String password) throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login(mobile, password)
                .tap("id_title_left_first");
        // If a popup is showing after the avatar tap, its add-student entry is chosen before the
        // dialog is confirmed.
        if (app.popup() != null) app.tap("tv_add_student");
        return app.tap("but_ok").scan(qr("")); // the camera allowed, nothing before it yet
    }

    /** A picture of the QR code of that text (none for ""), as a temporary file. */
    public static File qr(String text) throws Exception {
        // Draws a 240 by 240 RGB image, one pixel for each matrix cell.
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // For empty text, a blank 240-cell matrix gives an all-white image with no code in it.
        // Otherwise the ZXing encoder fills the whole 240 by 240 area, quiet zone included.
        BitMatrix m = text.isEmpty() ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int y = 0; y < 240; y++) {
            // A set cell becomes black (0) and a clear cell white (0xFFFFFF).
            for (int x = 0; x < 240; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("qrcode", ".png");
        // The file is removed when the JVM exits, so repeated scans leave no files behind.
        file.deleteOnExit();
        ImageIO.write(img, "png", file);
        return file;
    }

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void scanningTheStudentCodeBindsTheChildAndItsCard() throws Exception {
        // A valid QR with an unrelated URL is refused with the sticker toast, and the scanner
        // stays open.
        toScanner(app, NO_CHILD, "111111").scan(qr("https://example.org/hello"));
        assertTrue(ShadowToast.showedCustomToast("请扫描校牌贴纸上的二维码", R.id.tv_title));
        assertTrue(app.current() instanceof ScanStudentActivity);

        // "SCH001+1004" names school SCH001 and student id 1004, which opens that student's
        // details.
        app.scan(qr("SCH001+1004"));
        assertEquals("陈思远", app.<TextView>view("tv_student_name").getText().toString());
        assertEquals("三年级(3)班", app.<TextView>view("tv_class_name").getText().toString());
        // Chooses identity row 1 and submits, which moves on to the card scan.
        app.tap("rcv_identity", 1, "tv_identity_text").tap("bt_submit");
        assertTrue(app.current() instanceof ScanDeviceActivity);
        app.scan(qr("http://download.example/app/download?IMEI=860000000002001"));
        assertEquals("设备名称:智慧校牌\nIMEI:860000000002001", app.<TextView>view("tv_content").getText().toString());
        app.tap("tv_confirm");

        assertTrue(app.current() instanceof MainActivity);
        BindsBean child = AccountHelper.getInstance().getStudentData();
        assertEquals("STU1004", child.getStudentCode());
        // The bound IMEI sits on the nested student object of the current bind.
        assertEquals("860000000002001", child.getStudent().getImei());
        assertEquals("860000000002001", app.request("GET", "/v1/parents/info", AccountHelper.getInstance().getAccessToken())
                .getJSONObject("data").getJSONArray("binds").getJSONObject(0).getString("imei"));
    }
}
