package com.syrorel.educationcloud.ui.listening.play.util;

import android.os.Environment;

/**
 * Where the listening pages keep the audio they download; the files are named after the audio
 * (name + ".mp3").
 */
public class FileUtils {

    /**
     * The music folder, ending with "/" so a file name can be appended.
     */
    public static String getMusicDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/SchoolApp/music/";
    }
}
