/*
 * Starts from the shop tab of HomeActivity and its first child fragment, the 团购 list, and drives
 * its sort, city and category controls. Goods are read from the list's adapter by position. The
 * city is chosen by launching ChoiceCityActivity from the intent the title button starts, with the
 * province and city positions found in CityDataUtil's data. Each tap settles before the list is
 * read. The second test checks that the consultation popup starts the login page when no one is
 * logged in.
 */
package com.valrania.yxmclient.action.shopping.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.ChoiceCityActivity;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.home.model.ProvinceModel;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.CityDataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 商城 -> 团购: the goods list from the store with its sort, city and category filters, paging,
 * the consultation popup, and a row opening its detail.
 */
public class GroupBuyTest extends AppTestBase {

    @Test
    public void listSortFilterAndPage() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_2);
        View shop = home.getSupportFragmentManager().getFragments().get(1).getView();
        ListView goods = shop.findViewById(R.id.lv_project);
        // Six goods before any filter.
        assertEquals(6, goods.getAdapter().getCount());

        // Tapping the price filter twice puts a different goods first each time, so the second tap
        // changes the order the first one set.
        tap(shop, R.id.filt_price);
        assertEquals("小气泡 深层清洁", name(goods, 0));
        tap(shop, R.id.filt_price);
        assertEquals("热玛吉 紧致提升", name(goods, 0));
        ((GrouponFragment) fragment(home)).onLoadMore();
        settle();
        assertEquals("没有更多团购了", ShadowToast.getTextOfLatestToast());

        // 深圳市 from the city picker
        tap(shop, R.id.lay_title_left);
        ChoiceCityActivity cities = launchNext(home, ChoiceCityActivity.class);
        List<ProvinceModel> provinces = CityDataUtil.getCityData();
        // Positions are looked up by name in the same city data the picker shows; a missing name
        // would run past the list and throw.
        int province = 0;
        while (!"广东省".equals(provinces.get(province).getName())) {
            province++;
        }
        int city = 0;
        while (!"深圳市".equals(provinces.get(province).getCityList().get(city).getName())) {
            city++;
        }
        item((RecyclerView) cities.findViewById(R.id.rv_province), province).performClick();
        item((RecyclerView) cities.findViewById(R.id.rv_city), city).performClick();
        settle();
        // Picking the city sets the title to 深圳市 and leaves two goods.
        assertEquals("深圳市", ((TextView) shop.findViewById(R.id.tv_title_left)).getText().toString());
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals("热玛吉 紧致提升", name(goods, 0));

        // 整形手术 / 双眼皮 in 深圳, then 皮肤美容 / 光子嫩肤, which 深圳 has none of
        tap(shop, R.id.filt_project);
        // Title row 2 and content row 0 choose 整形手术 / 双眼皮, leaving one goods.
        item((RecyclerView) shop.findViewById(R.id.rv_title_list), 2).performClick();
        item((RecyclerView) shop.findViewById(R.id.rv_content_list), 0).performClick();
        settle();
        assertEquals("双眼皮", ((TextView) shop.findViewById(R.id.filt_project)).getText().toString());
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("韩式双眼皮 全切", name(goods, 0));
        shadowOf(goods).performItemClick(0);
        assertEquals(GoodsDetailActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        tap(shop, R.id.filt_project);
        // Title row 0 and content row 0 choose 皮肤美容 / 光子嫩肤; 深圳 has none, so the list empties and
        // the no-data toast shows.
        item((RecyclerView) shop.findViewById(R.id.rv_title_list), 0).performClick();
        item((RecyclerView) shop.findViewById(R.id.rv_content_list), 0).performClick();
        settle();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, goods.getAdapter().getCount());
    }

    @Test
    public void consultPopupAsksToLogIn() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.rb_2);
        // No one is logged in here, so the popup's online option starts LoginActivity.
        tap(home.getSupportFragmentManager().getFragments().get(1).getView(), R.id.air_refer);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.refer_online).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    private static Object fragment(HomeActivity home) {
        // Fragment 1 of HomeActivity is cast to ShoppingFragment; the cast throws if a different
        // fragment sits there.
        ShoppingFragment shopping = (ShoppingFragment) home.getSupportFragmentManager().getFragments().get(1);
        return shopping.getChildFragmentManager().getFragments().get(0);
    }

    private static String name(ListView list, int position) {
        return ((GoodsBean) list.getAdapter().getItem(position)).proName;
    }

    private static View item(RecyclerView list, int position) {
        // Scrolls to the position first, so rows beyond the first screen, as the province and city
        // indexes may be, can be reached.
        list.scrollToPosition(position);
        return row(list, position);
    }
}
