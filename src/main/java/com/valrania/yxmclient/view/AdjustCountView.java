/*
 * A count stepper built from three children declared in XML, in order a decrease image, a text and
 * an increase image, which onFinishInflate wires up. Each click moves the count by one, clamps it
 * between 1 and maxCount, enables or disables the two buttons to match, shows the number and
 * reports it to the optional CountChangeListener. setMaxCount and resetCount touch the children,
 * so they work only after inflation.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 类名  AdjustCountView
 * 作用  数量调整view
 */

public class AdjustCountView extends LinearLayout implements View.OnClickListener {

    private CountChangeListener changeListener;
    private ImageView cutImg, addImg;
    private TextView  showText;
    /**
     * Starts at 1, but the text child keeps its XML value until a click, a setMaxCount of 1 or
     * less, or resetCount.
     */
    private int count = 1;
    /**
     * 0 until setMaxCount is called; with 0, the first increase click clamps the count down to 0.
     */
    private int maxCount;

    public AdjustCountView(Context context) {
        this(context, null);
    }

    public AdjustCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 子view依次为: 减少按钮、数量文本、增加按钮
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        cutImg = (ImageView) getChildAt(0);
        showText = (TextView) getChildAt(1);
        addImg = (ImageView) getChildAt(2);
        cutImg.setEnabled(false);
        cutImg.setOnClickListener(this);
        addImg.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == cutImg) {
            count--;
            if (count <= 1) {
                count = 1;
                cutImg.setEnabled(false);
            }
            addImg.setEnabled(true);

        } else if (v == addImg) {
            count++;
            // Example: with maxCount 3 and count 3, an increase makes 4, which is clamped back to
            // 3 and disables the increase button.
            if (count >= maxCount) {
                count = maxCount;
                addImg.setEnabled(false);
            }
            cutImg.setEnabled(true);
        }
        showText.setText(count + "");
        if (changeListener != null) {
            changeListener.onCountChange(count);
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // A maximum of 1 or less disables both buttons and sets the count to that maximum, so
        // getCount can return 0.
        if (maxCount <=1){
            cutImg.setEnabled(false);
            addImg.setEnabled(false);
            count = maxCount;
            showText.setText(maxCount +"");
        }else {
            addImg.setEnabled(true);
        }
    }

    public int getCount() {
        return this.count;
    }

    public void resetCount() {
        // The listener is not told about this reset.
        this.count = 1;
        showText.setText(this.count + "");
        cutImg.setEnabled(false);
        if (maxCount > 1) {
            addImg.setEnabled(true);
        }
    }

    public void setOnCountChangeListener(CountChangeListener changeListener) {

        this.changeListener = changeListener;
    }

    public interface CountChangeListener {

        void onCountChange(int count);
    }
}
