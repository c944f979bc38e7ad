package com.syrorel.educationcloud;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's camera, gallery and crop apps and its media store, as far as the app uses them:
 * the camera "takes" the picture file the user names (and "records" the video file the user
 * names), the gallery offers it, and the crop app hands it back whole.
 */
public class DeviceApps {

    private static File picture;
    private static File video;

    /**
     * The user allows the camera and the storage; the picture that the camera takes and the
     * gallery offers from now on (null: none, each of them is cancelled).
     */
    public static void picture(File file) {
        picture = file;
        allow();
    }

    /** The user allows the camera and the storage; the video that the camera records from now on (null: none, it is cancelled). */
    public static void video(File file) {
        video = file;
        allow();
    }

    private static void allow() {
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers a camera, gallery or crop request of the activity, as the device's app would; false if none. */
    static boolean answer(Activity activity, Intent request) {
        String action = request.getAction();
        boolean recording = MediaStore.ACTION_VIDEO_CAPTURE.equals(action);
        if (activity == null || !(recording || MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || Intent.ACTION_PICK.equals(action)
                || "com.android.camera.action.CROP".equals(action))) {
            return false;
        }
        ShadowActivity shadow = shadowOf(activity);
        File given = recording ? video : picture;
        if (given == null) {
            shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
            return true;
        }
        Intent result = new Intent();
        if (Intent.ACTION_PICK.equals(action)) {
            result.setData(Uri.fromFile(picture));
        } else {
            // the camera writes into the media store's file (a video into a new one, whose URI it
            // answers with), the crop app into the file asked for
            Uri output = recording ? activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues())
                    : request.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (recording) result.setData(output);
            String path = output.getPath();
            if ("content".equals(output.getScheme()) && !MediaStore.AUTHORITY.equals(output.getAuthority())) {
                path = providedFile(activity, output).getPath(); // the app's own file, through its FileProvider
            } else if ("content".equals(output.getScheme())) {
                try (Cursor cursor = activity.getContentResolver().query(output, null, null, null, null)) {
                    cursor.moveToFirst();
                    path = cursor.getString(0);
                }
            }
            try {
                new File(path).getParentFile().mkdirs();
                Files.copy(given.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        shadow.receiveResult(request, Activity.RESULT_OK, result);
        return true;
    }

    /** The file behind a content URI of one of the app's FileProviders, as the provider maps it. */
    private static File providedFile(Activity activity, Uri uri) {
        try {
            java.lang.reflect.Method strategy = androidx.core.content.FileProvider.class
                    .getDeclaredMethod("getPathStrategy", android.content.Context.class, String.class);
            strategy.setAccessible(true);
            Object paths = strategy.invoke(null, activity, uri.getAuthority());
            java.lang.reflect.Method file = paths.getClass().getMethod("getFileForUri", Uri.class);
            file.setAccessible(true);
            return (File) file.invoke(paths, uri);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The media store: each inserted image or video is a file on the external storage. */
    public static class MediaStoreFiles extends ContentProvider {
        private final Map<Long, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = files.size() + 1;
            File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().contains("/video/") ? "DCIM/VID_" + id + ".mp4" : "DCIM/IMG_" + id + ".jpg");
            file.getParentFile().mkdirs();
            files.put(id, file);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            File file = files.get(ContentUris.parseId(uri));
            if (file != null) cursor.addRow(new Object[]{file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
