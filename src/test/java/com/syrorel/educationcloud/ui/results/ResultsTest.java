/*
 * Tests the results tile end to end. setUp logs in as the first parent and opens the tile through
 * HomeworkTest.openTile, then the single test checks four things in turn: the exam score list, one
 * exam's per-subject detail, the online exam tab with its detail screen, and the homework
 * statistics tab. The fixed screen qualifiers give the layout a known size, which the check that
 * the answer row is not clipped relies on. The two text helpers read a TextView by id, either on
 * the current screen or inside a list row, and tab() switches the TabWidget.
 */
package com.syrorel.educationcloud.ui.results;

import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.homework.HomeworkTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The results tile shows the exam scores and one exam's analysis, the online exams and the homework statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResultsTest {

    private final AppDriver app = new AppDriver();

    /**
     * Runs before each test: accepts the agreement, logs in, and opens the tile by its string
     * resource rather than by a row index.
     */
    @Before
    public void setUp() throws Exception {
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456");
        HomeworkTest.openTile(app, R.string.txt_home_test_score);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void examScoresOnlineExamsAndHomeworkStatisticsBySubject() {
        assertTrue(app.current() instanceof ResultsActivity);
        assertEquals("第三单元测验", text("rcv_examination_results", 0, "tv_test_name"));
        // Scores show one decimal place, so a total of 186 reads 186.0.
        assertEquals("186.0", text("rcv_examination_results", 0, "tv_results_total"));
        assertEquals("173.0", text("rcv_examination_results", 0, "tv_results_average"));
        assertEquals("A", text("rcv_examination_results", 0, "tv_results_rank"));

        // The detail opens with the total in row 0. Picking subject row 2 replaces the header's
        // total, average and remark with that subject's figures, for example the rank changing
        // from 2nd to 3rd.
        app.tapItem("rcv_examination_results", 0);
        assertTrue(app.current() instanceof ExaminationResultsDetailActivity);
        assertEquals("班级第2名，高于班级平均分", text("tv_result_remark"));
        assertEquals("总分", text("rcv_examination_results_subject", 0, "tv_results_subject_name"));
        app.tapItem("rcv_examination_results_subject", 2);
        assertEquals("90.0", text("tv_results_total"));
        assertEquals("89.5", text("tv_results_average"));
        assertEquals("班级第3名，高于班级平均分", text("tv_result_remark"));
        app.current().finish();

        // Tab 1 shows the first online exam in its header; tapping row 1 of
        // rcv_online_results_subject swaps in the second.
        tab(1);
        assertEquals("2024年11月15日 - 除法在线测", text("tv_test_name"));
        assertEquals("全部答对，继续保持！", text("tv_result_teacher_remark"));
        app.tapItem("rcv_online_results_subject", 1);
        assertEquals("2024年11月20日 - 颜色单词在线测", text("tv_test_name"));
        assertEquals("0", text("tv_results_right"));
        assertEquals("1", text("tv_results_wrong"));
        // The detail button opens OnlineDetailsActivity; page is handed the web_topic view and its
        // load() call. The summary then counts 1 question with 0 right, giving a 0% score rate.
        app.tap("tv_search_details").page("web_topic", "load()");
        assertTrue(app.current() instanceof OnlineDetailsActivity);
        assertEquals("总题数:1, 答对数:0, 答错数:1, 得分率:0%", text("tv_score"));
        RecyclerView answers = app.view("rcv_person_day_report");
        assertEquals(1, answers.getAdapter().getItemCount());
        assertTrue(answers.getHeight() >= answers.getChildAt(0).getHeight()); // the row is not clipped
        app.current().finish();

        // Tab 2 opens with subject row 0 selected, and that subject may have no adapter at all,
        // which is why the check treats a null adapter as zero rows.
        tab(2);
        // the first subject, Chinese, has no handed-in work yet: nothing to show
        assertEquals(0, app.<RecyclerView>view("rcv_homework_results_detail").getAdapter() == null ? 0
                : app.<RecyclerView>view("rcv_homework_results_detail").getAdapter().getItemCount());
        // Subject row 1 has handed-in work; its first row shows the exercise name and 100%
        // accuracy.
        app.tapItem("rcv_homework_results_subject", 1);
        assertEquals("加减混合运算 · 计算", text("rcv_homework_results_detail", 0, "item_homeworkresult_name"));
        assertEquals("100%", text("rcv_homework_results_detail", 0, "item_homeworkresult_accuracy"));
        // Going back to row 0 hides the detail list rather than emptying it, so this check reads
        // visibility.
        app.tapItem("rcv_homework_results_subject", 0);
        assertEquals("no handed-in Chinese: no detail", View.GONE, app.view("rcv_homework_results_detail").getVisibility());
    }

    private void tab(int index) {
        // Settling first puts the activity left behind by finish() back as current before its
        // android.R.id.tabs TabWidget is looked up.
        app.settle().current().<TabWidget>findViewById(android.R.id.tabs).getChildTabViewAt(index).performClick();
        app.settle();
    }

    private String text(String id) {
        return app.<TextView>view(id).getText().toString();
    }

    /**
     * Reads a TextView inside row position of the list whose id is given.
     */
    private String text(String list, int position, String id) {
        return app.<TextView>view(list, position, id).getText().toString();
    }
}
