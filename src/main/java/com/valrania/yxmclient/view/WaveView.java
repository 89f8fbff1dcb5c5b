/*
 * Draws two filled white waves, a sine and a cosine, and redraws itself every 20 ms or so to slide
 * them sideways. onSizeChanged stores the size that onDraw uses for the wave period and the fill,
 * and each frame rebuilds both paths from scratch.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.valrania.yxmclient.utils.CommonUtils;

/**
 * Title: WaveView<br>
 * Description: 波浪动画，一个正弦，一个余弦<br>
 */
public class WaveView extends View {

    private final Path sinPath;
    private final Path cosPath;
    private Paint cosPaint;
    private Paint sinPaint;
    private int width;
    private int height;
    private float offset = 0;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itinPaint();
        sinPath = new Path();
        cosPath = new Path();
    }

    private void itinPaint() {
        sinPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        sinPaint.setStyle(Paint.Style.FILL);
        sinPaint.setColor(Color.WHITE);
        // The sine wave is half transparent and drawn first, so the opaque cosine wave covers it
        // where they overlap.
        sinPaint.setAlpha(80);
        cosPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cosPaint.setStyle(Paint.Style.FILL);
        cosPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //坐标轴向下平移height/2
        canvas.translate(0, height / 2);
        sinPath.reset();
        cosPath.reset();
        sinPath.moveTo(0, height);
        cosPath.moveTo(0, height);
        //波浪移动速度
        offset -= 0.1F;
        //一个周期铺满整个宽度的角频率
        double omega = 2 * Math.PI / width;
        //画正余弦曲线
        for (int x = 0; x <= width; x += 20) {
            // 正弦函数
            float sinY = (float) (CommonUtils.dip2px(getContext(), 5) * Math.sin(omega * x + offset));
            // 余弦函数
            float cosY = (float) (CommonUtils.dip2px(getContext(), 5) * Math.cos(omega * x + offset) + CommonUtils.dip2px(getContext(), 3));
            // Points are placed every 20 px. For a 400 px width, omega is about 0.0157, so x = 400
            // reaches 2π, which is one full period. Both amplitudes are 5 dp, and the cosine wave
            // sits 3 dp lower.
            sinPath.lineTo(x, sinY);
            cosPath.lineTo(x, cosY);
        }
        //闭合到右下角
        sinPath.lineTo(width, height);
        // Each path starts and ends at y = height in the shifted frame, which is below the view's
        // bottom, so the fill covers everything under each curve.
        cosPath.lineTo(width, height);
        canvas.drawPath(sinPath, sinPaint);
        canvas.drawPath(cosPath, cosPaint);
        // Scheduling the next frame from onDraw keeps the animation running for as long as the
        // view is drawn.
        postInvalidateDelayed(20);
    }
}
