/*
 * Response for one promotional activity. area holds regions, each with a nested city list, and
 * mbuy holds categories, each with child entries under chirdmbuy. activitys is a single
 * ActiveEntity with id, searchName and url. goods lists the GoodsBean items, so one response
 * supplies the filter options and the items together.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class PromotionalActiveResult extends ResponseResult {

    public ArrayList<AreaEntity> area;
    public ArrayList<MbuyEntity> mbuy;
    public ActiveEntity activitys;

    public List<GoodsBean>goods;

    public static class ActiveEntity{
      public String id;
        public String searchName;
        public String url;
    }
    public static class AreaEntity{
        public String id;
        public String name;
        public List<CityEntity> city;

        /**
         * Leaf of the region hierarchy: a name and id for one city.
         */
        public static class CityEntity {
            public String name;
            public String id;
        }
    }
    public static class MbuyEntity{
        public String id;
        public String name;
        public List< ChildMbuy> chirdmbuy;
        /**
         * Leaf of the category hierarchy; its name field is mName, not name.
         */
        public  static class ChildMbuy{
            public String id;
            public String mName;
        }
    }

}
