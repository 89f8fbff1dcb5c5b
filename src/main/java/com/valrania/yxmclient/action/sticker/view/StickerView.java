/*
 * Keeps the stickers in an insertion-ordered map, draws them in that order and hit-tests in the
 * reverse order, so the newest sticker is on top both on screen and for touches. A touch gesture
 * chooses one mode on ACTION_DOWN: deleting the selected sticker, rotating and scaling it from its
 * rotate button, or moving whichever sticker was hit. ACTION_MOVE then feeds the finger's step to
 * that sticker. currentItem is the only sticker with its help tools shown, and every path that
 * changes it clears the flag on the old one. A down on no sticker returns false, so the rest of
 * that gesture goes to the view below.
 */
package com.valrania.yxmclient.action.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A transparent layer over the photo that holds the stickers, drawn in the order they were added.
 * A touch on a sticker selects it and drags it; its buttons delete it or turn and scale it. A touch
 * on no sticker unselects and is left to the view below (the zoomable photo).
 */
public class StickerView extends View {

    /**
     * Set on ACTION_DOWN and read on ACTION_MOVE; ACTION_UP and ACTION_CANCEL put it back to idle.
     */
    private static final int MODE_IDLE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ROTATE = 2;

    /**
     * Keys come from imageCount, which starts at 1 and is not reset by clear(), so no key repeats
     * within one view.
     */
    private LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private int imageCount;
    private StickerItem currentItem;
    private int mode = MODE_IDLE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a sticker in the middle of the view and selects it.
     */
    public void addBitImage(Bitmap addBit) {
        StickerItem item = new StickerItem(getContext());
        item.init(addBit, this);
        // Only the newest sticker keeps its frame and buttons.
        if (currentItem != null) {
            currentItem.isDrawHelpTool = false;
        }
        bank.put(++imageCount, item);
        currentItem = item;
        invalidate();
    }

    /**
     * The stickers by id, in the order they were added.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void clear() {
        bank.clear();
        currentItem = null;
        mode = MODE_IDLE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Map order is add order, so later stickers are painted over earlier ones.
        for (StickerItem item : bank.values()) {
            item.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_IDLE;
                // The buttons are tested before the hit test because they sit on the corners and
                // can lie partly outside the sticker. Both checks also require isDrawHelpTool, so
                // only the selected sticker's buttons respond.
                if (currentItem != null && currentItem.isOnDeleteButton(x, y)) {
                    remove(currentItem);
                    currentItem = null;
                    invalidate();
                    return true;
                }
                if (currentItem != null && currentItem.isOnRotateButton(x, y)) {
                    mode = MODE_ROTATE;
                } else {
                    StickerItem hit = findItem(x, y);
                    if (currentItem != null && currentItem != hit) {
                        currentItem.isDrawHelpTool = false;
                    }
                    currentItem = hit;
                    if (hit == null) {
                        invalidate();
                        // Returning false on ACTION_DOWN means this view gets no further events of
                        // this gesture, so the zoomable photo below handles it.
                        return false;
                    }
                    hit.isDrawHelpTool = true;
                    mode = MODE_MOVE;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    // Steps are relative to the last event: from (100,100) to (110,95) the sticker
                    // moves by (10,-5). In idle mode nothing moves, but the event is still
                    // consumed.
                    currentItem.updatePos(x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE) {
                    // The previous and current finger points are passed so the sticker can turn
                    // and scale by the change about its centre.
                    currentItem.updateRotateAndScale(lastX, lastY, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_IDLE;
                return true;
            default:
                return true;
        }
    }

    /**
     * The topmost sticker under the point, or null.
     */
    private StickerItem findItem(float x, float y) {
        // Copied to a list so it can be walked from the last added, topmost sticker back to the
        // first.
        List<StickerItem> items = new ArrayList<>(bank.values());
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    private void remove(StickerItem item) {
        // Removing through the iterator avoids a ConcurrentModificationException. Every entry
        // holding this item is dropped.
        Iterator<Map.Entry<Integer, StickerItem>> iterator = bank.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue() == item) {
                iterator.remove();
            }
        }
    }
}
