package com.valrania.yxmclient.base;

import android.app.Application;
import android.content.Context;

/**
 * The application; hands its context to the classes that live outside any screen.
 */
public class MyApp extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
