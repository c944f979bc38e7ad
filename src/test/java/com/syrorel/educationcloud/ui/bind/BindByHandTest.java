/*
 * Binds a child by hand instead of by scanning. The test switches from the scanner to the form and
 * picks a region through three list levels. It then searches a school, picks grade and identity,
 * and submits without a class to see that refusal. Next it picks a class, submits again and
 * confirms the summary dialog. It skips the card, and the new child then becomes the current
 * student.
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
import static com.syrorel.educationcloud.ui.bind.BindScanTest.toScanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent binds a child by region, school, grade, class and name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindByHandTest {

    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void bindingByHandNeedsTheClass() throws Exception {
        // From the student scanner the title's right button opens the form.
        toScanner(app, NO_CHILD, "111111").tap("id_title_right_first");
        assertTrue(app.current() instanceof BindStudentInfoActivity);
        app.tap("rl_region_name");
        // Picks the first entry at each of three successive levels, then confirms the region.
        app.tap("rvList", 0, "itemTvTitle").tap("rvList", 0, "itemTvTitle").tap("rvList", 0, "itemTvTitle").tap("tvSure");
        app.type("et_school_name", "实验").tap("iv_search_school");
        // Searching "实验" lists more than one school. Row 1 is read here, and row 0 is the one
        // chosen next.
        assertEquals("南山实验学校", app.<TextView>view("rcv_student_info_data", 1, "tv_data_content").getText().toString());
        // Chooses school row 0, then opens the grade list and picks its row 1.
        app.tapItem("rcv_student_info_data", 0).tap("tv_grade_name").tapItem("rcv_student_info_data", 1);
        // Everything but the class is filled, so the submit is refused with the class toast.
        app.type("et_student_name", "赵可欣").tap("rcv_identity", 0, "tv_identity_text").tap("bt_submit");
        assertTrue(ShadowToast.showedCustomToast("请选择班级", R.id.tv_title));

        // The name is typed again before the second submit.
        app.tap("tv_class_name").tapItem("rcv_student_info_data", 1).type("et_student_name", "赵可欣").tap("bt_submit");
        // The confirmation lists school, then grade and class, then the child's name and the
        // chosen identity, one per line.
        assertTrue(app.<TextView>view("tv_content").getText().toString().contains("星河实验小学\n五年级 五年级(1)班\n赵可欣\n您的身份:爸爸"));
        app.tap("tv_confirm");
        assertTrue(app.current() instanceof ScanDeviceActivity);
        app.tap("id_title_right_first"); // skip the card

        assertTrue(app.current() instanceof MainActivity);
        // The child bound by hand gets the new code STU1005 and becomes the current student.
        assertEquals("STU1005", AccountHelper.getInstance().getStudentData().getStudentCode());
        app.act("tab:3", null);
        assertEquals("赵可欣", app.<TextView>view("tv_student_name").getText().toString());
    }
}
