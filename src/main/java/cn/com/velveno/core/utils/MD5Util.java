/*
 * Hashes text to MD5 in one static call: the UTF-8 bytes are digested, and each of the 16 result
 * bytes becomes two lower-case hex digits, so the output is always 32 characters long.
 */
package cn.com.velveno.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits. Callers upper-case it themselves.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF drops the sign extension, so byte 0xA3 (-93) gives 'a' and then
                // '3'.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
