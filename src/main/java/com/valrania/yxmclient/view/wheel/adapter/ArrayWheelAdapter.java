package com.valrania.yxmclient.view.wheel.adapter;

import android.content.Context;
import android.util.TypedValue;

/**
 * The items of a {@link com.valrania.yxmclient.view.wheel.WheelView}: an array shown as text,
 * with the colour and size the wheel draws them in.
 */
public class ArrayWheelAdapter<T> {

    private static final int DEFAULT_TEXT_COLOR = 0xff585858;
    private static final int DEFAULT_TEXT_SIZE = 16;

    private Context mContext;
    private T[] items;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.mContext = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * The text of the item at index, or null when the index is outside the array.
     */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * @param textSize size in sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * The text size in pixels.
     */
    public float getTextSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                mContext.getResources().getDisplayMetrics());
    }
}
