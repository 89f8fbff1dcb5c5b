/*
 * Builds a vertical filter bar: the constructor reads styling from attributes and adds the tab
 * row, a thin line and a container that takes the remaining height. setDropDownMenu then fills the
 * row with one equal-width tab per text and stacks the content, a mask and a popup frame holding
 * every popup view in the container, in that order, so the popup draws over the mask and the mask
 * over the content. current_tab_position is the one state shared by the tab clicks, openMenu,
 * closeMenu and setTabText, which all read it to decide what to show or hide.
 */
package com.valrania.yxmclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;

import java.util.List;

/**
 * Filter bar: a row of tab headers above a content view. Tapping a tab opens its popup view below
 * the row, over the content, behind a dimming mask; tapping the same tab or the mask closes it.
 * The view builds its own children; give it none in a layout.
 */
public class DropDownMenu extends LinearLayout {
    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the tab whose popup is open, -1 when closed.
     */
    private int current_tab_position = -1;

    private int textSelectedColor;
    private int textUnselectedColor;
    private float menuTextSize;
    private int maskColor;
    /**
     * Fraction of the screen height the popup frame may take, 0.5 by default.
     */
    private float menuHeightPercent;
    private Drawable menuSelectedIcon;
    private Drawable menuUnselectedIcon;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        textSelectedColor = ta.getColor(R.styleable.DropDownMenu_dd_textSelectedColor, 0xFFFF5C8A);
        textUnselectedColor = ta.getColor(R.styleable.DropDownMenu_dd_textUnselectedColor, 0xFF333333);
        menuTextSize = ta.getDimension(R.styleable.DropDownMenu_dd_menuTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        int menuBackgroundColor = ta.getColor(R.styleable.DropDownMenu_dd_menuBackgroundColor, 0xFFFFFFFF);
        int underlineColor = ta.getColor(R.styleable.DropDownMenu_dd_underlineColor, 0xFFE5E5E5);
        maskColor = ta.getColor(R.styleable.DropDownMenu_dd_maskColor, 0x88888888);
        menuHeightPercent = ta.getFloat(R.styleable.DropDownMenu_dd_menuHeightPercent, 0.5f);
        // Either icon is null when its attribute is absent, and the tabs then show no icon in that
        // state.
        menuSelectedIcon = ta.getDrawable(R.styleable.DropDownMenu_dd_menuSelectedIcon);
        menuUnselectedIcon = ta.getDrawable(R.styleable.DropDownMenu_dd_menuUnselectedIcon);
        ta.recycle();

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View underLine = new View(context);
        underLine.setBackgroundColor(underlineColor);
        // At least 1 px, so the half-dp line does not vanish where dp(0.5) truncates to 0, e.g. at
        // density 1 where 0.5 becomes 0.
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        containerView = new FrameLayout(context);
        // Height 0 with weight 1 gives the container all the height left under the tab row and
        // line.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * @param tabTexts    header of each tab
     * @param popupViews  view opened by each tab, in the same order
     * @param contentView view shown under the tabs
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Tab i needs popup view i, since openMenu shows popup child i for tab i.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Clearing all three lets setDropDownMenu run again; the old popup frame is emptied so the
        // popup views can be added to the new one, as a view with a parent cannot be added
        // elsewhere.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        if (popupMenuViews != null) {
            popupMenuViews.removeAllViews();
        }
        current_tab_position = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(maskColor);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Added after the content so it covers it; a tap on it closes the open popup.
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // As tall as its open view, but never more than menuHeightPercent of the screen.
        popupMenuViews = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Example: on a 2000 px tall screen at 0.5 the frame is at most 1000 px even if
                // the parent offers more, and AT_MOST lets shorter popups stay short.
                int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * menuHeightPercent);
                int height = Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        };
        popupMenuViews.setBackgroundColor(0xFFFFFFFF);
        popupMenuViews.setVisibility(GONE);
        // Added last, so it lies over the mask at the top of the container, just under the tab
        // row.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            // Every popup starts hidden; openMenu shows only the one for the chosen tab.
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
        tab.setPadding(dp(5), dp(12), dp(5), dp(12));
        tab.setCompoundDrawablePadding(dp(4));
        tab.setText(text);
        setTabSelected(tab, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open tab closes it; any other tab opens its popup or switches to it.
                if (current_tab_position == index) {
                    closeMenu();
                } else {
                    openMenu(index);
                }
            }
        });
        // Width 0 with weight 1 shares the row equally among the tabs.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void setTabSelected(TextView tab, boolean selected) {
        tab.setTextColor(selected ? textSelectedColor : textUnselectedColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, selected ? menuSelectedIcon : menuUnselectedIcon, null);
    }

    private void openMenu(int index) {
        // Only when opening from closed are the frame and mask shown and animated in; switching
        // tabs just deselects the old header and swaps the visible popup without animation.
        if (current_tab_position == -1) {
            popupMenuViews.setVisibility(VISIBLE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            maskView.setVisibility(VISIBLE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
        } else {
            setTabSelected((TextView) tabMenuView.getChildAt(current_tab_position), false);
        }
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            // Popup child i belongs to tab i, as both were added in list order.
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        setTabSelected((TextView) tabMenuView.getChildAt(index), true);
        current_tab_position = index;
    }

    /**
     * Closes the open popup, if any.
     */
    public void closeMenu() {
        if (current_tab_position == -1) {
            return;
        }
        // Deselects the header before current_tab_position is reset, while it still names the open
        // tab.
        setTabSelected((TextView) tabMenuView.getChildAt(current_tab_position), false);
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
        maskView.setVisibility(GONE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        current_tab_position = -1;
    }

    /**
     * Sets the header of the tab whose popup is open (the choice just made in it).
     */
    public void setTabText(String text) {
        // With no popup open nothing changes, so it must be called before closeMenu.
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels by the screen density and truncates, e.g. dp(12) at density 2.5
        // gives 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
