package com.syrorel.educationcloud.ui.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrorel.educationcloud.AppDriver;
import com.syrorel.educationcloud.util.AccountHelper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The steps the Mine tests share: a parent of the family in the data logs in and opens a Mine item. */
public class MineSteps {

    /**
     * Starts the stand-in if it doesn't run, accepts the agreements, logs in (password 123456),
     * accepts the changed ones and opens the Mine tab.
     */
    public static void login(AppDriver app, String mobile) throws IOException {
        (app.server() == null ? app.startServer() : app).launch().tap("tvConfirm")
                .login(mobile, "123456");
        while (app.dialog() != null) {
            app.tap("tvConfirm"); // the changed agreements, accepted
        }
        app.act("tab:3", null);
    }

    /** Taps the Mine row with that text, scrolling the list to it. */
    public static void open(AppDriver app, String text) {
        RecyclerView list = app.view("rcv_option");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle();
            if (text.equals(app.<TextView>view("rcv_option", i, "tv_option_text").getText().toString())) {
                app.tapItem("rcv_option", i);
                return;
            }
        }
        throw new AssertionError("no Mine item " + text);
    }

    /** The stand-in's answer to a GET of the logged-in parent. */
    public static JSONObject get(AppDriver app, String path) throws IOException {
        return app.request("GET", path, AccountHelper.getInstance().getAccessToken());
    }

    /** A small picture file, as the camera or the gallery would give. */
    public static File picture() throws IOException {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect(10, 10, 40, 60);
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
