/*
 * Grants storage and audio permissions, logs in, and opens the homework tile, which openTile finds
 * by its label. The single test walks through the homework centre. A task's web questions are
 * refused while the card is in arrears, then answered after a prompt about an empty answer, and
 * the server's stored answers are checked. returnResult hands each closed screen's result back to
 * the screen that opened it, which refreshes the lists. The test also downloads an attachment,
 * tries sharing it, hands in a photo task through the gallery, checks the server's record, and
 * picks a day in the calendar.
 */
package com.syrorel.educationcloud.ui.homework;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import cn.com.velveno.core.utils.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The homework centre lists the child's work by day; a task's questions are answered online and handed in. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    private static final String TASKS = "rcv_homework_mission_detail";
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        app.startServer().launch().tap("tvConfirm")
                .login("13800000001", "123456")
;
        // The tile is found by its text resource rather than its position, so a change in tile
        // order doesn't break setup.
        openTile(app, R.string.txt_home_homework);
    }

    /** Taps the Home tile with that text. */
    public static void openTile(AppDriver app, int text) {
        RecyclerView tiles = app.view("rcv_option");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tiles.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Resource ids are ints, so == compares them. The tile is scrolled into view before it
            // is tapped, and an AssertionError fails the test when no tile carries that text.
            if (((OptionItemBean<?>) adapter.getItem(i)).text == text) {
                tiles.scrollToPosition(i);
                app.settle().tapItem("rcv_option", i);
                return;
            }
        }
        throw new AssertionError("no such tile");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void answersReachTheSchoolAndTheTaskLeavesTheToDoList() throws Exception {
        assertTrue(app.current() instanceof HomeworkCenterActivity);
        assertEquals("两位数乘法", this.<TextView>row(0, "tv_homework_title").getText().toString());
        assertEquals("古诗《春晓》", this.<TextView>row(1, "tv_homework_title").getText().toString());
        assertEquals("待完成", this.<TextView>row(1, "tv_homework_status").getText().toString());

        row(1, "rl_content").performClick();
        // The detail screen's start-for-result intent is captured now, because it is needed later
        // to hand the detail's result back to the centre.
        ShadowActivity.IntentForResult toDetail = shadowOf(app.settle().current()).getNextStartedActivityForResult();
        assertEquals("古诗《春晓》", app.<TextView>view("tv_homework_title").getText().toString());
        row(TASKS, 2, "tv_homework_start_test").performClick();
        // page runs calls inside the question web page: load, then one call per answer. Because
        // the card is in arrears, the final answer is refused and the server keeps status "1".
        app.settle().page("web_topic", "load()").page("web_topic", "next(A)").page("web_topic", "next(A,B,D)");
        assertTrue("blocked while the card is in arrears", ShadowToast.showedCustomToast("您的校牌已欠费或未正常使用\n无法操作", R.id.tv_title));
        assertEquals("1", questions().getString("status"));
        app.current().finish();

        ArrearsHelper.getInstance().setCurrentStatus(2);
        row(TASKS, 2, "tv_homework_start_test").performClick();
        app.settle();
        // Captured again, this time for the question page, so its result can reach the task list
        // once it closes.
        ShadowActivity.IntentForResult toQuestions = shadowOf(app.current()).getNextStartedActivityForResult();
        app.page("web_topic", "load()").page("web_topic", "next(A)").page("web_topic", "next()");
        TextView prompt = app.dialog().findViewById(R.id.tv_title);
        // next() leaves question 2 unanswered, so submitting asks for confirmation. Cancel keeps
        // the page open, and answering A,B,D then submits.
        assertEquals("您有第2题尚未作答，是否继续提交？", prompt.getText().toString());
        Activity questionPage = app.tap("but_cancel").current();
        app.page("web_topic", "next(A,B,D)");
        assertTrue(ShadowToast.showedCustomToast("提交成功", R.id.tv_title));

        JSONArray held = questions().getJSONArray("schoolCardJobTaskQuestionDetailVOS");
        assertEquals("A,B,D", held.getJSONObject(1).getString("answer"));
        assertEquals("1", held.getJSONObject(1).getString("isRight"));
        // Handing back the result refreshes the task list: the button changes to view the results,
        // and row 0 shows as finished.
        returnResult(toQuestions, questionPage);
        assertEquals("查看结果", this.<TextView>row(TASKS, 2, "tv_homework_start_test").getText().toString());
        assertEquals("已完成", this.<TextView>row(TASKS, 0, "tv_homework_status").getText().toString());
        row(TASKS, 2, "tv_homework_start_test").performClick();
        app.settle().page("web_topic", "load()");
        assertEquals("2/", app.<TextView>view("tv_right").getText().toString());
        app.current().finish();
        app.settle();
        row(TASKS, 1, "tv_homework_annex_file").performClick();
        File notes = new File(FileUtil.HOMEWORK_CACHE_DIR + "RES021.txt");
        // The attachment is saved in the homework cache as RES021.txt; describe() gives the screen
        // state as the failure message.
        assertTrue(app.settle().describe(), notes.exists());
        assertTrue(new String(Files.readAllBytes(notes.toPath()), "UTF-8").startsWith("春晓（孟浩然）"));
        row(TASKS, 1, "tv_homework_annex_share").performClick();
        app.settle().tap("volume_but_wx");
        // Sharing to that client when it is not installed shows this toast.
        assertTrue(ShadowToast.showedCustomToast("您需要安装微信客户端", R.id.tv_title));

        Activity detail = app.current();
        detail.onBackPressed();
        // Back from the detail, then its result is returned, so the centre reloads and lists only
        // the one unfinished item.
        returnResult(toDetail, detail);
        assertEquals(1, ((RecyclerView) app.view("rcv_homework")).getAdapter().getItemCount());
        assertEquals("两位数乘法", this.<TextView>row(0, "tv_homework_title").getText().toString());

        // a task answered with a photo from the gallery, uploaded to the file store
        row(0, "rl_content").performClick();
        app.settle();
        row(TASKS, 2, "tv_homework_submit").performClick();
        // Handing in with no photo is refused.
        assertTrue(ShadowToast.showedCustomToast("作业提交不能为空", R.id.tv_title));
        File photo = File.createTempFile("sums", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        // Set before the album is tapped, because that tap starts the picker.
        System.setProperty("imagepicker.paths", photo.getPath());
        row(TASKS, 2, "iv_homework_take_photo").performClick();
        app.settle().tap("tv_album");
        ShadowActivity.IntentForResult toGallery = shadowOf(app.current()).getNextStartedActivityForResult();
        Activity gallery = app.current();
        // The gallery's first button confirms the pick, and its result is handed back to the task
        // screen.
        firstButton(gallery.getWindow().getDecorView()).performClick();
        returnResult(toGallery, gallery);
        row(TASKS, 2, "tv_homework_submit").performClick();
        app.settle();
        assertTrue(ShadowToast.showedCustomToast("提交成功", R.id.tv_title));
        JSONObject handed = app.request("GET", "/device/v2/get/schoolcard/task-info?jobId=JOB001&studentCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONArray("data").getJSONObject(1);
        assertEquals(1, handed.getIntValue("taskFinishStatus"));
        String url = handed.getJSONArray("finishVOS").getJSONObject(0).getString("previewUrl");
        // The preview URL ends with the temp file's name, which shows the uploaded photo kept that
        // name.
        assertTrue(url, url.endsWith("/" + photo.getName()));

        // the title opens the calendar; a picked day lists that day's work first
        app.current().finish();
        LocalDate day = LocalDate.now().minusDays(3);
        // Three days back is scrolled to in the calendar, and bt_submit confirms it, so that day's
        // work is listed first.
        app.settle().tap("ll_title").<CalendarView>view("cv_homework").scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        app.tap("bt_submit");
        assertEquals("水果单词", this.<TextView>row(0, "tv_homework_title").getText().toString());
    }

    /**
     * Searches depth first in child order, returning the view itself if it is a Button, else the
     * first one found below it, and null when there is none.
     */
    private static View firstButton(View view) {
        if (view instanceof Button) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstButton(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private <T extends View> T row(int position, String id) {
        return row("rcv_homework", position, id);
    }

    /** The view with that id in row N of the list, scrolled into sight. */
    private <T extends View> T row(String list, int position, String id) {
        app.<RecyclerView>view(list).scrollToPosition(position);
        return app.settle().view(list, position, id);
    }

    private JSONObject questions() throws Exception {
        return app.request("GET", "/v1/sys/schoolCardJob/getTaskQuestion?taskId=TSK021&studentCode=STU1001",
                AccountHelper.getInstance().getAccessToken()).getJSONObject("data");
    }

    /** Hands the result of the closed screen to the one that opened it, as the system does. */
    private void returnResult(ShadowActivity.IntentForResult asked, Activity closed) {
        Activity opener = app.settle().current();
        try {
            shadowOf(opener).receiveResult(asked.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        } catch (RuntimeException handedBackAlready) {
            // a driver that hands results back itself got there first
        }
        app.settle();
    }
}
