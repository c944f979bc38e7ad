package cn.com.velveno.core.views;

import android.content.Context;
import android.view.View;

/**
 * 创建标题栏
 */
public class TitleLayoutManager {

    /**
     * A TitleLayout over root, which must contain tv_title, ll_left and ll_right.
     */
    public static TitleLayout getManager(Context context, View root) {
        return new TitleLayout(context, root);
    }
}
