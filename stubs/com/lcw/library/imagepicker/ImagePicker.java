/*
 * Stand-in for ImagePicker (com.lcw.library.imagepicker.ImagePicker). There is no device gallery
 * here: the "gallery" is the list of files named by the system property imagepicker.paths
 * (comma-separated paths). start() opens ImagePickerActivity for a result; it shows those files
 * (kept by showImage/showVideo/filterGif/setSingleType, added to the earlier selection, at most
 * maxCount) through the app's ImageLoader and, on confirm, hands them back as the "selectItems"
 * string-list extra with RESULT_OK (back gives RESULT_CANCELED). showCamera has no effect: there
 * is no camera item.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    public static final String PATHS_PROPERTY = "imagepicker.paths";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean filterGif = false;
    private boolean singleType = false;
    private int maxCount = 1;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    /** The earlier selection, which the picker starts with. */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths == null ? new ArrayList<String>() : imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

    public String getTitle() {
        return title;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** The files the picker offers and selects, worked out from the setting and the options. */
    public ArrayList<String> getSelection() {
        ArrayList<String> selected = new ArrayList<>(imagePaths);
        String setting = System.getProperty(PATHS_PROPERTY, "");
        Boolean firstIsVideo = selected.isEmpty() ? null : isVideo(selected.get(0));
        for (String raw : setting.split(",")) {
            String path = raw.trim();
            if (path.isEmpty() || selected.contains(path) || !new File(path).isFile()) {
                continue;
            }
            boolean video = isVideo(path);
            if (video ? !showVideo : !showImage) {
                continue;
            }
            if (!video && filterGif && path.toLowerCase().endsWith(".gif")) {
                continue;
            }
            if (singleType && firstIsVideo != null && firstIsVideo != video) {
                continue;
            }
            if (!video && !isImage(path)) {
                continue;
            }
            firstIsVideo = video;
            selected.add(path);
        }
        while (selected.size() > Math.max(maxCount, 0)) {
            selected.remove(selected.size() - 1);
        }
        return selected;
    }

    private static boolean isVideo(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".mp4") || p.endsWith(".3gp") || p.endsWith(".mkv") || p.endsWith(".webm")
                || p.endsWith(".avi") || p.endsWith(".mov");
    }

    private static boolean isImage(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".gif")
                || p.endsWith(".webp") || p.endsWith(".bmp");
    }
}
