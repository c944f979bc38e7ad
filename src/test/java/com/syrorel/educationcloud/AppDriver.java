package com.syrorel.educationcloud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;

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

import java.io.InputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
    /** Activities opened from another, until they finish: {the opener's controller, request code}. */
    private final Map<ActivityController<? extends Activity>, Object[]> openers = new HashMap<>();
    private SchoolServer server;
    private int shots;

    /** The login code image's host, which Glide (not the app's OkHttp client) fetches from. */
    private static final String CODE_IMAGE_HOST = "https://api.example";

    /**
     * Starts the server stand-in and points the platform hosts at it with the app's setting (the
     * given hosts stay the defaults); Glide's fetches of those hosts go there too, as this
     * machine's network would route them.
     */
    public AppDriver startServer() throws IOException {
        server = SchoolServer.start(DATA);
        final String target = server.getBaseUrl();
        System.setProperty("http.redirect", BuildConfig.API_HOST + "=" + target + ","
                + BuildConfig.API_HOST_RESOURCE + "=" + target);
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                String to = url.toStringUrl();
                                for (String host : new String[]{BuildConfig.API_HOST, BuildConfig.API_HOST_RESOURCE, CODE_IMAGE_HOST}) {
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
            started.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper, animations and the requests on background threads run their course. */
    public AppDriver settle() {
        // At least 4 s of the app's clock; then on while work scheduled through RxJava (the
        // requests) is still running, for at most 30 s of real time.
        long deadline = System.currentTimeMillis() + 30000;
        for (int i = 0, quiet = 0; i < 40 || quiet < 10; i++) {
            quiet = BUSY.get() <= 0 ? quiet + 1 : 0;
            if (System.currentTimeMillis() > deadline) break;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next;
            ActivityController<? extends Activity> from = top();
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult asked = from == null ? null : shadowOf(from.get()).getNextStartedActivityForResult();
                if (next.getComponent() != null) open(next);
                if (next.getComponent() != null && from != null) {
                    openers.put(started.get(started.size() - 1), new Object[]{from, asked == null ? -1 : asked.requestCode});
                }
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
     * As the platform does when an activity finishes: the one that opened it gets its result (when
     * it asked for one) and resumes.
     */
    private void returnResults() {
        for (Iterator<Map.Entry<ActivityController<? extends Activity>, Object[]>> it = openers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ActivityController<? extends Activity>, Object[]> done = it.next();
            ActivityController<? extends Activity> opener = (ActivityController<? extends Activity>) done.getValue()[0];
            if (!done.getKey().get().isFinishing()) continue;
            it.remove();
            if (opener.get().isFinishing() || opener.get().isDestroyed()) continue;
            opener.pause();
            int requestCode = (Integer) done.getValue()[1];
            ShadowActivity child = shadowOf(done.getKey().get());
            if (requestCode >= 0) shadowOf(opener.get()).callOnActivityResult(requestCode, child.getResultCode(), child.getResultIntent());
            opener.resume();
        }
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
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
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        View root = screen();
        T view = root == null || id == 0 ? null : root.<T>findViewById(id);
        if (view == null) throw new AssertionError("no view '" + idName + "' on " + describe());
        return view;
    }

    public AppDriver tap(String idName) {
        view(idName).performClick();
        return settle();
    }

    /** Taps the row at the position of the list with that id. */
    public AppDriver tapItem(String listId, int position) {
        RecyclerView list = view(listId);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position); // as the user scrolls to a row out of sight
            settle();
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return settle();
    }

    public AppDriver type(String idName, String text) {
        this.<TextView>view(idName).setText(text);
        return settle();
    }

    /** The view with that id in row N of the list with that id (rows repeat their ids). */
    public <T extends View> T view(String listId, int position, String idName) {
        RecyclerView list = view(listId);
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        T view = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        if (view == null) throw new AssertionError("no view '" + idName + "' in row " + position + " of " + listId);
        return view;
    }

    public AppDriver tap(String listId, int position, String idName) {
        view(listId, position, idName).performClick();
        return settle();
    }

    public AppDriver type(String listId, int position, String idName, String text) {
        this.<TextView>view(listId, position, idName).setText(text);
        return settle();
    }

    /**
     * Sends a request straight to the server stand-in, as another device of the user would
     * (parameters in the query), and returns the answer's envelope.
     */
    public JSONObject request(String method, String pathAndQuery, String token) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.getBaseUrl() + pathAndQuery).openConnection();
        http.setRequestMethod(method);
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) body.write(chunk, 0, n);
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Carries out "tap:id", "type:id=text", "item:listId=position" and "tab:index" (a tab of the
     * main screen) actions, separated by ';'.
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
                tap(action.substring(4));
            } else if (action.startsWith("type:")) {
                String[] parts = action.substring(5).split("=", 2);
                type(parts[0], parts.length > 1 ? parts[1] : "");
            } else if (action.startsWith("contact:")) {
                String[] parts = action.substring(8).split("=", 2);
                pickContact(parts[0], parts.length > 1 ? parts[1] : "");
            } else if (action.isEmpty()) {
                continue;
            } else {
                throw new IllegalArgumentException("unknown action: " + action);
            }
            show(shotsDir, action);
        }
        return this;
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
        StringBuilder out = new StringBuilder("== " + step + ": " + describe() + "\n");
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
