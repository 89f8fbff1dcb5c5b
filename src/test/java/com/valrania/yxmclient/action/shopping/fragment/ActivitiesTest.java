/*
 * Works on the shop's second pager page, the list of promotional activities, then on
 * PromotionalActiveDetailActivity for one of them. The detail's drop-down menu is searched by id
 * with all(), which collects every matching view in the tree, so the city and sort lists can be
 * reached by index. Each menu change is followed by settle() before the goods list is read. The
 * second test opens the detail with an id the store does not have and checks the toast on loading
 * and on sharing.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.shopping.activity.PromotionalActiveDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城 -> 活动 -> 特惠活动: the activity's goods with the city and sort menus, a goods row
 * opening its detail, and sharing.
 */
public class ActivitiesTest extends AppTestBase {

    @Test
    public void activityGoodsFilteredByMenus() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_2);
        View shop = home.getSupportFragmentManager().getFragments().get(1).getView();
        ((ViewPager) shop.findViewById(R.id.id_viewpager)).setCurrentItem(1);
        settle();
        ListView activities = shop.findViewById(R.id.lv_active);
        // The adapter counts one extra position, so count − 1 is the number of activities, and
        // activity rows start at position 1.
        assertEquals(2, activities.getAdapter().getCount() - 1);
        // getView(2) is the second activity, which has ended.
        View row = activities.getAdapter().getView(2, null, activities);
        assertEquals("美眼美唇专场", ((TextView) row.findViewById(R.id.active_name)).getText().toString());
        assertEquals("已结束", ((TextView) row.findViewById(R.id.active_status)).getText().toString());

        shadowOf(activities).performItemClick(2);
        PromotionalActiveDetailActivity detail = launchNext(home, PromotionalActiveDetailActivity.class);
        assertEquals("美眼美唇专场", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        ListView goods = detail.findViewById(R.id.lv_active);
        assertEquals(2, goods.getAdapter().getCount() - 1);

        // 城市: 广东省 / 深圳市
        List<View> titles = all(detail.findViewById(R.id.dropDownMenu), R.id.rv_title_list);
        List<View> contents = all(detail.findViewById(R.id.dropDownMenu), R.id.rv_content_list);
        row((RecyclerView) titles.get(0), 1).performClick();
        row((RecyclerView) contents.get(0), 1).performClick();
        settle();
        assertEquals(1, goods.getAdapter().getCount() - 1);
        assertEquals("韩式双眼皮 全切", ((GoodsBean) goods.getAdapter().getItem(1)).proName);

        // 全部城市, then 价格最低
        row((RecyclerView) titles.get(0), 0).performClick();
        row((RecyclerView) contents.get(0), 0).performClick();
        settle();
        // The sort list is reached by position, as the third child of the grandparent of the
        // second content list, so a layout change there breaks this lookup.
        RecyclerView sort = (RecyclerView) ((ViewGroup) contents.get(1).getParent().getParent()).getChildAt(2);
        // Row 2 of the sort list is 价格最低, which puts 玻尿酸 丰唇 first.
        row(sort, 2).performClick();
        settle();
        assertEquals("玻尿酸 丰唇", ((GoodsBean) goods.getAdapter().getItem(1)).proName);

        // Position 2 is the second goods, which starts the detail for goodsId "5".
        shadowOf(goods).performItemClick(2);
        assertEquals("5", nextStarted(detail).getStringExtra("goodsId"));
        click(detail, R.id.iv_title_right);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOfAnActivityThatFailedToLoad() {
        Intent intent = new Intent();
        intent.putExtra("id", "no-such-activity");
        PromotionalActiveDetailActivity detail = launch(PromotionalActiveDetailActivity.class, intent);
        // The toast appears on launch, and the share button shows the same toast instead of
        // sharing.
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.iv_title_right);
        assertEquals("活动不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first: the root is checked first, then each child subtree in order, so the results
     * follow layout order.
     */
    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
