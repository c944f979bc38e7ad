package com.syrorel.educationcloud.ui.schoolcard;

import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.util.AccountHelper;

import org.junit.After;
import org.junit.Before;

/**
 * The School card tab's settings screens: logged in as the parent of STU1001, on the School card
 * tab. One test a class: the app's singletons keep the first launch's state within a class.
 */
public abstract class CardSettingsTest {

    protected static final String SIM = "您的校牌已欠费或未正常使用\n无法操作";

    protected final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        app.current().<TabWidget>findViewById(android.R.id.tabs).getChildTabViewAt(1).performClick();
        app.settle();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** What the stand-in holds, asked as another device of the parent would. */
    protected JSONObject held(String pathAndQuery) throws Exception {
        return app.request("GET", pathAndQuery, AccountHelper.getInstance().getAccessToken());
    }

    /** Scrolls row N of the list into view. */
    protected AppDriver row(String listId, int n) {
        app.<RecyclerView>view(listId).scrollToPosition(n);
        return app.settle();
    }

    /** Opens the School card tab's option N. */
    protected void option(int n) {
        row("rcv_option", n).tapItem("rcv_option", n);
    }
}
