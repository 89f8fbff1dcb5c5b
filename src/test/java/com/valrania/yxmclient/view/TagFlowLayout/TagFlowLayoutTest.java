/*
 * Checks row wrapping in two flow layouts and the three-project limit of ChoiceProjectActivity,
 * using native graphics so that each tag's width comes from its text. The two wrapping tests share
 * assertWraps, which walks the laid-out children in order and checks that each one either follows
 * its neighbour exactly on the same row or starts a new row only because it could not fit.
 * hospitalRow finds the named hospital's shown row anywhere under the decor view. tap lays out a
 * RecyclerView and clicks the first child whose views show the given text, found by shows.
 */
package com.valrania.yxmclient.view.TagFlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.activity.HomeSearchRecordActivity;
import com.valrania.yxmclient.action.home.model.GoodsChildType;
import com.valrania.yxmclient.action.piyouhui.activity.ChoiceProjectActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow wrapping of the tag layouts and the three-project limit of ChoiceProjectActivity's tags.
 * Native graphics, so that tags are as wide as their text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagFlowLayoutTest extends AppTestBase {

    /**
     * The nine hot keywords of the search screen go left to right and start a new row only when
     * the next one does not fit in the row.
     */
    @Test
    public void hotKeywordsWrapWhenTheRowIsFull() {
        HomeSearchRecordActivity activity = launch(HomeSearchRecordActivity.class, null);
        FlowLayout flow = (FlowLayout) activity.findViewById(R.id.hot_records);
        // The layout must hold exactly the nine keywords before their positions are checked.
        assertEquals(9, flow.getChildCount());
        assertWraps(flow);
    }

    /**
     * A hospital's tags in the organisation tab's list (a BGAFlowLayout, with gaps between tags and
     * rows) wrap the same way.
     */
    @Test
    public void hospitalTagsWrapWithTheirGaps() {
        JsonObject changes = new JsonObject();
        JsonArray tagNames = new JsonArray();
        for (String tag : new String[]{"正规资质", "皮肤管理", "微整形", "眼鼻整形", "面部年轻化", "无痛治疗", "分期付款", "专家坐诊"}) {
            tagNames.add(tag);
        }
        changes.add("tags", tagNames);
        // Hospital "1" gets eight tag names, enough that wrapping can take place.
        server.getStore().update("hospitals", "1", changes);
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_4);
        // The row is searched for from the decor view down, since the organisation tab is reached
        // only through the home screen.
        View row = hospitalRow(home.getWindow().getDecorView(), "广州丽颜医疗美容医院");
        FlowLayout flow = (FlowLayout) row.findViewById(R.id.hosp_goods_fl);
        assertEquals(8, flow.getChildCount());
        assertWraps(flow);
    }

    /**
     * Searches depth-first. A RecyclerView only has its direct children checked, and each must be
     * shown and carry a hosp_name with the given text. Any other ViewGroup is searched child by
     * child, returning the first match. Null means no match.
     */
    private static View hospitalRow(View view, String name) {
        if (view instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View row = ((RecyclerView) view).getChildAt(i);
                TextView hospital = (TextView) row.findViewById(R.id.hosp_name);
                // Rows without a hosp_name view give null here and are skipped.
                if (hospital != null && row.isShown() && name.equals(hospital.getText().toString())) {
                    return row;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = hospitalRow(((ViewGroup) view).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static void assertWraps(FlowLayout flow) {
        // The usable right edge excludes the right padding, and every tag's right side plus its
        // right margin must stay within it.
        int right = flow.getWidth() - flow.getPaddingRight();
        int rows = 1;
        for (int i = 0; i < flow.getChildCount(); i++) {
            View child = flow.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            assertTrue("tag " + i + " goes past the right edge", child.getRight() + lp.rightMargin <= right);
            if (i == 0) {
                continue;
            }
            View prev = flow.getChildAt(i - 1);
            ViewGroup.MarginLayoutParams prevLp = (ViewGroup.MarginLayoutParams) prev.getLayoutParams();
            // prevEnd is where the next tag could begin on the same row: the previous tag's right
            // side, its right margin and the layout's horizontal spacing.
            int prevEnd = prev.getRight() + prevLp.rightMargin + flow.mHorizontalSpacing;
            // Tags on one row share a top. A tag on the same row must start exactly at prevEnd
            // plus its own left margin, with no extra gap.
            if (child.getTop() == prev.getTop()) {
                assertEquals(prevEnd + lp.leftMargin, child.getLeft());
            } else {
                // On a new row the tag must sit below the previous tag's bottom, margin and
                // vertical spacing, and start at the left padding.
                rows++;
                assertTrue("tag " + i + " is not below the row before",
                        child.getTop() - lp.topMargin >= prev.getBottom() + prevLp.bottomMargin + flow.mVerticalSpacing);
                assertEquals(flow.getPaddingLeft() + lp.leftMargin, child.getLeft());
                // The wrap must have been needed. With right 1000, prevEnd 920 and a tag 100 wide
                // with no margins, 920 + 100 = 1020 > 1000, so the tag could not have stayed on
                // the row.
                assertTrue("tag " + i + " would have fit in the row before",
                        prevEnd + lp.leftMargin + child.getWidth() + lp.rightMargin > right);
            }
        }
        // At least two rows prove the tags actually wrapped, so the checks above were exercised.
        assertTrue("all tags on one row", rows > 1);
    }

    /**
     * Started as WriteDiaryActivity starts it: a picked project shows as a tag once, a fourth is
     * refused, tapping a tag removes it, and 完成 hands the tags back.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void atMostThreeProjectsArePicked() {
        Intent intent = new Intent();
        intent.putExtra("type", "write_diary");
        // The screen is started with the write_diary type and an empty list of selected project
        // types.
        intent.putExtra("selectGoodsType", new ArrayList<GoodsChildType>());
        ChoiceProjectActivity activity = launch(ChoiceProjectActivity.class, intent);
        TagFlowLayout tags = (TagFlowLayout) activity.findViewById(R.id.project_tag);
        RecyclerView titles = (RecyclerView) activity.findViewById(R.id.rv_title_list);
        RecyclerView items = (RecyclerView) activity.findViewById(R.id.rv_content_list);

        tap(items, "光子嫩肤");
        // Tapping the same project twice still gives one tag, so four taps on three names leave
        // three tags.
        tap(items, "光子嫩肤");
        tap(items, "水光针");
        tap(items, "清洁护理");
        assertEquals(3, tags.getChildCount());
        // Choosing another title switches the item list before its project is tapped.
        tap(titles, "微整形");
        tap(items, "玻尿酸");
        assertEquals("最多可添加3个项目", ShadowToast.getTextOfLatestToast());
        // The fourth pick is refused with a toast, and the tag count stays at three.
        assertEquals(3, tags.getChildCount());

        // Removing the first tag frees a slot. The new pick is added at the end, so the remaining
        // tags shift left.
        tags.getChildAt(0).performClick();
        tap(items, "玻尿酸");
        assertEquals("水光针", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("玻尿酸", ((TextView) tags.getChildAt(2)).getText().toString());

        click(activity, R.id.lay_title_right);
        // 完成 sets result code 201 and returns the picked types in the same "selectGoodsType"
        // extra.
        assertEquals(201, shadowOf(activity).getResultCode());
        List<GoodsChildType> picked = (List<GoodsChildType>) shadowOf(activity).getResultIntent()
                .getSerializableExtra("selectGoodsType");
        assertEquals(3, picked.size());
        // The third returned type is the one added last, expected to carry mbuyId "21".
        assertEquals("21", picked.get(2).mbuyId);
    }

    /**
     * Taps the row of the list that shows the text.
     */
    private static void tap(RecyclerView list, String text) {
        // The list is measured and laid out at its current size so its children match the
        // adapter's current data before the search. Only laid-out children are searched, so a row
        // outside the list's height is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                row.performClick();
                settle();
                return;
            }
        }
        // No shown row carries the text, so the test fails here instead of clicking nothing.
        fail("no row " + text);
    }

    /**
     * Any TextView decides by its own text at once. A ViewGroup matches if any descendant does,
     * and every other view never matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
