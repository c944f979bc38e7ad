/*
 * Checks both binding refusals with one login, the account already bound to student 1001. Scanning
 * that same child is refused at once. Scanning student 1002, which another parent holds, ends in a
 * waiting message, and the bind list stays at one child. The test keeps the scanner and the detail
 * activity so it can pass the detail screen's result back to the scanner by hand.
 */
package com.syrorel.educationcloud.ui.bind;

import android.app.Activity;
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

import static com.syrorel.educationcloud.ui.bind.BindScanTest.qr;
import static com.syrorel.educationcloud.ui.bind.BindScanTest.toScanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The binding rules: a parent binds a child once; a child's second parent waits for the first one's approval. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondBindTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aChildIsBoundOnceAndASecondParentWaitsForTheFirst() throws Exception {
        // This account already has STU1001 bound, so scanning SCH001+1001 leads to the duplicate
        // toast.
        toScanner(app, "13800000001", "123456").scan(qr("SCH001+1001"));
        app.tap("rcv_identity", 0, "tv_identity_text").tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("您已绑定该学生，无需重复绑定", R.id.tv_title));
        assertTrue(app.current() instanceof StudentInfoActivity);

        // Going back leaves the detail screen and returns to the scanner, which is kept for the
        // result below.
        app.current().onBackPressed();
        Activity scanner = app.settle().current();
        app.scan(qr("SCH001+1002"));
        Activity info = app.current();
        app.tap("rcv_identity", 0, "tv_identity_text").tap("bt_submit");
        // The submit closes the detail screen instead of showing the outcome there.
        assertTrue(info.isFinishing());
        // Hands result code 2 to the scanner, tagged with the intent that started the detail
        // screen, with no data.
        shadowOf(scanner).receiveResult(info.getIntent(), 2, null); // as Android hands the result back
        app.settle();
        // Result code 2 makes the scanner show the waiting message for the second parent.
        assertEquals("您已申请绑定王一诺学生，请等待第一个绑定该学生的家长审核。", app.<TextView>view("tv_content").getText().toString());
        app.tap("tv_confirm");

        assertTrue(app.current() instanceof MainActivity);
        // The waiting request adds no bind yet, so the server still lists only the first child.
        assertEquals(1, app.request("GET", "/v1/parents/info", AccountHelper.getInstance().getAccessToken())
                .getJSONObject("data").getJSONArray("binds").size());
    }
}
