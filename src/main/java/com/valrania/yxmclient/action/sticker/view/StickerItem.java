package com.valrania.yxmclient.action.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.valrania.yxmclient.R;

/**
 * One sticker of a StickerView: its bitmap and the matrix that places it on the view (centre,
 * scale, rotation). The selected sticker also draws its frame, a delete button at its top-left
 * corner and a rotate/scale button at its bottom-right corner.
 */
public class StickerItem {

    private static final float MIN_SCALE = 0.15f;
    private static final int BUTTON_RADIUS_DP = 12;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    /**
     * Whether the frame and buttons are drawn: true for the selected sticker.
     */
    public boolean isDrawHelpTool;

    private float centerX;
    private float centerY;
    private float scale = 1f;
    private float rotation;
    /** The four corners on the view, clockwise from top-left. */
    private float[] corners = new float[8];

    private Drawable deleteDrawable;
    private Drawable rotateDrawable;
    private float buttonRadius;
    private Paint framePaint;
    private Paint iconPaint;

    public StickerItem(Context context) {
        deleteDrawable = context.getResources().getDrawable(R.drawable.sticker_delete);
        rotateDrawable = context.getResources().getDrawable(R.drawable.sticker_rotate);
        float density = context.getResources().getDisplayMetrics().density;
        buttonRadius = BUTTON_RADIUS_DP * density;
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStrokeWidth(2 * density);
    }

    /**
     * Places the bitmap in the middle of the parent view, a third of its width across, selected.
     */
    public void init(Bitmap bitmap, View parentView) {
        this.bitmap = bitmap;
        centerX = parentView.getWidth() / 2f;
        centerY = parentView.getHeight() / 2f;
        scale = parentView.getWidth() / 3f / bitmap.getWidth();
        rotation = 0;
        isDrawHelpTool = true;
        updateMatrix();
    }

    private void updateMatrix() {
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(centerX, centerY);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.mapPoints(corners, new float[]{0, 0, w, 0, w, h, 0, h});
    }

    /**
     * Moves the sticker by (dx, dy).
     */
    public void updatePos(float dx, float dy) {
        centerX += dx;
        centerY += dy;
        updateMatrix();
    }

    /**
     * The rotate button was dragged from (oldX, oldY) to (newX, newY): the sticker turns by the
     * angle the finger turned about its centre and grows or shrinks with the finger's distance
     * from it.
     */
    public void updateRotateAndScale(float oldX, float oldY, float newX, float newY) {
        float oldDistance = (float) Math.hypot(oldX - centerX, oldY - centerY);
        float newDistance = (float) Math.hypot(newX - centerX, newY - centerY);
        if (oldDistance > 0) {
            scale = Math.max(MIN_SCALE, scale * newDistance / oldDistance);
        }
        double turn = Math.atan2(newY - centerY, newX - centerX) - Math.atan2(oldY - centerY, oldX - centerX);
        rotation += (float) Math.toDegrees(turn);
        updateMatrix();
    }

    /**
     * Whether the point of the view falls on the sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    public boolean isOnDeleteButton(float x, float y) {
        return isDrawHelpTool && Math.hypot(x - corners[0], y - corners[1]) <= buttonRadius;
    }

    public boolean isOnRotateButton(float x, float y) {
        return isDrawHelpTool && Math.hypot(x - corners[4], y - corners[5]) <= buttonRadius;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
        if (!isDrawHelpTool) {
            return;
        }
        Path frame = new Path();
        frame.moveTo(corners[0], corners[1]);
        for (int i = 2; i < 8; i += 2) {
            frame.lineTo(corners[i], corners[i + 1]);
        }
        frame.close();
        canvas.drawPath(frame, framePaint);

        float r = buttonRadius;
        float x = corners[0];
        float y = corners[1];
        drawButton(canvas, deleteDrawable, x, y);
        // A cross on the delete button.
        canvas.drawLine(x - r / 3, y - r / 3, x + r / 3, y + r / 3, iconPaint);
        canvas.drawLine(x - r / 3, y + r / 3, x + r / 3, y - r / 3, iconPaint);

        x = corners[4];
        y = corners[5];
        drawButton(canvas, rotateDrawable, x, y);
        // An open circle on the rotate button.
        canvas.drawArc(new RectF(x - r / 2, y - r / 2, x + r / 2, y + r / 2), 30, 300, false, iconPaint);
    }

    private void drawButton(Canvas canvas, Drawable drawable, float x, float y) {
        drawable.setBounds((int) (x - buttonRadius), (int) (y - buttonRadius),
                (int) (x + buttonRadius), (int) (y + buttonRadius));
        drawable.draw(canvas);
    }
}
