package com.syrorel.educationcloud;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the server stand-in with its data file, then the launcher
 * activity under Robolectric; every screen's view tree is printed and saved as a PNG in
 * target/screens, and the user's actions come from -Dactions ("tap:id;type:id=text;item:listId=position;...").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void run() throws Exception {
        File shots = new File("target/screens");
        AppDriver app = new AppDriver().startServer();
        try {
            app.launch().show(shots, "start");
            app.act(System.getProperty("actions", ""), shots);
        } finally {
            app.stop();
        }
    }
}
