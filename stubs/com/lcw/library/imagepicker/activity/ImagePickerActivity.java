/*
 * Stand-in for ImagePicker (com.lcw.library.imagepicker.activity.ImagePickerActivity): the picker
 * screen. It lists the files ImagePicker.getSelection() works out from the imagepicker.paths
 * setting, drawn by the app's ImageLoader; the confirm button returns them as "selectItems"
 * (RESULT_OK), back returns RESULT_CANCELED. Must be declared in the app's manifest.
 */
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;

/**
 * Builds the screen in code on each onCreate: a title, one row per path with a 96dp square
 * thumbnail, and a confirm button showing the count. Unlike the library's picker, where the user
 * ticks items in the device gallery, nothing here can be ticked or unticked, so confirm returns
 * every listed path.
 */
public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePicker picker = ImagePicker.getInstance();
        final ArrayList<String> selection = picker.getSelection();
        int size = (int) (96 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(picker.getTitle() == null || picker.getTitle().isEmpty() ? "图片" : picker.getTitle());
        root.addView(title);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String path : selection) {
            LinearLayout row = new LinearLayout(this);
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(this);
            name.setText(path);
            row.addView(name);
            list.addView(row);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().loadImage(image, path);
            }
        }
        if (selection.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("暂无图片");
            list.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button confirm = new Button(this);
        confirm.setText("确定(" + selection.size() + ")");
        confirm.setEnabled(!selection.isEmpty());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selection);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
