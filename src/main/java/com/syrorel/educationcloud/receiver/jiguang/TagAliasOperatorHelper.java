package com.syrorel.educationcloud.receiver.jiguang;

import cn.com.velveno.core.app.BaseApplication;
import cn.jpush.android.api.JPushInterface;

import com.syrorel.educationcloud.bean.UserBean;
import com.syrorel.educationcloud.util.AccountHelper;

/**
 * Sets the JPush alias to the logged-in parent's code, so the server can push to this parent.
 * AccountHelper.logout deletes it with the same sequence number.
 */
public class TagAliasOperatorHelper {
    /**
     * The JPush sequence number, which comes back in the alias callback.
     */
    public static final int SEQUENCE = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing while no user is stored.
     */
    public void setAlias() {
        UserBean user = AccountHelper.getInstance().getUserData();
        if (user == null || user.getParentCode() == null) {
            return;
        }
        JPushInterface.setAlias(BaseApplication.getInstance().getApplicationContext(), SEQUENCE, user.getParentCode());
    }
}
