/*
 * Draws a header row over the top of a RecyclerView so that it stays pinned while the list
 * scrolls. On every onDrawOver it checks the first visible child. A header-type child becomes the
 * pinned view, and scrolling back above the last header switches to the header seen before it.
 * headList keeps header views in the order they were first seen. The view is drawn untranslated at
 * the canvas origin, which is the top edge of the list.
 */
package com.valrania.yxmclient.action.piyouhui.circleItemType;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The adapter view type that marks header rows, compared against getItemViewType.
     */
    private int mHeadViewType;//头部类型
    private final Paint paint;
    private View headView;
    /**
     * The adapter position of the pinned header, or, after scrolling up, of the nearest header at
     * or above the first visible row.
     */
    private int lastPos;
    private List<View> headList = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    private Context mContext;
    public StickItemDecoration(Context context,int headViewType) {
        this.mContext = context;
        this.mHeadViewType = headViewType;
        paint = new Paint();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (mAdapter == null)
            mAdapter = parent.getAdapter();
        View itemView = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(itemView);
        // 找到当前分组的头部view
        if (isHeadView(parent, itemView)) {
            headView = itemView;
            headView.getTop();
            lastPos = position;
            if (!headList.contains(headView))
                headList.add(headView);
        } else if (position < lastPos) {//列表向上滚动回到上一组时
            // With headers at positions 0 and 10, position 10 is pinned and lastPos is 10.
            // Scrolling up until 9 is first gives 9 < 10, so headView moves from index 1 to index
            // 0 of headList, and lastPos walks back from 9 to 0.
            int overPos = headList.indexOf(headView);
            if (overPos > 0)
                headView = headList.get(overPos - 1);
            lastPos = position;
            while (lastPos > 0 && mAdapter.getItemViewType(lastPos) != mHeadViewType)
                lastPos--;
        }
        // 绘制分组头部
        if (headView != null)
            headView.draw(c);
    }

    private boolean isHeadView(RecyclerView parent, View view) {
        boolean isHead = false;
        int pos = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed, is never treated as a
        // header.
        if (pos != RecyclerView.NO_POSITION) {
            int type = mAdapter.getItemViewType(pos);
            if (mHeadViewType == type)
                isHead = true;
        }
        return isHead;
    }


}
