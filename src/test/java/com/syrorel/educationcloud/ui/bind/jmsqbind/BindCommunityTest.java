/*
 * Binds a community child through a short link printed on its sticker. The first parent names the
 * child, picks an identity and binds a card in the same flow. A link whose code is one character
 * shorter is refused with the same toast as a foreign QR. The server's bind then holds the name,
 * the IMEI and the new student code.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import com.alibaba.fastjson.JSONArray;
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
import static com.syrorel.educationcloud.ui.bind.BindScanTest.toScanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The first parent of a community child scans its sticker's short link, names it and binds its card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindCommunityTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aCommunityChildIsNamedByItsFirstParentWithItsCard() throws Exception {
        // The code "K7P2Q" is not accepted, while "K7P2QX" below is.
        toScanner(app, NO_CHILD, "111111").scan(qr("https://school-portal.example/s/K7P2Q"));
        assertTrue(ShadowToast.showedCustomToast("请扫描校牌贴纸上的二维码", R.id.tv_title));

        app.scan(qr("https://school-portal.example/s/K7P2QX"));
        assertTrue(app.current() instanceof JmsqStudentInfoActivity);
        // Types the child's name, chooses identity row 2, submits and confirms the following
        // dialog.
        app.type("ed_name", "周小雨").tap("rcv_identity", 2, "tv_identity_text").tap("bt_submit").tap("but_ok");
        app.scan(qr("http://download.example/app/download?IMEI=860000000002003")).tap("tv_confirm");

        assertTrue(app.current() instanceof MainActivity);
        JSONArray binds = app.request("GET", "/v1/parents/info", AccountHelper.getInstance().getAccessToken())
                .getJSONObject("data").getJSONArray("binds");
        // Bind 0 on the server carries the name typed in the app.
        assertEquals("周小雨", binds.getJSONObject(0).getJSONObject("student").getString("studentName"));
        assertEquals("860000000002003", binds.getJSONObject(0).getString("imei"));
        // The community child becomes the current student under code STU3001.
        assertEquals("STU3001", AccountHelper.getInstance().getStudentData().getStudentCode());
    }
}
