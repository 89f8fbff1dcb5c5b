/*
 * Shows one group-buy item, fetched by the intent's "goodsId" extra, and lets the user pick a spec
 * and a quantity, favourite the item, chat with its hospital, share it and book it. OnActCreate
 * binds the views and sends the detail request. Every server answer comes back through
 * onResponsed, which switches on the API type. The detail answer is kept in detailResult and
 * goods, and the click cases test these for null, so taps made before the answer arrives do
 * nothing. Booking takes two steps: the buy button asks the server for the remaining purchase
 * limit, and only that ORDER_LIMITBUYNUM answer opens the order screen with goods, selectChild and
 * goodsCount.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.organization.activity.DoctorDetailActivity;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.GoodsChildBean;
import com.valrania.yxmclient.action.shopping.model.GoodsDetailResult;
import com.valrania.yxmclient.action.shopping.model.LimitBuyResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.banner.CBViewHolderCreator;
import com.valrania.yxmclient.view.banner.ConvenientBanner;
import com.valrania.yxmclient.view.banner.DefaultTransformer;
import com.valrania.yxmclient.view.banner.GoodsHolderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购商品详情：按 "goodsId" 取商品详情（GOODS_DETA），选规格和数量，收藏、咨询医院、分享，
 * 预订时先查限购次数，再带着商品、规格和数量进入 MakeOrderActivity。
 */
public class GoodsDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivTitleRight;
    private ConvenientBanner banner;
    private ImageView ivGoodsPic;
    private TextView tvGoodsName;
    private TextView tvGoodsIntro;
    private TextView tvGoodsPrice;
    private TextView tvGoodsOldPrice;
    private TextView tvReserveNum;
    private BGAFlowLayout flGoodsSku;
    private TextView tvGoodsCount;
    private TextView tvSetPrice;
    private LinearLayout llHospital;
    private ImageView ivHosLogo;
    private TextView tvHosName;
    private TextView tvHosAddress;
    private BGAFlowLayout flHosTags;
    private LinearLayout llDoctor;
    private ImageView ivDocIcon;
    private TextView tvDocName;
    private TextView tvDocTitle;
    private TextView tvGoodsInfo;
    private LinearLayout llGoodsImages;
    private LinearLayout llFqa;
    private ImageView ivCollect;

    /**
     * Read once in OnActCreate. It keys the detail, favourite and share requests and the page
     * statistics sent in onPause.
     */
    private String goodsId;
    /**
     * Stays null until the detail answer arrives. The hospital, doctor and chat click cases check
     * it first.
     */
    private GoodsDetailResult detailResult;
    private GoodsDetailResult.GoodsEntity goods;
    /**
     * Copy of detailResult.goodsItems in the same order as skuViews. Index i in one list matches
     * index i in the other, and selectSku relies on this to highlight the right label.
     */
    private List<GoodsChildBean> goodsItems = new ArrayList<>();
    private List<TextView> skuViews = new ArrayList<>();
    /**
     * Stays null until initSkuView finds at least one spec. The buy button refuses to go on while
     * it is null.
     */
    private GoodsChildBean selectChild;
    /**
     * Starts at 1 and never goes below 1, because minus only decrements values above 1. Each spec
     * change resets it to 1.
     */
    private int goodsCount = 1;
    /**
     * Mirrors the favourite icon and decides whether a tap sends the cancel request or the add
     * request. It changes only through setCollect, after the server confirms.
     */
    private boolean isCollect;
    /**
     * 医院的聊天 id；没有时用官方运营的 "100066"，和医院、医生详情页一样。
     */
    private String chatId;

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    /**
     * initView must run before the request, because the answer handler writes into the views it
     * binds.
     */
    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        initView();
        getGoodsDetail();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        banner = (ConvenientBanner) findViewById(R.id.goods_banner);
        ivGoodsPic = (ImageView) findViewById(R.id.iv_goods_pic);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        tvGoodsIntro = (TextView) findViewById(R.id.tv_goods_intro);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        tvGoodsOldPrice = (TextView) findViewById(R.id.tv_goods_old_price);
        tvReserveNum = (TextView) findViewById(R.id.tv_reserve_num);
        flGoodsSku = (BGAFlowLayout) findViewById(R.id.fl_goods_sku);
        tvGoodsCount = (TextView) findViewById(R.id.tv_goods_count);
        tvSetPrice = (TextView) findViewById(R.id.tv_set_price);
        llHospital = (LinearLayout) findViewById(R.id.ll_hospital);
        ivHosLogo = (ImageView) findViewById(R.id.iv_hos_logo);
        tvHosName = (TextView) findViewById(R.id.tv_hos_name);
        tvHosAddress = (TextView) findViewById(R.id.tv_hos_address);
        flHosTags = (BGAFlowLayout) findViewById(R.id.fl_hos_tags);
        llDoctor = (LinearLayout) findViewById(R.id.ll_doctor);
        ivDocIcon = (ImageView) findViewById(R.id.iv_doc_icon);
        tvDocName = (TextView) findViewById(R.id.tv_doc_name);
        tvDocTitle = (TextView) findViewById(R.id.tv_doc_title);
        tvGoodsInfo = (TextView) findViewById(R.id.tv_goods_info);
        llGoodsImages = (LinearLayout) findViewById(R.id.ll_goods_images);
        llFqa = (LinearLayout) findViewById(R.id.ll_fqa);
        ivCollect = (ImageView) findViewById(R.id.iv_collect);

        tvTitle.setText("项目详情");
        ivTitleRight.setImageResource(R.drawable.iv_share);
        // OR-ing the strike-through flag into the current paint flags keeps any flags already set
        // while crossing out the old price.
        tvGoodsOldPrice.getPaint().setFlags(tvGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsCount.setText(goodsCount + "");

        findViewById(R.id.lay_title_left).setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
        findViewById(R.id.tv_count_minus).setOnClickListener(this);
        findViewById(R.id.tv_count_plus).setOnClickListener(this);
        llHospital.setOnClickListener(this);
        llDoctor.setOnClickListener(this);
        findViewById(R.id.ll_collect).setOnClickListener(this);
        findViewById(R.id.ll_chat).setOnClickListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
    }

    /**
     * Shows the loading dialog. The answer arrives later in onResponsed, or in onResponsedError on
     * failure.
     */
    private void getGoodsDetail() {
        showLoadingDialog();
        ShoppingLogic.getInstance().getProDetail(this, PDFConfig.getInstance().getUserId(), goodsId);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.GOODS_DETA) {
            detailResult = (GoodsDetailResult) req.getData();
            goods = detailResult.goods;
            // A detail answer without goods means the item is gone. The screen shows a toast and
            // closes before any view is filled, so every init method below can assume goods is
            // non-null.
            if (goods == null) {
                ToastUtil.show("该项目已下架");
                finish();
                return;
            }
            // Order matters here. initGoodsView first sets the price from mlowPrice, then
            // initSkuView selects the first spec, and selectSku overwrites that price with the
            // spec's own price. If there are no specs, the item price stays.
            initGoodsView();
            initSkuView();
            initHospitalView();
            initDoctorView();
            initImages();
            initFqa();
        } else if (req.getApi() == ApiType.COLLECT_ADD) {
            // The icon and isCollect change only once the server confirms, so a failed request
            // leaves the old state shown.
            setCollect(true);
            ToastUtil.show("收藏成功");
        } else if (req.getApi() == ApiType.COLLECT_CANCEL) {
            setCollect(false);
            ToastUtil.show("取消收藏成功");
        } else if (req.getApi() == ApiType.ORDER_LIMITBUYNUM) {
            LimitBuyResult limitBuyResult = (LimitBuyResult) req.getData();
            // mayBuy 为 -1 时不限购，否则是还能买的件数。
            if (limitBuyResult.mayBuy == -1 || goodsCount <= limitBuyResult.mayBuy) {
                toMakeOrder();
            } else if (limitBuyResult.mayBuy <= 0) {
                ToastUtil.show("您已达到该项目的限购次数");
            } else {
                ToastUtil.show("该项目您最多还能购买" + limitBuyResult.mayBuy + "件");
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // super runs first so the base class can handle the error before the screen may close.
        super.onResponsedError(req);
        // 没有详情这一页就没有内容，关掉。
        if (req.getApi() == ApiType.GOODS_DETA) {
            finish();
        }
    }

    private void initGoodsView() {
        // The name is wrapped in 【】 brackets, the same text the share action builds.
        tvGoodsName.setText("【" + goods.proName + "】");
        tvGoodsIntro.setText(goods.proIntro);
        tvGoodsPrice.setText(CommonUtils.subDecimal("¥" + CommonUtils.getNoEmptyText(goods.mlowPrice)));
        tvGoodsOldPrice.setText(CommonUtils.subDecimal("¥" + CommonUtils.getNoEmptyText(goods.lowPrice)));
        tvReserveNum.setText("已抢购" + CommonUtils.getCountText(goods.reserveNum) + "件");
        // Only the exact string "1" counts as collected. Null or any other value shows the
        // not-collected icon.
        setCollect("1".equals(goods.proIsCollect));

        // Carousel images come from detailResult, and the fallback picture comes from goods.
        showCarousel(mContext, banner, ivGoodsPic, detailResult.acarouselImage, goods.proImage);

        // 项目信息：只列出有值的项，数值后面加上单位。
        StringBuilder info = new StringBuilder();
        // appendInfo adds "name：value unit" plus a newline, and only when the value is non-empty.
        // For example, validTime "7" gives "护理周期：7天/疗程".
        appendInfo(info, "护理周期", goods.validTime, "天/疗程");
        appendInfo(info, "治疗次数", goods.validateTime, "次");
        appendInfo(info, "手术部位", goods.operativeSite, "");
        appendInfo(info, "疤痕情况", goods.scarCondition, "");
        appendInfo(info, "仪器类型", goods.instrumentType, "");
        appendInfo(info, "麻醉方式", goods.anesthesiaMethods, "");
        appendInfo(info, "麻醉费用", goods.anesthesiaCharge, "");
        appendInfo(info, "手术时长", goods.operationLength, "小时");
        appendInfo(info, "手术切口", goods.incision, "cm");
        appendInfo(info, "恢复天数", goods.achieveDays, "天");
        appendInfo(info, "手术费", goods.operationFee, "元");
        appendInfo(info, "检查费", goods.examinationFee, "元");
        appendInfo(info, "处置费", goods.prescriptionCharge, "元");
        appendInfo(info, "住院费", goods.hospitalFee, "元");
        appendInfo(info, "定金", goods.appointmentFee, "元");
        appendInfo(info, "其它费用", goods.otherFee, "");
        appendInfo(info, "备注", goods.remarks, "");
        // The builder is still empty only when all seventeen values were null or empty.
        if (info.length() == 0) {
            tvGoodsInfo.setText("暂无项目信息");
        } else {
            // trim drops the newline left after the last entry.
            tvGoodsInfo.setText(info.toString().trim());
        }
    }

    /**
     * 轮播图：两张以上轮播，一张或没有时显示一张图（没有时用商品图 picture）。美妆详情页也用它。
     */
    static void showCarousel(Context context, ConvenientBanner banner, ImageView ivPic, List<String> images, String picture) {
        // With 2 or more images the banner is used. With exactly 1 image that image is shown
        // alone. With a null or empty list the picture argument is shown instead.
        if (images != null && images.size() > 1) {
            ivPic.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            banner.setPages(new CBViewHolderCreator<GoodsHolderView>() {
                @Override
                public GoodsHolderView createHolder() {
                    return new GoodsHolderView();
                }
            }, images)
                    .setPageTransformer(new DefaultTransformer())
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            // The banner turns every 3000 ms. onStop stops it and onResume restarts it under the
            // same more-than-one-image test.
            banner.startTurning(3000L);
        } else {
            banner.setVisibility(View.GONE);
            ivPic.setVisibility(View.VISIBLE);
            GlideUtils.showCommImage(context, images != null && images.size() == 1 ? images.get(0) : picture, ivPic);
        }
    }

    private void appendInfo(StringBuilder info, String name, String value, String unit) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing field adds no line.
        if (!TextUtils.isEmpty(value)) {
            info.append(name).append("：").append(value).append(unit).append("\n");
        }
    }

    /**
     * 规格：每个规格一个标签，点中的高亮；默认选中第一个。
     */
    private void initSkuView() {
        // All three holders are cleared first, so calling this again rebuilds the labels instead
        // of adding to them.
        goodsItems.clear();
        skuViews.clear();
        flGoodsSku.removeAllViews();
        if (detailResult.goodsItems != null) {
            goodsItems.addAll(detailResult.goodsItems);
        }
        if (goodsItems.isEmpty()) {
            TextView none = CommonUtils.getLabelNoBg(mContext, "暂无可选规格");
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            flGoodsSku.addView(none, new ViewGroup.LayoutParams(-2, -2));
            return;
        }
        for (int i = 0; i < goodsItems.size(); i++) {
            // The final local lets each click listener capture its own spec.
            final GoodsChildBean child = goodsItems.get(i);
            TextView skuView = newSkuView(mContext, child.skuName, child.specification);
            skuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSku(child);
                }
            });
            skuViews.add(skuView);
            flGoodsSku.addView(skuView, new ViewGroup.LayoutParams(-2, -2));
        }
        // Selecting the first spec up front sets selectChild, so the user can buy without tapping
        // a label.
        selectSku(goodsItems.get(0));
    }

    private void selectSku(GoodsChildBean child) {
        selectChild = child;
        for (int i = 0; i < skuViews.size(); i++) {
            // Compares by reference against the object in goodsItems at the same index. Only the
            // label built from this exact object is marked as selected.
            markSku(mContext, skuViews.get(i), goodsItems.get(i) == child);
        }
        // 换规格后数量从 1 重新算。
        goodsCount = 1;
        tvGoodsCount.setText(goodsCount + "");
        tvGoodsPrice.setText(CommonUtils.subDecimal("¥" + CommonUtils.getNoEmptyText(child.price)));
        // Shows the spec's prepayment amount next to the quantity.
        tvSetPrice.setText(CommonUtils.subDecimal("预付款：¥" + CommonUtils.getNoEmptyText(child.setPrice)));
    }

    /**
     * 规格标签：规格名，有说明时跟在后面。
     */
    static TextView newSkuView(Context context, String skuName, String specification) {
        TextView skuView = new TextView(context);
        // Example: skuName "A" with specification "B" shows "A B". With an empty specification it
        // shows just "A".
        skuView.setText(TextUtils.isEmpty(specification) ? skuName : skuName + " " + specification);
        skuView.setTextSize(13);
        // The 10 dp and 5 dp paddings are converted to pixels for the device density.
        int padH = CommonUtils.dip2px(context, 10);
        int padV = CommonUtils.dip2px(context, 5);
        skuView.setPadding(padH, padV, padH, padV);
        return skuView;
    }

    /**
     * 选中的规格标签是粉色边框和字，其余是灰色。
     */
    static void markSku(Context context, TextView skuView, boolean selected) {
        // A new drawable is built on each call, so every label gets its own frame.
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(CommonUtils.dip2px(context, 3));
        // The stroke width is 1 pixel, not 1 dp.
        frame.setStroke(1, Color.parseColor(selected ? "#FF5C8A" : "#DDDDDD"));
        skuView.setBackgroundDrawable(frame);
        skuView.setTextColor(Color.parseColor(selected ? "#FF5C8A" : "#333333"));
    }

    private void initHospitalView() {
        final GoodsDetailResult.HospitalEntity hospital = detailResult.hospital;
        // The chat target is chosen in order: detailResult.hospitalChatId, then hospital.chatId,
        // then the fallback "100066". It is set before the null-hospital return, so chat still has
        // a target when no hospital is shown.
        if (!TextUtils.isEmpty(detailResult.hospitalChatId)) {
            chatId = detailResult.hospitalChatId;
        } else if (hospital != null && !TextUtils.isEmpty(hospital.chatId)) {
            chatId = hospital.chatId;
        } else {
            chatId = "100066";
        }
        if (hospital == null) {
            llHospital.setVisibility(View.GONE);
            return;
        }
        llHospital.setVisibility(View.VISIBLE);
        GlideUtils.showHosLogo(this, hospital.logo, ivHosLogo);
        tvHosName.setText(hospital.hospitalName);
        tvHosAddress.setText(hospital.address);
        // Old tags are removed so the list can be rebuilt from detailResult.hospitalTags each
        // time.
        flHosTags.removeAllViews();
        if (detailResult.hospitalTags != null) {
            for (String tag : detailResult.hospitalTags) {
                flHosTags.addView(CommonUtils.getLabel(mContext, tag), new ViewGroup.LayoutParams(-2, -2));
            }
        }
    }

    private void initDoctorView() {
        GoodsDetailResult.DoctorsEntity doctor = detailResult.doctors;
        // The doctor row is hidden when there is no doctor or when the doctor has no docId,
        // because the click opens the doctor page by docId.
        if (doctor == null || TextUtils.isEmpty(doctor.docId)) {
            llDoctor.setVisibility(View.GONE);
            return;
        }
        llDoctor.setVisibility(View.VISIBLE);
        GlideUtils.showIcon(this, doctor.docIcon, ivDocIcon);
        tvDocName.setText(doctor.docName);
        tvDocTitle.setText(doctor.docJobTitle);
    }

    /**
     * 效果图、详情图和额外的图依次排在项目信息下面。
     */
    private void initImages() {
        // The three image groups are added in a fixed order: effect images, then goods images,
        // then the extra goods images.
        llGoodsImages.removeAllViews();
        addImages(mContext, llGoodsImages, detailResult.aeffectImage);
        addImages(mContext, llGoodsImages, detailResult.agoodsImage);
        addImages(mContext, llGoodsImages, detailResult.agoodsImage2);
    }

    /**
     * 每张图占满 layout 的宽，依次往下排；美妆详情页也用它。
     */
    static void addImages(Context context, LinearLayout layout, List<String> images) {
        // A null list adds nothing, and empty URLs inside the list are skipped.
        if (images == null) {
            return;
        }
        for (String url : images) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageView imageView = new ImageView(context);
            // adjustViewBounds with FIT_CENTER lets each image's height follow its aspect ratio at
            // full width. -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            layout.addView(imageView, new LinearLayout.LayoutParams(-1, -2));
            GlideUtils.showCommImage(context, url, imageView);
        }
    }

    private void initFqa() {
        llFqa.removeAllViews();
        // When there is no FAQ, both the section title and the list are hidden, so no empty
        // heading shows.
        if (detailResult.Fqa == null || detailResult.Fqa.isEmpty()) {
            findViewById(R.id.tv_fqa_title).setVisibility(View.GONE);
            llFqa.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.tv_fqa_title).setVisibility(View.VISIBLE);
        llFqa.setVisibility(View.VISIBLE);
        // Each entry adds two views, a question and then its answer, directly under llFqa.
        for (GoodsDetailResult.QuesBean ques : detailResult.Fqa) {
            TextView question = new TextView(mContext);
            question.setText("问：" + CommonUtils.getNoEmptyText(ques.question));
            question.setTextColor(Color.parseColor("#333333"));
            question.setTextSize(14);
            question.setPadding(0, CommonUtils.dip2px(mContext, 6), 0, 0);
            TextView answer = new TextView(mContext);
            answer.setText("答：" + CommonUtils.getNoEmptyText(ques.answer));
            answer.setTextColor(Color.parseColor("#666666"));
            answer.setTextSize(13);
            llFqa.addView(question);
            llFqa.addView(answer);
        }
    }

    /**
     * The only place isCollect changes, so the icon and the state always move together.
     */
    private void setCollect(boolean collect) {
        isCollect = collect;
        ivCollect.setImageResource(collect ? R.drawable.iv_shoucang : R.drawable.iv_notshoucang);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                // Sharing needs goods for the title, intro and image, so it is ignored until the
                // detail loads.
                if (goods == null) {
                    return;
                }
                ShareUtils.initShare4meibi(this, this, "【" + goods.proName + "】", goods.proIntro, goods.proImage,
                        "https://wap.shop.example/detail/index?id=" + goodsId);
                break;
            case R.id.tv_count_minus:
                // The count stays at 1 or more. Pressing minus at 1 does nothing.
                if (goodsCount > 1) {
                    goodsCount--;
                    tvGoodsCount.setText(goodsCount + "");
                }
                break;
            case R.id.tv_count_plus:
                // 限购次数（规格的，没有时用商品的）大于 0 时数量不能超过它。
                int limit = selectChild == null ? 0 : CommonUtils.parseInt(selectChild.buyLimit);
                if (limit <= 0 && goods != null) {
                    limit = CommonUtils.parseInt(goods.buyLimit);
                }
                if (limit > 0 && goodsCount >= limit) {
                    ToastUtil.show("每人限购" + limit + "件");
                    return;
                }
                goodsCount++;
                tvGoodsCount.setText(goodsCount + "");
                break;
            case R.id.ll_hospital:
                // Opens the hospital page with the hospital id as "recordId".
                if (detailResult != null && detailResult.hospital != null) {
                    Intent hosIntent = new Intent(mContext, HospitalDetailActivity.class);
                    hosIntent.putExtra("recordId", detailResult.hospital.id);
                    startActivity(hosIntent);
                }
                break;
            case R.id.ll_doctor:
                if (detailResult != null && detailResult.doctors != null) {
                    Intent docIntent = new Intent(mContext, DoctorDetailActivity.class);
                    docIntent.putExtra("recordId", detailResult.doctors.docId);
                    startActivity(docIntent);
                }
                break;
            case R.id.ll_collect:
                // Favouriting requires login. Otherwise the screen shows a toast and opens the
                // login page.
                if (!PDFConfig.getInstance().isLogin()) {
                    ToastUtil.show("请登录后再操作");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (goods == null) {
                    return;
                }
                // isCollect picks the request. The icon changes only in onResponsed after the
                // server answers.
                showLoadingDialog();
                // 收藏类型 "1" 是项目。
                if (isCollect) {
                    ShoppingLogic.getInstance().cancelCollect(this, PDFConfig.getInstance().getUserId(), "1", goodsId);
                } else {
                    ShoppingLogic.getInstance().addCollect(this, PDFConfig.getInstance().getUserId(), "1", goodsId);
                }
                break;
            case R.id.ll_chat:
                // Chat also requires login, but sends the user to the login page without a toast.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (detailResult == null) {
                    return;
                }
                toChat();
                break;
            case R.id.tv_buy:
                if (!PDFConfig.getInstance().isLogin()) {
                    ToastUtil.show("请登录后再操作");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (goods == null) {
                    return;
                }
                // selectChild is null only when there are no specs, and then the item cannot be
                // booked.
                if (selectChild == null) {
                    ToastUtil.show("请选择规格");
                    return;
                }
                // The order screen opens only from the limit answer in onResponsed, so the
                // server-side limit is checked after the local plus-button limit.
                showLoadingDialog();
                // 订单类型 "1" 是团购商品；答复在 ORDER_LIMITBUYNUM 里决定能否下单。
                ShoppingLogic.getInstance().limitBuyCount(this, PDFConfig.getInstance().getUserId(), selectChild.id, "1");
                break;
        }
    }

    /**
     * 和医院详情页一样：缓存的联系人昵称、头像与医院不符时重写，再打开单聊。
     */
    private void toChat() {
        GoodsDetailResult.HospitalEntity hospital = detailResult.hospital;
        // With no hospital, the nick and the avatar are both "".
        String nick = hospital == null ? "" : CommonUtils.getNoEmptyText(hospital.hospitalName);
        String avatar = hospital == null ? "" : CommonUtils.getNoEmptyText(hospital.logo);
        EaseUser user = PDFConfig.getInstance().getOtherUserInfo(chatId);
        // The cached contact is rebuilt when it is missing or when its nick or avatar differs from
        // the hospital's, so the chat screen shows current details.
        if (user == null || !nick.equals(user.getNick()) || !avatar.equals(user.getAvatar())) {
            user = new EaseUser(chatId);
            // The fallback id gets a fixed avatar and nick instead of the hospital's values.
            if (chatId.equals("100066")) {
                user.setAvatar("http://app.clinic-app.example/uploads/usericon/00/00/00/10/00/1479786772.png");
                user.setNick("官方_运营");
            } else {
                user.setAvatar(avatar);
                user.setNick(nick);
            }
            // The contact is saved under chatId so the chat screen can look it up.
            PDFConfig.getInstance().setOtherInfo(chatId, user);
        }
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", chatId);
        // Opens a one-to-one chat, not a group chat, with chatId.
        intent.putExtra("chatType", EMMessage.ChatType.Chat);
        startActivity(intent);
    }

    private void toMakeOrder() {
        ArrayList<GoodsDetailResult.GoodsEntity> selectProject = new ArrayList<>();
        // The order screen takes a list of items, so the single item is wrapped in a one-element
        // list.
        selectProject.add(goods);
        Intent intent = new Intent(mContext, MakeOrderActivity.class);
        intent.putExtra("selectProject", selectProject);
        intent.putExtra("selectChild", selectChild);
        intent.putExtra("goodsCount", goodsCount);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the banner's auto-turning while the screen is not visible.
        banner.stopTurning();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts turning only when showCarousel used the banner, meaning more than one image,
        // and it is not already turning.
        if (detailResult != null && detailResult.acarouselImage != null && detailResult.acarouselImage.size() > 1
                && !banner.isTurning()) {
            banner.startTurning(3000L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK, which needs it to finish share flows started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Records the end of the page view with goodsId before the base class pauses.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), goodsId, "", true);
        super.onPause();
    }
}
