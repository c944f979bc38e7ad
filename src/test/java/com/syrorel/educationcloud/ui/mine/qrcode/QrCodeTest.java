/*
 * Opens the QR-code screen from the Mine tab and decodes both generated codes with ZXing to check
 * their content. The app-download code carries the card's IMEI, and the binding code joins the
 * school code and the student id with a plus sign. The decode helper reads the ImageView's bitmap
 * directly, so the assertions test the encoded content rather than the image's appearance.
 */
package com.syrorel.educationcloud.ui.mine.qrcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.syrorel.educationcloud.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parent shows the app-download code and the child's binding code to another parent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QrCodeTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Row 4 of the Mine list is the QR-code entry.
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
                .act("tab:3;item:rcv_option=4", null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void bothCodesDecodeToTheChildsData() throws Exception {
        assertTrue(app.current() instanceof QrCodeActivity);
        // The wide gap of spaces between name and student number is part of the expected label.
        assertEquals("姓名：李小明      学号：20210301", app.<TextView>view("tv_qrcode_student").getText().toString());
        // the card's IMEI in the download link; school code and student id for binding
        assertEquals("http://download.example/app/download?IMEI=860000000001001", decode("iv_qrcode_app"));
        // The binding code is the school code and the student id joined by "+", with no other
        // separator.
        assertEquals("SCH001+1001", decode("iv_qrcode_student"));
    }

    /**
     * Decodes the code shown in the given ImageView. The drawable must be a BitmapDrawable,
     * otherwise the cast fails. The ARGB pixels are copied row by row, using the width as stride,
     * into an array of width×height ints; a 300×300 bitmap, for example, fills 90000. ZXing's
     * HybridBinarizer turns them black and white, and MultiFormatReader throws NotFoundException
     * when it finds no code.
     */
    private String decode(String id) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) app.<ImageView>view(id).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
