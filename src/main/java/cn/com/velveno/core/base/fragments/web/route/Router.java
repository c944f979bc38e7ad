/*
 * Single shared router that decides how a link clicked inside a web page is handled.
 */
package cn.com.velveno.core.base.fragments.web.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import cn.com.velveno.core.base.fragments.web.WebFragment;

/**
 * 网页内链接的路由：电话链接打开拨号界面，其他链接由 WebView 自己加载
 */
public class Router {

    private static class RouterHolder {
        private static final Router INSTANCE = new Router();
    }

    public static Router getInstance() {
        return RouterHolder.INSTANCE;
    }

    /**
     * @return true 表示已处理，WebView 不再加载该链接
     */
    public boolean handleWebUrl(WebFragment fragment, String url) {
        // Only tel: links are handled, by opening the dialer from the hosting page's context; no
        // call is placed directly.
        if (url != null && url.startsWith(WebView.SCHEME_TEL)) {
            Context context = fragment.getTopFragment().getContext();
            if (context != null) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            }
            // Returns true even without a context, so the WebView never tries to load a tel: link
            // itself.
            return true;
        }
        return false;
    }
}
