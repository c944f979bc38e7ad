/*
 * Maps a file extension, given without the dot, to a type code string by case-insensitive match;
 * for example, "MP4" becomes "2", and any unlisted extension such as "gif" falls to "0".
 */
package com.syrorel.eduction.homework.uitls;

public class FileTypeUtils {
    /**
     *
     * @param extension 文件扩展名
     * @return "1"-图片
     *          "2"-视频
     *          "3"-音频
     *          "0"-附件
     */
    public static String formatToType(String extension){
        // Lowercasing makes the match case-insensitive; a null extension throws a
        // NullPointerException here.
        extension = extension.toLowerCase();
        if("jpg".equals(extension)
                ||"png".equals(extension)
                ||"jpeg".equals(extension)){
            return "1";
        } else if("mov".equals(extension)
                ||"mp4".equals(extension)){
            return "2";
        }else if("mp3".equals(extension)
                ||"m4a".equals(extension)){
            return "3";
        } else {
            return "0";
        }
    }
}
