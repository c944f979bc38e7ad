/*
 * Builds a standard title bar for a screen through TitleLayoutManager. Each overload sets the
 * title text and a left arrow image tagged ACTION_BACK, then installs a listener that finishes the
 * hosting activity. The shorter overloads fix the title size at 19, either directly or by
 * delegating to the five-argument form.
 */
package com.syrorel.educationcloud.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.com.velveno.core.views.TitleLayout;
import cn.com.velveno.core.views.TitleLayoutManager;

import com.syrorel.educationcloud.R;

/**
 * 类描述：通用title工具类
 */
public class TitleLayoutUtil {
    /**
     * Action code attached to the left arrow image; the listeners never read the code they
     * receive.
     */
    public static final int ACTION_BACK = 0;
    /** 通用标题栏 */
    public static TitleLayout loadDefaultTitleLayout(FragmentActivity context, View root, String title) {
        return TitleLayoutManager.getManager(context, root)
                .setTitleSize(title,19)
                .setTitle(title)
                .addLeftImage(R.drawable.ic_arrow_left, 0, ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int type) {
                        // Every action type ends the activity, not just ACTION_BACK.
                        context.finish();
                    }
                });
    }
    public static TitleLayout loadDefaultTitleLayout(FragmentActivity context, View root, String title,int colortitle) {
        // Delegates with a title size of 19, matching the three-argument overload.
        return loadDefaultTitleLayout(context,root,title,colortitle,19);
    }
    public static TitleLayout loadDefaultTitleLayout(FragmentActivity context, View root, String title,int colortitle,int sizbeTitle) {
        return TitleLayoutManager.getManager(context, root)
                .setTitle(title,colortitle,sizbeTitle)
                .addLeftImage(R.drawable.ic_arrow_left, 0, ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int type) {
                        context.finish();
                    }
                });
    }
}
