package com.syrorel.educationcloud.util;

/**
 * The app's name for the core library's empty checks (null, empty text, collections and maps).
 */
public class CheckUtil extends cn.com.velveno.core.utils.CheckUtil {
}
