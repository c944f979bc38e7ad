/*
 * Tests filing a photographed wrong question and editing it, with native graphics so that picture
 * decoding and cropping produce real bitmaps. First, while in arrears, the capture button is
 * blocked. After the test sets ArrearsHelper's status, DeviceApps.picture decides what the camera
 * returns: null, then a picture, which is filed under maths with a new label. The question is then
 * relabelled, its picture re-cropped so the stored path changes, and deleted. A selection-mode
 * paper delete follows, and finally, with the server stopped, the picture editor falls back to the
 * detail screen. list() reads the maths list from the server after each step.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.DeviceApps;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.mine.MineSteps;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A wrong question photographed and filed under a subject and label; then viewed, relabelled and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrongQuestionTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aPhotographedQuestionIsFiledThenRelabelledAndDeleted() throws Exception {
        app.startServer().launch().tap("tvConfirm").login("13800000001", "123456");
        openTile();
        assertEquals("多音字", title(0)); // 语文, the first subject
        app.tap("but");
        assertTrue(ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        // Backing out lets the tile be opened again after the status changes.
        app.act("back", null);

        ArrearsHelper.getInstance().setCurrentStatus(2); // as if paid: set in test code only
        openTile();
        DeviceApps.picture(null);
        app.tap("but"); // the camera is cancelled: nothing to file
        assertTrue(app.current() instanceof WrongQuestionActivity);

        DeviceApps.picture(MineSteps.picture());
        app.tap("but");
        assertTrue(app.describe(), app.current() instanceof AddLabelActivity);
        app.tapItem("rcv_paper", 1).type("ed_text", "长方形面积").tap("btn_ok"); // 数学
        assertTrue(app.current() instanceof WrongQuestionActivity);
        assertEquals("长方形面积", title(0));
        // Subject id "2" is the list the question was filed under: three questions now. The first
        // entry's picture path is kept so it can be compared after cropping.
        JSONArray maths = list("2");
        assertEquals(3, maths.size());
        String picture = maths.getJSONObject(0).getString("wrongQuestionImgPath");
        assertTrue(picture.endsWith(".jpg"));

        app.tap("viewpager", 0, "rl_content"); // view it, relabel it, crop its picture, delete it
        assertTrue(app.current() instanceof DetailActivity);
        // Pressing OK with no new label is refused as empty.
        app.tap("but_edtlabel_class").tap("but_ok");
        assertTrue(ShadowToast.showedCustomToast("新标签不能为空", R.id.tv_title));
        app.tap("but_edtlabel_class").type("new_lab_name", "面积计算").tap("but_ok");
        assertTrue(app.current() instanceof WrongQuestionActivity);
        assertEquals("面积计算", title(0));
        app.tap("viewpager", 0, "rl_content").tap("but_edtpic_class");
        assertTrue(app.current() instanceof EditPicActivity);
        // Saving the crop keeps three questions but gives the first a different picture path on
        // the server.
        app.tap("btn_editpic_ok");
        assertEquals(3, list("2").size());
        assertTrue(!picture.equals(list("2").getJSONObject(0).getString("wrongQuestionImgPath")));
        assertTrue(app.current() instanceof WrongQuestionActivity); // opened again, on the first subject
        // The screen returns on the first subject, so bar tab 1 is chosen again before the first
        // maths question is deleted.
        app.tapItem("bar", 1).tap("viewpager", 0, "rl_content").tap("but_del_class");
        assertEquals("鸡兔同笼", title(0));
        assertEquals(2, list("2").size());

        // a question chosen for a paper, then unchosen for another that is deleted, stays
        app.tap("iv_edit_app").tap("viewpager", 0, "rl_content").tap("but_creat_app").tap("creat_cancel");
        // With the selections these two taps make, the delete removes one of the two remaining
        // maths questions.
        app.tap("viewpager", 0, "rl_content").tap("viewpager", 1, "rl_content").tap("but_delete_app");
        assertEquals(1, list("2").size());
        assertEquals("鸡兔同笼", list("2").getJSONObject(0).getString("wrongQuestionName"));

        // with no network the picture can't be had: the edit screen says so once and closes
        app.tap("tv_edit_app");
        // With the server stopped, the picture editor's image request fails.
        app.server().stop();
        app.tap("viewpager", 0, "rl_content").tap("but_edtpic_class");
        assertTrue(app.describe(), app.current() instanceof DetailActivity);
    }

    /**
     * Unlike TradingTest.openTile, this matches the bound text view, so each row is scrolled to
     * and settled before it is read. If no row matches it simply returns, and the next step fails
     * instead.
     */
    private void openTile() {
        RecyclerView tiles = app.view("rcv_option");
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            app.settle();
            if ("智能错题本".equals(app.<TextView>view("rcv_option", i, "tv_option_text").getText().toString())) {
                app.tapItem("rcv_option", i);
                return;
            }
        }
    }

    private String title(int row) {
        // Reads the title view of the viewpager row at that position.
        return app.<TextView>view("viewpager", row, "title").getText().toString();
    }

    private JSONArray list(String subjectId) throws Exception {
        // Fetches the questions of one subject for the test student, using the logged-in token.
        return app.request("GET", "/device/v2/parentapp/wrongquestioncollections/?studentCode=STU1001&subjectId=" + subjectId,
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data").getJSONArray("list");
    }
}
