/*
 * Detail response for one group-buy product. It bundles the GoodsEntity with prices, fees and
 * flags, its GoodsChildBean variants, the doctor and hospital records, and FAQ pairs. It also
 * carries image URL lists for the carousel, effect, detail and extra sections. All numbers are
 * Strings, and several fee fields are shown with unit suffixes that callers append. Only
 * GoodsEntity among the nested types is Serializable, so the nested hospital, doctor and FAQ
 * objects cannot go where Serializable is required.
 */
package com.valrania.yxmclient.action.shopping.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailResult extends ResponseResult {


    public List<String> acarouselImage;//轮播图

    public GoodsEntity goods;
    public List<GoodsChildBean> goodsItems;//规格ITEM
    public DoctorsEntity doctors;
    public HospitalEntity hospital;
    public List<String> hospitalImage;
    /**
     * Question and answer pairs; the field name begins with a capital letter, unlike the other
     * fields.
     */
    public List<QuesBean> Fqa;
    public String hospitalChatId;
    public List<String> hospitalTags;

    public List<String> aeffectImage;//效果图
    public List<String> agoodsImage;//详情图
    public List<String> agoodsImage2;//额外的图

    /**
     * A non-static inner class, so each instance is tied to an enclosing result, and it is not
     * Serializable.
     */
    public class QuesBean {
        public String question;
        public String answer;
    }

    /**
     * Static but not Serializable; scores, tags and image slots are separate string fields rather
     * than lists.
     */
    public static class HospitalEntity {
        public String chatId;
        public String hospitalName;
        public String logo;//img
        public String diaryNum;//疗程日志次数
        public String address;
        public String tag1;
        public String tag2;
        public String tag3;
        public String score;
        public String infraScore;
        public String serviceScore;
        public String image1;
        public String image2;
        public String image3;
        public String image4;
        public String image5;
        public String introduce;
        public String businessHours;
        public String telphone;
        public String hospSite;
        public String email;
        public String level;// 医院等级
        public String acreage;
        public String certificate1;
        public String certificate2;
        public String qualification;
        public String remarks;
        public String mobile;
        public String postCode;
        public String password;
        public String id;
        public String status;
    }

    /**
     * Static and not Serializable; doctorTag is the only list-valued field.
     */
    public static class DoctorsEntity {
        public String docName;
        public String docId;
        public String docJobTitle;
        public String docIcon;
        public String hospitalName;
        public List<String> doctorTag;
    }

    /**
     * Static and Serializable, unlike the other nested records, so the product record can be
     * passed on by itself.
     */
    public static class GoodsEntity implements Serializable {
        public String skuName;//规格名称
        public String proName;//项目名称
        public String lowPrice;//最低价
        public String highPrice;
        public String mlowPrice;//美币
        public String mhighPrice;
        public String proId;
        public String proImage;//商品图片
        public String proImage2;
        public String proImage3;
        public String proDesc2;
        public String proDesc3;
        public String proDesc4;
        public String proIntro;//商品简介
        public String remarks;//备注
        public String buyLimit;//限购次数

        /**
         * The collected state arrives as a string flag, so callers compare its text rather than a
         * boolean.
         */
        public String proIsCollect;//是否收藏

        public String validTime;//护理周期（几天一疗程）  + "天/疗程"
        public String effectDrawing;//效果图
        public String validateTime;//治疗次数  + 次
        public String operativeSite;//手术部位  + "、"
        public String scarCondition;//疤痕情况
        public String instrumentType;//仪器类型
        public String reserveNum;//预定人数

        public String anesthesiaCharge;//麻醉费用
        public String anesthesiaMethods;// 麻醉方式
        public String otherFee;// 其它费用
        public String operationLength;//手术时长 + 时
        public String incision;//手术切口 + "cm"
        public String prescriptionCharge;//处置费  + "元"
        public String examinationFee;//检查费 + “元”
        public String operationFee;//手术费   + "元"
        public String appointmentFee;//定金 + "元"
        public String achieveDays;//恢复天数 ＋ 天
        public String hospitalFee;//住院费  + 元
    }
}
