/*
 * Picks 广东省 then 深圳市 on the city screen opened from the home title. It checks that the choice
 * closes the screen and is stored as city code 440300 in PDFConfig. The home title, the 推荐 feed
 * and the 变美日记 list then all follow the chosen city.
 */
package com.valrania.yxmclient.action.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.fragment.newHomeFragment.HomeFeedTest;
import com.valrania.yxmclient.action.home.model.ProvinceModel;
import com.valrania.yxmclient.testing.AppTestBase;
import com.valrania.yxmclient.utils.CityDataUtil;
import com.valrania.yxmclient.utils.PDFConfig;

import org.junit.Test;

import java.util.List;

/**
 * 选择城市 from the home title: the city is kept and shown, the feed is reloaded for it, and the
 * lists ask for its goods and diaries only.
 */
public class ChoiceCityActivityTest extends AppTestBase {

    @Test
    public void chosenCityNarrowsTheLists() {
        HomeActivity home = launch(HomeActivity.class, null);
        click(home, R.id.lay_title_left);
        ChoiceCityActivity choice = launchNext(home, ChoiceCityActivity.class);
        assertEquals("当前城市：全国", ((TextView) choice.findViewById(R.id.tv_current_city)).getText().toString());

        // Positions are looked up by name, so the test does not depend on where a province or city
        // sits in the data.
        List<ProvinceModel> provinces = CityDataUtil.getCityData();
        int guangdong = 0;
        while (!"广东省".equals(provinces.get(guangdong).getName())) {
            guangdong++;
        }
        int shenzhen = 0;
        while (!"深圳市".equals(provinces.get(guangdong).getCityList().get(shenzhen).getName())) {
            shenzhen++;
        }
        row((RecyclerView) choice.findViewById(R.id.rv_province), guangdong).performClick();
        row((RecyclerView) choice.findViewById(R.id.rv_city), shenzhen).performClick();
        settle();
        // Choosing a city closes the screen right away.
        assertTrue(choice.isFinishing());
        // Index 1 of the stored location is the city code.
        assertEquals("440300", PDFConfig.getInstance().getLastLoca()[1]);
        assertEquals("深圳市", ((TextView) home.findViewById(R.id.tv_title_left)).getText().toString());
        // the 推荐 feed is Shenzhen's: the informations and its one diary
        RecyclerView feed = HomeFeedTest.channelList(home);
        // Five feed items, with the single Shenzhen diary as the last one, at position 4.
        assertEquals(5, feed.getAdapter().getItemCount());
        assertEquals("纠结了两年终于去做了双眼皮，陈医生设计的眼型很自然。", text(row(feed, 4), R.id.diary_content));

        // 变美日记 now lists the diaries of Shenzhen's hospitals only
        RecyclerView banner = home.findViewById(R.id.rv_home_banner);
        // The banner's first menu entry opens the diary list.
        row(banner, 0).findViewById(R.id.banner_menu1).performClick();
        MoreDiaryActivity diaries = launchNext(home, MoreDiaryActivity.class);
        RecyclerView list = diaries.findViewById(R.id.rv_diary_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("纠结了两年终于去做了双眼皮，陈医生设计的眼型很自然。",
                ((TextView) row(list, 0).findViewById(R.id.diary_content)).getText().toString());
    }
}
