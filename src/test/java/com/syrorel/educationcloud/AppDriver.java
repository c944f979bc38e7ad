package com.syrorel.educationcloud;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.KeyEvent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.io.InputStream;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bertsir.zbar.CameraPreview;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import cn.jpush.android.api.JPushInterface;
import cn.com.velveno.core.utils.FileUtil;
import standin.school.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its user does, under Robolectric: starts the school server stand-in, launches
 * the manifest's launcher activity, follows every activity the app starts, taps and types by view
 * id, and prints or saves what is on screen.
 */
public class AppDriver {

    public static final File DATA = new File(System.getProperty("start.data", "stubs/data/school.json"));

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private SchoolServer server;
    private int shots;

    /** The login code image's host, which Glide (not the app's OkHttp client) fetches from. */
    private static final String CODE_IMAGE_HOST = "https://api.example";
    /** The host the blackboard pictures' paths are read from. */
    private static final String IMAGE_HOST = "https://gw.service.example";

    /**
     * Starts the server stand-in and points the platform hosts at it with the app's setting (the
     * given hosts stay the defaults); Glide's fetches of those hosts go there too, as this
     * machine's network would route them.
     */
    public AppDriver startServer() throws IOException {
        server = SchoolServer.start(DATA);
        final String target = server.getBaseUrl();
        System.setProperty("http.redirect", BuildConfig.API_HOST + "=" + target + ","
                + BuildConfig.API_HOST_RESOURCE + "=" + target + "," + IMAGE_HOST + "=" + target);
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                String to = url.toStringUrl();
                                for (String host : new String[]{BuildConfig.API_HOST, BuildConfig.API_HOST_RESOURCE, CODE_IMAGE_HOST, IMAGE_HOST}) {
                                    if (to.startsWith(host + "/")) to = target + to.substring(host.length());
                                }
                                return http.buildLoadData(new GlideUrl(to), width, height, options);
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
        return this;
    }

    public SchoolServer server() {
        return server;
    }

    /** Starts the server again on the same address with the data of that file, as if it had changed. */
    public AppDriver restartServer(File data) throws IOException {
        int port = Integer.parseInt(server.getBaseUrl().replaceAll(".*:", ""));
        server.stop();
        server = SchoolServer.start(data, port);
        return this;
    }

    public void stop() {
        if (server != null) server.stop();
    }

    /** Tasks scheduled through RxJava that have not finished yet. */
    private static final AtomicInteger BUSY = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(new Function<Runnable, Runnable>() {
            @Override
            public Runnable apply(final Runnable task) {
                BUSY.incrementAndGet();
                return new Runnable() {
                    @Override
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            BUSY.decrementAndGet();
                        }
                    }
                };
            }
        });
    }

    /** Launches the activity that the manifest marks as MAIN/LAUNCHER. */
    public AppDriver launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        open(launcher.setClassName(RuntimeEnvironment.getApplication(), name));
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity caller = current();
            started.add(Robolectric.buildActivity(type, intent).setup());
            if (caller != null) callers.put(started.get(started.size() - 1).get(), new Object[]{caller, intent});
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each started activity with the activity that started it and the intent, until it finishes. */
    private final Map<Activity, Object[]> callers = new HashMap<>();

    /**
     * As the device does when an activity finishes: its caller gets its result, if it was started
     * for one, and resumes.
     */
    private void returnResults() {
        for (Iterator<Map.Entry<Activity, Object[]>> it = callers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Activity, Object[]> done = it.next();
            if (!done.getKey().isFinishing()) continue;
            it.remove();
            Activity caller = (Activity) done.getValue()[0];
            if (caller.isFinishing() || caller.isDestroyed()) continue;
            ActivityController<? extends Activity> opener = null;
            for (ActivityController<? extends Activity> controller : started) {
                if (controller.get() == caller) opener = controller;
            }
            opener.pause();
            try {
                shadowOf(caller).receiveResult((Intent) done.getValue()[1],
                        shadowOf(done.getKey()).getResultCode(), shadowOf(done.getKey()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            opener.resume();
        }
    }

    /** Lets the main looper, animations and the requests on background threads run their course. */
    public AppDriver settle() {
        // At least 4 s of the app's clock; then on while work scheduled through RxJava (the
        // requests) or a thread of the app's own is still running, for at most 30 s of real time.
        long deadline = System.currentTimeMillis() + 30000;
        for (int i = 0, quiet = 0; i < 40 || quiet < 10; i++) {
            quiet = BUSY.get() <= 0 && !appThreadRunning() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > deadline) break;
            String on = describe();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            noteToasts(on);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) open(next);
                else DeviceApps.answer(current(), next);
            }
            returnResults();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** Whether a thread the app started itself (a Thread subclass in its code) is still running. */
    private static boolean appThreadRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith("com.syrorel.")) return true;
        }
        return false;
    }

    private int toasts;
    private final StringBuilder toastLines = new StringBuilder();

    /** Notes the text of each toast shown since the last call, with the screen it was shown on (show() prints them). */
    private void noteToasts(String on) {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            StringBuilder text = new StringBuilder();
            texts(shown.get(toasts).getView(), text);
            if (text.length() == 0) text.append(ShadowToast.getTextOfLatestToast()); // a plain text toast
            toastLines.append("   toast on ").append(on).append(": ").append(text.toString().trim().replace('\n', ' ')).append('\n');
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The activity on top: the last one started that is not finishing, or null when the app closed. */
    public Activity current() {
        ActivityController<? extends Activity> top = top();
        return top == null ? null : top.get();
    }

    private ActivityController<? extends Activity> top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return started.get(i);
        }
        return null;
    }

    /**
     * Plays the phone's contacts app: the user picks a contact with that name and number, which
     * goes back to the screen on top as the answer to its contact request (code 1).
     */
    public AppDriver pickContact(String name, String number) {
        String id = String.valueOf(System.nanoTime());
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
        RoboCursor contact = new RoboCursor();
        contact.setColumnNames(Arrays.asList(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID));
        contact.setResults(new Object[][]{{name, id}});
        RoboCursor phones = new RoboCursor();
        phones.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DATA1));
        phones.setResults(new Object[][]{{id, number}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, contact);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phones);
        shadowOf(current()).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        return settle();
    }

    /** The dialog on screen, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i); // the newest still on screen
        }
        return null;
    }

    /** The popup window on screen, if any. */
    public PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The window the user sees: a popup or dialog when one is showing, else the top activity. */
    public View screen() {
        PopupWindow popup = popup();
        if (popup != null) return popup.getContentView().getRootView();
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        Activity activity = current();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    public <T extends View> T view(String idName) {
        List<View> found = all(idName);
        if (found.isEmpty()) throw new AssertionError("no view '" + idName + "' on " + describe());
        for (View view : found) {
            if (view.isShown() && view.getGlobalVisibleRect(new Rect())) return (T) view; // of pages or tabs with the same ids, the one shown
        }
        return (T) found.get(0);
    }

    /** The views with that id on screen, in the order findViewById looks at them. */
    private List<View> all(String idName) {
        List<View> found = new ArrayList<>();
        if (screen() != null) all(screen(), RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName()), found);
        return found;
    }

    private static void all(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, found);
    }

    public AppDriver tap(String idName) {
        return touch(view(idName), 0);
    }

    /** A finger's tap (held 0 ms) or long press at the view's centre. */
    private AppDriver touch(View view, long hold) {
        return touch(view, view.getWidth() / 2f, view.getHeight() / 2f, hold);
    }

    /**
     * Presses the view at (x, y) of its own as a finger does, for that many ms (a long press
     * holds it past the long-press timeout), and lets go. A hidden view is out of a finger's
     * reach; a disabled one, or one that takes no touch, does nothing: a line under the step says so.
     */
    private AppDriver touch(View view, float x, float y, long hold) {
        long down = SystemClock.uptimeMillis();
        boolean reached = view.isShown() && view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (reached) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(hold));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        }
        if (!reached || !view.isEnabled()) toastLines.append("   the tap reached nothing: the view is hidden, disabled or takes no touch\n");
        return settle();
    }

    /** Taps the text link (ClickableSpan) over TEXT in the text box with that id that shows TEXT. */
    public AppDriver link(String idName, String text) {
        for (View view : all(idName)) {
            TextView box = (TextView) view;
            int at = box.getText().toString().indexOf(text);
            if (at < 0) continue;
            at += text.length() / 2; // the middle of the text: inside its link alone
            Layout layout = box.getLayout();
            int line = layout.getLineForOffset(at);
            return touch(box, box.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 1 - box.getScrollX(),
                    box.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f - box.getScrollY(), 0);
        }
        throw new AssertionError("no '" + idName + "' showing '" + text + "' on " + describe());
    }

    /** Taps the row at the position of the list with that id. */
    public AppDriver tapItem(String listId, int position) {
        if (view(listId) instanceof AdapterView) {
            AdapterView<?> rows = view(listId);
            rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
            return settle();
        }
        if (!(view(listId) instanceof RecyclerView)) return touch(this.<ViewGroup>view(listId).getChildAt(position), 0); // a tab strip's tab
        RecyclerView list = view(listId);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position); // the user scrolls down to a row not laid out yet
            settle();
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return settle();
    }

    /** On the login screen: types the phone and the password, accepts the agreements and logs in. */
    public AppDriver login(String mobile, String password) {
        return type("et_account", mobile).type("et_password", password).tap("iv_login_choose").tap("bt_login");
    }

    public AppDriver type(String idName, String text) {
        return type(view(idName), text);
    }

    private AppDriver type(View field, String text) {
        // a compound field (a text box with its counter): the text box is its first child
        while (field instanceof ViewGroup) field = ((ViewGroup) field).getChildAt(0);
        ((TextView) field).setText(text);
        return settle();
    }

    public AppDriver search(String idName) {
        return search(view(idName));
    }

    /**
     * Presses the key that the text box's keyboard shows, as a user does: the box says what it is
     * in its EditorInfo; where that is Enter (a multi-line box), the key types a new line.
     */
    private AppDriver search(View box) {
        EditorInfo info = new EditorInfo();
        InputConnection connection = box.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) connection.commitText("\n", 1);
        else connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    /** The view with that id in row N of the list with that id (rows repeat their ids). */
    public <T extends View> T view(String listId, int position, String idName) {
        RecyclerView list = view(listId);
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position); // the user scrolls down to a row not laid out yet
            settle();
        }
        T view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        if (view == null) throw new AssertionError("no view '" + idName + "' in row " + position + " of " + listId);
        return view;
    }

    public AppDriver tap(String listId, int position, String idName) {
        return touch(view(listId, position, idName), 0);
    }

    public AppDriver type(String listId, int position, String idName, String text) {
        this.<TextView>view(listId, position, idName).setText(text);
        return settle();
    }

    /**
     * Sends a request straight to the server stand-in, as another device of the user would
     * (parameters in the query; a POST's go as form fields), and returns the answer's envelope.
     */
    public JSONObject request(String method, String pathAndQuery, String token) throws IOException {
        String[] query = "POST".equals(method) ? pathAndQuery.split("\\?", 2) : new String[]{pathAndQuery};
        HttpURLConnection http = (HttpURLConnection) new URL(server.getBaseUrl() + query[0]).openConnection();
        http.setRequestMethod(method);
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        if (query.length > 1) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(query[1].getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) body.write(chunk, 0, n);
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /** The user taps a push notification with those extras (JSON), as the JPush stand-in delivers it. */
    public AppDriver push(String extrasJson) {
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), "通知", extrasJson);
        return settle();
    }

    /**
     * Carries out "tap:id", "type:id=text", "item:listId=position", "tab:index" (a tab of the
     * main screen), "sms:id=mobile" (types the last SMS code the stand-in sent to that number),
     * "back" (the Back key), "picture:file" (what the camera and the gallery give), "scan:picture
     * file", "push:json" (a tapped push), "grant:" (the user allows the asked permissions),
     * "contact:name=number" (the contacts app's pick), "pick:file,file" (the image picker's choice),
     * "im:user=text" (an IM user's message), "js:webViewId=call()" (the page's script),
     * "mic:id=file,seconds" (a recording), "hold:id" (a long press), "link:id=text" (the text link
     * over that text), "search:id" (the keyboard's search key), "video:file" (what the camera
     * records), "pull:id" (pull to refresh), "wheel:id=value" (a number wheel scrolled to it) and
     * "day:id=N" (a calendar's day) actions, separated by ';'. An id may name a view in a list's
     * row: "list[N].id".
     */
    public AppDriver act(String actions, File shotsDir) throws IOException {
        for (String action : actions.split(";")) {
            action = action.trim();
            if (action.startsWith("tab:")) {
                TabWidget tabs = current().findViewById(android.R.id.tabs);
                tabs.getChildTabViewAt(Integer.parseInt(action.substring(4))).performClick();
                settle();
            } else if (action.startsWith("item:")) {
                String[] parts = action.substring(5).split("=", 2);
                tapItem(parts[0], Integer.parseInt(parts[1]));
            } else if (action.startsWith("tap:")) {
                touch(target(action.substring(4)), 0);
            } else if (action.startsWith("hold:")) {
                touch(target(action.substring(5)), ViewConfiguration.getLongPressTimeout() + 100); // past the long-press timeout
            } else if (action.startsWith("link:")) {
                String[] parts = action.substring(5).split("=", 2);
                link(parts[0], parts[1]);
            } else if (action.startsWith("search:")) {
                search(target(action.substring(7)));
            } else if (action.startsWith("type:")) {
                String[] parts = action.substring(5).split("=", 2);
                type(target(parts[0]), parts.length > 1 ? parts[1] : "");
            } else if (action.startsWith("sms:")) {
                String[] parts = action.substring(4).split("=", 2);
                type(target(parts[0]), server.smsCode(parts[1]));
            } else if (action.equals("back")) {
                View top = screen();
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                settle();
            } else if (action.startsWith("picture:")) {
                DeviceApps.picture(action.length() > 8 ? new File(action.substring(8)) : null);
            } else if (action.startsWith("video:")) {
                DeviceApps.video(new File(action.substring(6)));
            } else if (action.startsWith("pull:")) {
                pull(target(action.substring(5)));
            } else if (action.startsWith("wheel:")) {
                String[] parts = action.substring(6).split("=", 2);
                wheel((NumberPicker) target(parts[0]), Integer.parseInt(parts[1]));
            } else if (action.startsWith("day:")) {
                String[] parts = action.substring(4).split("=", 2);
                day((CalendarView) target(parts[0]), Integer.parseInt(parts[1]));
            } else if (action.startsWith("scan:")) {
                scan(new File(action.substring(5)));
            } else if (action.startsWith("push:")) {
                push(action.substring(5));
            } else if (action.startsWith("grant:")) {
                grant();
            } else if (action.startsWith("contact:")) {
                String[] parts = action.substring(8).split("=", 2);
                pickContact(parts[0], parts.length > 1 ? parts[1] : "");
            } else if (action.startsWith("pick:") && current() instanceof ImagePickerActivity) {
                // the image picker's choice: FILE,FILE...
                current().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES,
                        new ArrayList<>(Arrays.asList(action.substring(5).split(",")))));
                current().finish();
                settle();
            } else if (action.startsWith("im:")) {
                String[] parts = action.substring(3).split("=", 2);
                IMServer.sendText(parts[0], TIMConversationType.C2C, TIMManager.getInstance().getLoginUser(), parts[1]);
                settle();
            } else if (action.startsWith("js:")) {
                String[] parts = action.substring(3).split("=", 2);
                page(parts[0], parts[1]);
            } else if (action.startsWith("mic:")) {
                device(action);
            } else if (action.isEmpty()) {
                continue;
            } else {
                throw new IllegalArgumentException("unknown action: " + action);
            }
            show(shotsDir, action);
        }
        return this;
    }

    /** The view named "id", or "list[N].id": the view with that id in row N of the list. */
    private View target(String name) {
        Matcher row = Pattern.compile("(\\w+)\\[(\\d+)]\\.(\\w+)").matcher(name);
        return row.matches() ? view(row.group(1), Integer.parseInt(row.group(2)), row.group(3)) : view(name);
    }

    private ShadowActivity.PermissionsRequest answered;

    /**
     * The user allows the camera (answering the app's request if one waits) and holds the picture
     * before it for one scan. Only the top screen's scanner runs, as the screens below it are
     * stopped on a device.
     */
    public AppDriver scan(File picture) {
        Activity top = current();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        if (asked != null && asked != answered && Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA)) {
            answered = asked;
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            settle();
        }
        for (ActivityController<? extends Activity> below : started) {
            if (below.get() != current()) stopScanners(below.get().getWindow().getDecorView());
        }
        System.setProperty(CameraPreview.FRAME_PROPERTY, picture.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        System.clearProperty(CameraPreview.FRAME_PROPERTY);
        return settle();
    }

    private static void stopScanners(View view) {
        if (view instanceof CameraPreview) ((CameraPreview) view).stop();
        if (view instanceof QRCodeView) ((QRCodeView) view).stopSpot();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            stopScanners(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Answers the system's last permission request on the top screen as a user who allows it. */
    public AppDriver grant() {
        Activity activity = current();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        return settle();
    }

    /**
     * What the device does beside the app: "mic:viewId=FILE,SECONDS" holds that view down for
     * SECONDS while the microphone records FILE (into the newest voice_ file the app made for the
     * recorder, if it started one), then lets go.
     */
    public AppDriver device(String action) {
        String[] parts = action.substring(action.indexOf(':') + 1).split("=", 2);
        View button = view(parts[0]);
        String[] sound = parts[1].split(",");
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        File recording = null;
        for (File f : FileUtil.TEMP_CACHE_DIR.listFiles() == null ? new File[0] : FileUtil.TEMP_CACHE_DIR.listFiles()) {
            if (f.getName().startsWith("voice_") && (recording == null || f.getName().compareTo(recording.getName()) > 0)) recording = f;
        }
        try {
            if (recording != null) {
                java.nio.file.Files.copy(new File(sound[0]).toPath(), recording.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            Thread.sleep(Long.parseLong(sound[1]) * 1000);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        return settle();
    }

    /**
     * Plays the part of the script of the page in the WebView with that id: "method(a,b)" calls
     * that method of the page's JavaScript interface "android" with the arguments as a String[]
     * (or the first one, for a method taking one String), as the page's buttons do; "load()"
     * reports the page loaded, which Robolectric's WebView never does.
     */
    public AppDriver page(String webViewId, String call) {
        WebView web = current().findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(webViewId, "id", RuntimeEnvironment.getApplication().getPackageName()));
        if (call.equals("load()")) {
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            return settle();
        }
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        String name = call.substring(0, call.indexOf('('));
        String inner = call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'));
        String[] args = inner.isEmpty() ? new String[0] : inner.split(",");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                try {
                    m.setAccessible(true);
                    m.invoke(bridge, m.getParameterTypes()[0] == String.class ? args[0] : (Object) args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return settle();
    }

    /**
     * Pulls the refresh layout down from its top as a finger does, half its height, and lets go;
     * then the device draws the frames in which the spinner moves into place (Robolectric draws
     * none), at the end of which the layout tells its listener.
     */
    public AppDriver pull(View layout) {
        float x = layout.getWidth() / 2f;
        for (int step = 0; step <= 10; step++) {
            int what = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, what, x, step * layout.getHeight() / 20f, 0));
        }
        Canvas frame = new Canvas(Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            for (int child = 0; child < ((ViewGroup) layout).getChildCount(); child++) {
                call(layout, ViewGroup.class, "drawChild", new Class<?>[]{Canvas.class, View.class, long.class},
                        frame, ((ViewGroup) layout).getChildAt(child), SystemClock.uptimeMillis());
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return settle();
    }

    /** Turns the number wheel to that value as a scroll that stops there does: the wheel tells its listener. */
    public AppDriver wheel(NumberPicker wheel, int value) {
        call(wheel, NumberPicker.class, "setValueInternal", new Class<?>[]{int.class, boolean.class}, value, true);
        return settle();
    }

    /** Taps day N of the month the calendar shows, as a finger does, once the device has drawn it. */
    public AppDriver day(CalendarView calendar, int day) {
        List<?> days = (List<?>) call(calendar, CalendarView.class, "monthItems", new Class<?>[0]);
        int cell = 0;
        while (!((Calendar) days.get(cell)).isCurrentMonth() || ((Calendar) days.get(cell)).getDay() != day) cell++;
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        View month = calendar.getChildAt(1); // the grid of 6 weeks under the weekday names
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = month.getTop() + (cell / 7 + 0.5f) * month.getHeight() / 6;
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        return settle();
    }

    /** Calls a member hidden from the app (the device's or a stand-in's own) on that object. */
    private static Object call(Object on, Class<?> type, String name, Class<?>[] params, Object... args) {
        try {
            Method member = type.getDeclaredMethod(name, params);
            member.setAccessible(true);
            return member.invoke(on, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String describe() {
        Activity activity = current();
        Dialog dialog = dialog();
        return (activity == null ? "(app closed)" : activity.getClass().getSimpleName())
                + (dialog == null ? "" : " + " + dialog.getClass().getSimpleName())
                + (popup() == null ? "" : " + popup");
    }

    /** Prints the screen's view tree and saves a PNG of it into the folder. */
    public void show(File dir, String step) throws IOException {
        View root = screen();
        StringBuilder out = new StringBuilder("== " + step + ": " + describe() + "\n").append(toastLines);
        toastLines.setLength(0);
        if (root != null) tree(root, "", out);
        System.out.print(out);
        if (root == null || dir == null) return;
        dir.mkdirs();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s.png", ++shots, describe().replaceAll("[^A-Za-z]+", "_")));
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("   saved " + png);
    }

    private static void tree(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(view.getClass().getSimpleName())
                .append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(group.getChildAt(i), indent + "  ", out);
        }
    }
}
