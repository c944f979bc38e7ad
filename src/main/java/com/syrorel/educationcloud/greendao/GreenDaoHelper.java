package com.syrorel.educationcloud.greendao;

import android.content.Context;

import com.syrorel.educationcloud.greendao.gen.DaoMaster;
import com.syrorel.educationcloud.greendao.gen.DaoSession;

/**
 * Opens the app's local database once and keeps its session.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "education.db";

    private static DaoSession daoSession;

    /**
     * Later calls keep the session that is already open.
     */
    public static synchronized void initDatabase(Context context) {
        if (daoSession != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Null until initDatabase has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
