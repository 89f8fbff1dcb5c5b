/*
 * Extends ResponseResult with the pieces of a home page response: one ad, banner activities,
 * recommendation items, news sections, diary sections, goods, doctors and two banner lists. Each
 * section is its own nested static type, and some nest further, as with HomeNews holding a
 * NewsTitle and a list of News. The counts, ids and flags are nearly all Strings; Items.id and
 * localdata are ints. Unset reference fields are null, so every list and nested object needs a
 * null check.
 */
package com.valrania.yxmclient.action.home.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class HomeInfoResult extends ResponseResult {

    /**
     * Primitive int, so it reads 0 when absent rather than null.
     */
    public int localdata;

    /**
     * A single ADBean, unlike topAds and middleAds, which are lists of BannerBean.
     */
    public ADBean ad;

    public List<BannerActivitys> activitys;

    public List<Items> items;

    public List<HomeNews> information;

    public List<HomeDiarys> diarys;

    public List<GoodsBean> goods;

    public List<DoctorsEntity> doctors;

    public List<BannerBean> topAds;

    public List<BannerBean>  middleAds;

    //For：去美丽圈推荐
    public static class DoctorsEntity {
        /**
         * Each DoctorsEntity pairs one doctor with that doctor's goods list.
         */
        public DoctorEntity doctor;

        public List<GoodsEntity> goods;

        /**
         * goodsNum is a String kept apart from goods; nothing here ties it to goods.size().
         */
        public String goodsNum;

        //医生详情
        public static class DoctorEntity {
            //wYear:从业年限
            public String wYear;

            //docName:医生名称
            public String docName;

            //hospitalName:医院名称
            public String hospitalName;

            //docIcon:医生头像地址
            public String docIcon;

            //doctorScore:该医生得到的V分总数
            public String doctorScore;

            //tags:标签
            public List<String> tags;

            //docJobTitle:职称
            public String docJobTitle;

            //hospitalId:医院Id
            public String hospitalId;

            //title:医生职称
            public String title;

            //doctorId:医生Id
            public String doctorId;
        }

        //医生商品列表
        public static class GoodsEntity {

            //goodsImage:商品图片地址
            public String goodsImage;

            //goodsName:商品名称
            public String goodsName;

            //goodsId:商品Id
            public String goodsId;

            //goodsPrice:商品价格
            public String goodsPrice;

            //goodsIntro:商品简介
            public String goodsIntro;

        }
    }

    //For : 首页资讯
    public static class HomeNews {

        // id:资讯板块ID,name:资讯板块名称
        public String itemId;
        public String name;

        //id:资讯板块第一条资讯文章收藏编号;ftype:资讯文章类型(1:信息2:网页3:活动)
        // fimage:资讯图片;fsmallTitle:资讯文章简单标题;fname:资讯文章标题
        public static class NewsTitle{
            /**
             * This lead-item type uses objectId, while HomeDiarys.DiaryTitle names the same kind
             * of field fobjectId.
             */
            public String fname;
            public String objectId;
            public String fimage;
            public String fsmallTitle;
            public String ftype;

        }

        public static class News {

            //inforid:资讯文章收藏编号
        	public String inforid;

            //icon:图片
            public String icon;

            //smallTitle:简单标题
            public String smallTitle;

            //title: 标题
            public String title;

        }

        /**
         * first holds the lead item of a section, and data holds the rest of its entries.
         */
        public NewsTitle first;

        public List<News> data;

    }

    //For : 首页美丽日志
    public static class HomeDiarys {

        //美丽日志板块ID
        public String itemId;

        //美丽日志板块名称,
        public String name;

        //收藏编号;ftype:资讯文章类型(1:信息2:网页3:活动)
        public static class DiaryTitle {

            //名称
            public String fname;

            //收藏编号
            public String fobjectId;

            //图片
            public String fimage;

            //信息概述
            public String fsmallTitle;

            //收藏的类型
            public String ftype;

        }

        public DiaryTitle first;

        /**
         * Reuses the top-level DiaryBean rather than a type nested here.
         */
        public List<DiaryBean> data;

    }

    public static class ADBean {

        //图片链接
        public String imgUrl;

        //图片类型
        public String type;

        //点击链接
        public String clickUrl;

        //内部跳转item_id
        public String objectId;

        public String adName;

    }

    public static class BannerActivitys {

        public String name;

        public String id;

        public String smallTitle;

        public String image;
        
    }

    //For : 每日推荐接口字段
    public static class Items {

        /**
         * id is an int here, while ids in the other nested types are Strings.
         */
        public int id;

        public String name;

    }

}
