/*
 * Exercises the doctor page of the organization pager and the doctor detail screen against the
 * server's store. The first test narrows the list with the third drop-down tab and changes the
 * city through the city chooser. The second logs in, opens the first doctor and follows each of
 * the screen's actions into the screen it starts. orgPage, pick and text are imported from
 * HospitalsTest, so both classes reach the pager and the drop-down menu the same way.
 */
package com.valrania.yxmclient.action.organization.fragment;

import static com.valrania.yxmclient.action.organization.fragment.HospitalsTest.orgPage;
import static com.valrania.yxmclient.action.organization.fragment.HospitalsTest.pick;
import static com.valrania.yxmclient.action.organization.fragment.HospitalsTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.home.activity.ChoiceCityActivity;
import com.valrania.yxmclient.action.home.activity.HomeActivity;
import com.valrania.yxmclient.action.organization.activity.DocAllDiaryActivity;
import com.valrania.yxmclient.action.organization.activity.DocAllGoodsActivity;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * 机构 -> 医生: the list with its title filter and the chosen city, then a doctor's page (follow,
 * chat, goods, diaries) and the pages it opens.
 */
public class DoctorsTest extends AppTestBase {

    @Test
    public void doctorListFiltersByTitleAndCity() {
        HomeActivity home = launch(HomeActivity.class, null);
        View page = orgPage(home, 0);
        RecyclerView list = page.findViewById(R.id.rv_doc_list);
        // There are three doctors before any filter; picking row 2 of tab 2 leaves one.
        assertEquals(3, list.getAdapter().getItemCount());
        pick(page, 2, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王丽华", text(row(list, 0), R.id.doc_name));

        // The fragment at index 3 carries the title bar that holds the city label and the city
        // chooser button.
        View org = home.getSupportFragmentManager().getFragments().get(3).getView();
        org.findViewById(R.id.lay_title_left).performClick();
        ChoiceCityActivity city = launchNext(home, ChoiceCityActivity.class);
        // Picking a province and then a city returns to home and relabels the title. The empty
        // hint, followed by one doctor once tab 2 goes back to row 0, shows that city and filter
        // narrow the list together.
        tapRow((RecyclerView) city.findViewById(R.id.rv_province), "广东省");
        tapRow((RecyclerView) city.findViewById(R.id.rv_city), "深圳市");
        assertEquals("深圳市", text(org, R.id.tv_title_left));
        assertEquals("暂时没有相关医生", text(page, R.id.tv_hint));
        pick(page, 2, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("陈志明", text(row(list, 0), R.id.doc_name));
    }

    @Test
    public void doctorPageFollowsChatsAndOpensItsPages() {
        // The user logs in before launch, because the follow button acts for the signed-in user.
        loginAs("13800138000", "123456");
        HomeActivity home = launch(HomeActivity.class, null);
        row((RecyclerView) orgPage(home, 0).findViewById(R.id.rv_doc_list), 0).performClick();
        DoctorDetailActivity detail = launchNext(home, DoctorDetailActivity.class);
        assertEquals("主任医师  从业15年", text(detail, R.id.doctor_title));
        assertEquals("粉丝 152", text(detail, R.id.fun_num));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.tuangou_container)).getChildCount());

        // user 1 follows 王丽华 already: the tap unfollows
        click(detail, R.id.add_atten);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        Store store = server.getStore();
        // The doctor's fan count is kept on user record 6 and drops from 152 to 151 with the
        // unfollow.
        assertEquals("151", Store.str(store.find("users", "6"), "fansNum"));
        click(detail, R.id.ll_chat);
        // Chat opens with a userId extra that differs from the doctor's store record id.
        assertEquals("yxm4", launchNext(detail, ChatActivity.class).getIntent().getStringExtra("userId"));

        // The goods and diary screens both list their items in a view with the rv_collect_list id.
        click(detail, R.id.ll_doc_goods);
        RecyclerView goods = launchNext(detail, DocAllGoodsActivity.class).findViewById(R.id.rv_collect_list);
        assertEquals("【光子嫩肤 全面部】改善肤色暗沉，淡化细纹和红血丝", text(row(goods, 0), R.id.tv_project_name));
        // her 美颜记 are the diaries that name her as their doctor
        assertEquals("2 美颜记", text(detail, R.id.num2));
        click(detail, R.id.menu2);
        RecyclerView diaries = launchNext(detail, DocAllDiaryActivity.class).findViewById(R.id.rv_collect_list);
        assertEquals(2, diaries.getAdapter().getItemCount());
        // rl_jigou opens the doctor's hospital, record 1.
        click(detail, R.id.rl_jigou);
        assertEquals("1", launchNext(detail, HospitalDetailActivity.class).getIntent().getStringExtra("recordId"));
    }

    /**
     * Walks every adapter position and taps the row whose first child's text equals name, then
     * settles so the chooser's result is handled. Each row must have a TextView as its first
     * child, and an AssertionError reports a name that has no row.
     */
    private static void tapRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i);
            if (name.equals(((TextView) ((ViewGroup) item).getChildAt(0)).getText().toString())) {
                item.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
