/*
 * Shows short toasts through one shared Toast, created from the application context on the first
 * call; later calls only change its text, so each message replaces the previous one.
 */
package com.valrania.yxmclient.utils;

import android.widget.Toast;

import com.valrania.yxmclient.base.MyApp;

public class ToastUtil {
    private static Toast toast;

    public static void show(String info){
        if(toast == null){
            toast = Toast.makeText(MyApp.getAppContext(),info,Toast.LENGTH_SHORT);
        }
        toast.setText(info);
        toast.show();
    }
    public static void show(int info){
        if(toast == null){
            toast = Toast.makeText(MyApp.getAppContext(),info,Toast.LENGTH_SHORT);
        }
        toast.setText(info);
        toast.show();
    }

}
