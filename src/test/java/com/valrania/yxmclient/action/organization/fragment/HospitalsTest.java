/*
 * Exercises the hospital page of the organization pager and the hospital detail screen against the
 * test server's store, and holds helpers that DoctorsTest also imports. orgPage reaches a pager
 * page through the home screen, pick opens one drop-down tab and may tap a row in that tab's popup
 * list, and tab reads a tab's label. laidOut forces a layout so that a RecyclerView has child
 * views to tap. The detail tests cover following while signed out, a signed-in tour of the
 * screen's actions, and opening either by user account or by an id with no hospital.
 */
package com.valrania.yxmclient.action.organization.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.organization.activity.DocAllDiaryActivity;
import com.valrania.yxmclient.action.organization.activity.HosAllGoodsActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalZizhiActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * 机构 -> 医院: the list with its filters and paging, then a hospital's page (team, goods, follow,
 * share, chat) and the pages it opens.
 */
public class HospitalsTest extends AppTestBase {

    @Test
    public void hospitalListFiltersAndPages() {
        HomeActivity home = launch(HomeActivity.class, null);
        View page = orgPage(home, 1);
        RecyclerView list = page.findViewById(R.id.rv_doc_list);
        // There are two hospitals before filtering.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("民营", text(row(list, 0), R.id.hosp_level));

        // Row 1 of tab 2 matches no hospital in the store, so the tab is relabeled and the empty
        // layout shows.
        pick(page, 2, 1);
        assertEquals("公立", tab(page, 2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals("暂时没有相关医院", text(page, R.id.tv_hint));
        // A tap where the first row was, with the empty layout covering it, must start nothing.
        tapOver(page, row(list, 0));
        assertNull(nextStarted(home));
        // Resetting tab 2 to row 0 brings the hospitals back before the project filter is tried.
        pick(page, 2, 0);
        // a project picked before any category is one of the first category's, shown first
        pick(page, 0, -1);
        // The popup list is laid out by hand so that it has children; child 1 becomes the tab's
        // new label.
        laidOut((RecyclerView) page.findViewById(R.id.rv_content_list)).getChildAt(1).performClick();
        settle();
        assertEquals("水光针", tab(page, 0));
        // 整形手术 -> 双眼皮: only the hospital that sells it
        pick(page, 0, -1);
        // Child 2 of the title list selects the third category, and its first project narrows the
        // list.
        laidOut((RecyclerView) page.findViewById(R.id.rv_title_list)).getChildAt(2).performClick();
        laidOut((RecyclerView) page.findViewById(R.id.rv_content_list)).getChildAt(0).performClick();
        settle();
        assertEquals("双眼皮", tab(page, 0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("深圳悦美整形医院", text(row(list, 0), R.id.hosp_name));

        ((SwipeToLoadLayout) page.findViewById(R.id.stl_refresh)).setLoadingMore(true);
        settle();
        // Loading more when the server has no further page shows this toast and keeps the single
        // row.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void hospitalPageFollowsChatsAndOpensItsPages() {
        // The first launch is signed out, so following shows the login prompt and starts the login
        // screen.
        HomeActivity home = launch(HomeActivity.class, null);
        RecyclerView list = orgPage(home, 1).findViewById(R.id.rv_doc_list);
        row(list, 0).performClick();
        HospitalDetailActivity detail = launchNext(home, HospitalDetailActivity.class);
        click(detail, R.id.hosp_atten);
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        launchNext(detail, LoginActivity.class);

        // After logging in, the same row is tapped again so that a new detail screen loads signed
        // in.
        loginAs("13800138001", "123456");
        row(list, 0).performClick();
        detail = launchNext(home, HospitalDetailActivity.class);
        assertEquals("广州丽颜医疗美容医院", text(detail, R.id.hos_name));
        assertEquals("2名认证医生", text(detail, R.id.tv_renzheng_doctor));
        assertEquals("粉丝 326", text(detail, R.id.fun_num));
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.tuangou_container)).getChildCount());
        ViewPager team = detail.findViewById(R.id.vp_team);
        // The team pager holds two pages, the same as the two certified doctors shown above.
        assertEquals(2, team.getAdapter().getCount());
        assertEquals("李婷", text(team.getChildAt(1), R.id.tv_doc_name));

        click(detail, R.id.hosp_atten);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        Store store = server.getStore();
        // The hospital's fans are counted on user record 4, which rises from 326 to 327.
        assertEquals("327", Store.str(store.find("users", "4"), "fansNum"));
        click(detail, R.id.iv_title_right);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.ll_chat);
        // Chat opens with the same userId extra as it does from the doctor page.
        assertEquals("yxm4", launchNext(detail, ChatActivity.class).getIntent().getStringExtra("userId"));

        click(detail, R.id.ll_hospital_zizhi);
        HospitalZizhiActivity zizhi = launchNext(detail, HospitalZizhiActivity.class);
        assertEquals("09:00-18:00", text(zizhi, R.id.hosp_work_time2));
        click(detail, R.id.ll_more_goods);
        RecyclerView goods = launchNext(detail, HosAllGoodsActivity.class).findViewById(R.id.rv_collect_list);
        // The goods screen is compared with the store's goods for hospital 1, so the check follows
        // the goods fixtures.
        assertEquals(store.filter("goods", "hospitalId", "1").size(), goods.getAdapter().getItemCount());
        // menu1 and menu2 both open the diary-list activity: the first shows one item, the second
        // the two counted in num2.
        click(detail, R.id.menu1);
        RecyclerView infos = launchNext(detail, DocAllDiaryActivity.class).findViewById(R.id.rv_collect_list);
        assertEquals(1, infos.getAdapter().getItemCount());
        assertEquals("2 美颜记", text(detail, R.id.num2));
        click(detail, R.id.menu2);
        RecyclerView diaries = launchNext(detail, DocAllDiaryActivity.class).findViewById(R.id.rv_collect_list);
        assertEquals(2, diaries.getAdapter().getItemCount());
    }

    @Test
    public void hospitalPageByAccountOrUnknownHospital() {
        // other areas open it by the hospital's user account; two pictures make a banner
        JsonObject images = new JsonObject();
        // Two image fields are set to paths under the server root; the banner's second child then
        // holds two views.
        images.addProperty("image1", server.getRoot() + "uploads/a.png");
        images.addProperty("image3", server.getRoot() + "uploads/b.png");
        server.getStore().update("hospitals", "2", images);
        // With comeType "user", recordId 5 is taken as an account id, and it opens hospital record
        // 2, the one whose images were just set.
        Intent intent = new Intent().putExtra("recordId", "5").putExtra("comeType", "user");
        HospitalDetailActivity byAccount = launch(HospitalDetailActivity.class, intent);
        assertEquals("深圳悦美整形医院", text(byAccount, R.id.hos_name));
        ViewGroup banner = byAccount.findViewById(R.id.banner1);
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // An id with no hospital shows the paused-service toast and finishes the screen.
        HospitalDetailActivity detail = launch(HospitalDetailActivity.class, new Intent().putExtra("recordId", "99"));
        assertEquals("该医院已暂停服务", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    /**
     * Opens the 机构 tab from the start and shows the pager's page (0 doctors, 1 hospitals).
     */
    static View orgPage(HomeActivity home, int position) {
        // The tab is clicked on every call, so the helper works whichever tab is showing.
        click(home, R.id.rb_4);
        View org = home.getSupportFragmentManager().getFragments().get(3).getView();
        ViewPager pager = org.findViewById(R.id.id_viewpager);
        // Settling after setCurrentItem lets the child fragment create its view before it is read.
        pager.setCurrentItem(position);
        settle();
        // The page is read from OrgFragment's child fragments at the same position, so the
        // fragment order must match the pager order.
        return ((OrgFragment) home.getSupportFragmentManager().getFragments().get(3))
                .getChildFragmentManager().getFragments().get(position).getView();
    }

    /**
     * Opens drop-down tab of the page and, when row is not -1, taps that row of its list.
     */
    static void pick(View page, int tab, int row) {
        // The menu is walked by child position: child 0 holds the tab headers, and child 2's child
        // 2 holds one popup list per tab, in tab order.
        ViewGroup menu = page.findViewById(R.id.dropDownMenu);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab).performClick();
        // A row of -1 only opens the tab, so the caller can tap inside the popup itself.
        if (row >= 0) {
            ViewGroup popups = (ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2);
            laidOut((RecyclerView) popups.getChildAt(tab)).getChildAt(row).performClick();
            settle();
        }
    }

    /**
     * Returns the header's text, which changes to the picked row's label.
     */
    static String tab(View page, int tab) {
        ViewGroup menu = page.findViewById(R.id.dropDownMenu);
        return ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(tab)).getText().toString();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels so that its rows exist as
     * child views; getChildAt then reaches only rows that fit in that height.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }
}
