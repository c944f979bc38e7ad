package cn.com.velveno.core.divider;

import android.graphics.Color;

/**
 * 分割线默认值
 */
public class DividerConstants {
    /**
     * 线形分割线粗细（px）
     */
    public static final int LINE_DIVIDER_SIZE = 1;
    /**
     * 默认分割线颜色：浅灰
     */
    public static final int DEFAULT_DIVIDER_COLOR = Color.parseColor("#EEEEEE");
}
