/*
 * Checks the channel store behind ChannelControler through its shared instance: how a sort value
 * decides what the all and selected lists hold, replacement on a repeated id, deleting one
 * channel, and clearing them all.
 */
package com.valrania.yxmclient.action.home.logic;

import static org.junit.Assert.assertEquals;

import com.valrania.greendao.ChannelItemBean;
import com.valrania.yxmclient.base.MyApp;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

import java.util.List;

public class ChannelControlerTest extends AppTestBase {

    /**
     * Builds a bean from only an id, a name and a sort.
     */
    private static ChannelItemBean channel(String id, String name, String sort) {
        ChannelItemBean bean = new ChannelItemBean();
        bean.setId(id);
        bean.setName(name);
        bean.setSort(sort);
        return bean;
    }

    @Test
    public void storesChannelsAndReadsThemBackBySort() {
        ChannelControler controler = ChannelControler.getInstance(MyApp.getAppContext());
        controler.addData(channel("1", "推荐", "1"));
        controler.addData(channel("2", "玻尿酸", "0"));
        controler.addData(channel("3", "隐藏", "2"));

        // Of the sorts 1, 0 and 2, only the first two count in getAllData, and only sort 1 is
        // selected.
        assertEquals(2, controler.getAllData().size());
        List<ChannelItemBean> selected = controler.getSelectData();
        assertEquals(1, selected.size());
        assertEquals("推荐", selected.get(0).getName());

        // insertOrReplace: the same id replaces the row
        controler.addData(channel("2", "玻尿酸", "1"));
        assertEquals(2, controler.getSelectData().size());

        // deleteItem removes the bean read back earlier, leaving channel 2 as the only selected
        // one.
        controler.deleteItem(selected.get(0));
        assertEquals(1, controler.getSelectData().size());
        controler.clearAllData();
        assertEquals(0, controler.getAllData().size());
    }
}
