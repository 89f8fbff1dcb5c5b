/*
 * Builds one child view per adapter entry and reports taps on them, with the entry's index, to a
 * listener. setAdapter links the adapter to this layout and rebuilds the children through
 * changeAdapter. The listener is read only when a tap happens, so it can be set before or after
 * the adapter.
 */
package com.valrania.yxmclient.view.TagFlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose tags come from a TagAdapter; tapping a tag tells the OnTagClickListener
 * which one.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        /**
         * @return whether the click was handled
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        // The new adapter must not be null, since its mFlowLayout is written straight away. A
        // replaced adapter has its link cleared so it no longer points at this layout.
        if (mTagAdapter != null) {
            mTagAdapter.mFlowLayout = null;
        }
        mTagAdapter = adapter;
        mTagAdapter.mFlowLayout = this;
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * Replaces the tags with one view per adapter entry.
     */
    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Old tags are removed first, so each call leaves exactly getCount() children.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // This final copy of i is for the click handler, which runs after the loop has moved
            // on.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
