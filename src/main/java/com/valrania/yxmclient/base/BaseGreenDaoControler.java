package com.valrania.yxmclient.base;

import android.content.Context;

import com.valrania.greendao.DaoMaster;
import com.valrania.greendao.DaoSession;

import java.util.List;

/**
 * Base of the greenDAO table controllers: one DaoSession for the app, opened on first use on the
 * SQLite file "yxmclient.db", and the operations each controller offers on its table.
 */
public abstract class BaseGreenDaoControler {
    private static final String DB_NAME = "yxmclient.db";

    protected static DaoSession mDaoSession;

    /**
     * The app's DaoSession; the first call opens the database (creating the tables if needed).
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    /**
     * Deletes every row of the table.
     */
    public abstract void clearAllData();

    /**
     * The rows of the table (each controller decides which).
     */
    public abstract List<?> getAllData();

    /**
     * Inserts the entity, or replaces the row with the same key.
     */
    public abstract void addData(Object object);
}
