package com.valrania.yxmclient.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Radio group whose RadioButtons may sit inside nested layouts (the pay-way and refund-reason
 * lists); it keeps one of them checked, as NestRadioGroup does.
 */
public class MyRadioGroup extends NestRadioGroup {

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
