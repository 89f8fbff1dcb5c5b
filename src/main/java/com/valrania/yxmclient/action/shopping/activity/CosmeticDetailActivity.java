/*
 * Loads a cosmetic product by the "cosId" extra and shows its prices, specs, description and
 * images. The user picks a spec and a count, and a buy goes through a server purchase-limit check,
 * an address picker and then MakeCosOrderActivity. The path runs from getCosDetail to the
 * Cosmetic_DETA reply, which fills the views, and from the buy click through limitBuyCount and the
 * ORDER_LIMITBUYNUM reply to PersonalAddressActivity, whose result in onActivityResult opens the
 * order screen. selectChild and goodsCount are shared by the spec tags, the count buttons, the
 * limit checks and the order intent, and picking a spec resets the count to 1. The banner starts
 * turning in onResume when there is more than one carousel image and stops in onStop.
 */
package com.valrania.yxmclient.action.shopping.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.activity.PersonalAddressActivity;
import com.valrania.yxmclient.action.personal.model.AddressListResult;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.shopping.model.CosmeticDetailResult;
import com.valrania.yxmclient.action.shopping.model.LimitBuyResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.banner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆详情：按 "cosId" 取美妆详情（Cosmetic_DETA），选规格和数量；购买时先查限购次数，
 * 再选收货地址，然后带着商品、规格、数量和地址进入 MakeCosOrderActivity。
 */
public class CosmeticDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * 收货地址选择页的请求码；选择页以结果码 200 和 "addressBean" 返回。
     */
    private static final int REQUEST_ADDRESS = 3;

    private TextView tvTitle;
    private ConvenientBanner banner;
    private ImageView ivCosPic;
    private TextView tvCosName;
    private TextView tvCosIntro;
    private TextView tvCosPrice;
    private TextView tvCosOldPrice;
    private TextView tvEnrollNum;
    private TextView tvOffshelfTime;
    private BGAFlowLayout flCosSku;
    private TextView tvCosCount;
    private TextView tvBuyLimit;
    private TextView tvCosDesc;
    private LinearLayout llCosImages;

    private String cosId;
    private CosmeticDetailResult detailResult;
    /**
     * Null until the detail reply arrives; a buy click does nothing while it is null.
     */
    private CosmeticDetailResult.CosEntity cosmatic;
    /**
     * cosItems and skuViews are filled together, so the tag at index i belongs to the spec at
     * index i; selectSku relies on this.
     */
    private List<CosmeticDetailResult.CosChildBean> cosItems = new ArrayList<>();
    private List<TextView> skuViews = new ArrayList<>();
    /**
     * Stays null when the product has no specs, and the buy click then asks the user to pick one.
     */
    private CosmeticDetailResult.CosChildBean selectChild;
    /**
     * Kept at 1 or more by the minus button and at or below getBuyLimit by the plus button when a
     * limit exists.
     */
    private int goodsCount = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_cosmetic_detail;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        cosId = getIntent().getStringExtra("cosId");
        initView();
        getCosDetail();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        banner = (ConvenientBanner) findViewById(R.id.cos_banner);
        ivCosPic = (ImageView) findViewById(R.id.iv_cos_pic);
        tvCosName = (TextView) findViewById(R.id.tv_cos_name);
        tvCosIntro = (TextView) findViewById(R.id.tv_cos_intro);
        tvCosPrice = (TextView) findViewById(R.id.tv_cos_price);
        tvCosOldPrice = (TextView) findViewById(R.id.tv_cos_old_price);
        tvEnrollNum = (TextView) findViewById(R.id.tv_enroll_num);
        tvOffshelfTime = (TextView) findViewById(R.id.tv_offshelf_time);
        flCosSku = (BGAFlowLayout) findViewById(R.id.fl_cos_sku);
        tvCosCount = (TextView) findViewById(R.id.tv_cos_count);
        tvBuyLimit = (TextView) findViewById(R.id.tv_buy_limit);
        tvCosDesc = (TextView) findViewById(R.id.tv_cos_desc);
        llCosImages = (LinearLayout) findViewById(R.id.ll_cos_images);

        tvTitle.setText("美妆详情");
        // OR-ing the strike-through flag into the existing flags keeps the paint's other flags.
        tvCosOldPrice.getPaint().setFlags(tvCosOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvCosCount.setText(goodsCount + "");

        findViewById(R.id.lay_title_left).setOnClickListener(this);
        findViewById(R.id.tv_count_minus).setOnClickListener(this);
        findViewById(R.id.tv_count_plus).setOnClickListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
    }

    private void getCosDetail() {
        showLoadingDialog();
        // The reply arrives in onResponsed or onResponsedError under Cosmetic_DETA.
        ShoppingLogic.getInstance().getCosDetail(this, PDFConfig.getInstance().getUserId(), cosId);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        if (req.getApi() == ApiType.Cosmetic_DETA) {
            detailResult = (CosmeticDetailResult) req.getData();
            cosmatic = detailResult.cosmatic;
            // Without a product entry nothing is drawn and the screen closes.
            if (cosmatic == null) {
                ToastUtil.show("该商品已下架");
                finish();
                return;
            }
            // initCosView shows the product's lowest price, then initSkuView selects the first
            // spec, which replaces it with that spec's price.
            initCosView();
            initSkuView();
            initImages();
        } else if (req.getApi() == ApiType.ORDER_LIMITBUYNUM) {
            LimitBuyResult limitBuyResult = (LimitBuyResult) req.getData();
            // mayBuy 为 -1 时不限购，否则是还能买的件数。
            if (limitBuyResult.mayBuy == -1 || goodsCount <= limitBuyResult.mayBuy) {
                Intent intent = new Intent(mContext, PersonalAddressActivity.class);
                intent.putExtra("selectAddress", true);
                // Opens the address list in selection mode; the chosen address comes back through
                // onActivityResult.
                startActivityForResult(intent, REQUEST_ADDRESS);
            } else if (limitBuyResult.mayBuy <= 0) {
                ToastUtil.show("您已达到该商品的限购次数");
            } else {
                ToastUtil.show("该商品您最多还能购买" + limitBuyResult.mayBuy + "件");
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // The base class shows the error first; only a failed detail request closes the screen.
        super.onResponsedError(req);
        // 没有详情这一页就没有内容，关掉。
        if (req.getApi() == ApiType.Cosmetic_DETA) {
            finish();
        }
    }

    private void initCosView() {
        tvCosName.setText("【" + cosmatic.cName + "】");
        tvCosIntro.setText(cosmatic.intro);
        // mlowPrice is shown as the current price and lowPrice, struck through, as the old one.
        tvCosPrice.setText(CommonUtils.subDecimal("¥" + CommonUtils.getNoEmptyText(cosmatic.mlowPrice)));
        tvCosOldPrice.setText(CommonUtils.subDecimal("¥" + CommonUtils.getNoEmptyText(cosmatic.lowPrice)));
        tvEnrollNum.setText("已有" + CommonUtils.getCountText(cosmatic.enrollNum) + "人购买");
        if (TextUtils.isEmpty(cosmatic.offshelfTime)) {
            tvOffshelfTime.setVisibility(View.GONE);
        } else {
            tvOffshelfTime.setVisibility(View.VISIBLE);
            tvOffshelfTime.setText("下架时间：" + cosmatic.offshelfTime);
        }

        // The shared GoodsDetailActivity helper fills the banner from the carousel list and is
        // also given the product image.
        GoodsDetailActivity.showCarousel(mContext, banner, ivCosPic, detailResult.carouselImage, cosmatic.proImage);

        // Each present part is followed by a newline and trim drops the last one, e.g. only desc
        // "A" gives "A"; with all three empty the placeholder text shows.
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(cosmatic.desc)) {
            desc.append(cosmatic.desc).append("\n");
        }
        if (!TextUtils.isEmpty(cosmatic.desc2)) {
            desc.append(cosmatic.desc2).append("\n");
        }
        if (!TextUtils.isEmpty(cosmatic.remarks)) {
            desc.append("备注：").append(cosmatic.remarks);
        }
        tvCosDesc.setText(desc.length() == 0 ? "暂无商品详情" : desc.toString().trim());
    }

    /**
     * 规格：每个规格一个标签，点中的高亮；默认选中第一个。
     */
    private void initSkuView() {
        // Clearing all three lists lets this run again without leftover tags.
        cosItems.clear();
        skuViews.clear();
        flCosSku.removeAllViews();
        if (detailResult.cosItems != null) {
            cosItems.addAll(detailResult.cosItems);
        }
        if (cosItems.isEmpty()) {
            // With no specs a plain label replaces the tags, and the limit line falls back to the
            // product's limit when no spec is selected.
            flCosSku.addView(CommonUtils.getLabelNoBg(mContext, "暂无可选规格"), new ViewGroup.LayoutParams(-2, -2));
            showBuyLimit();
            return;
        }
        for (int i = 0; i < cosItems.size(); i++) {
            // final so that the click listener can capture this spec.
            final CosmeticDetailResult.CosChildBean child = cosItems.get(i);
            TextView skuView = GoodsDetailActivity.newSkuView(mContext, child.skuName, child.specification);
            skuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSku(child);
                }
            });
            skuViews.add(skuView);
            flCosSku.addView(skuView, new ViewGroup.LayoutParams(-2, -2));
        }
        // The first spec is selected by default, which also sets the price, the count and the
        // limit line.
        selectSku(cosItems.get(0));
    }

    private void selectSku(CosmeticDetailResult.CosChildBean child) {
        selectChild = child;
        for (int i = 0; i < skuViews.size(); i++) {
            // Specs are compared by reference, using the index pairing of the two lists.
            GoodsDetailActivity.markSku(mContext, skuViews.get(i), cosItems.get(i) == child);
        }
        // 换规格后数量从 1 重新算。
        goodsCount = 1;
        tvCosCount.setText(goodsCount + "");
        // The shown price becomes the selected spec's price.
        tvCosPrice.setText(CommonUtils.subDecimal("¥" + CommonUtils.getNoEmptyText(child.price)));
        showBuyLimit();
    }

    /**
     * 限购件数：选中规格的限购次数，没有时用商品的；0 为不限制。
     */
    private int getBuyLimit() {
        // The spec's limit wins when it parses above 0; otherwise the product's is used, e.g. spec
        // "0" and product "5" give 5, and 0 or less from both means no limit.
        int limit = selectChild == null ? 0 : CommonUtils.parseInt(selectChild.buyLimit);
        if (limit <= 0 && cosmatic != null) {
            limit = CommonUtils.parseInt(cosmatic.buyLimit);
        }
        return limit;
    }

    private void showBuyLimit() {
        int limit = getBuyLimit();
        // With no limit the text is emptied.
        tvBuyLimit.setText(limit > 0 ? "每人限购" + limit + "件" : "");
    }

    /**
     * 商品介绍的图片依次排在文字下面。
     */
    private void initImages() {
        llCosImages.removeAllViews();
        // image is added first and image2 after it, both below the description.
        GoodsDetailActivity.addImages(mContext, llCosImages, detailResult.image);
        GoodsDetailActivity.addImages(mContext, llCosImages, detailResult.image2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_count_minus:
                // The count never goes below 1.
                if (goodsCount > 1) {
                    goodsCount--;
                    tvCosCount.setText(goodsCount + "");
                }
                break;
            case R.id.tv_count_plus:
                int limit = getBuyLimit();
                // Example: with a limit of 2 and the count already at 2, plus shows the limit
                // toast and the count stays at 2.
                if (limit > 0 && goodsCount >= limit) {
                    ToastUtil.show("每人限购" + limit + "件");
                    return;
                }
                goodsCount++;
                tvCosCount.setText(goodsCount + "");
                break;
            case R.id.tv_buy:
                // Checks login, then that the detail has loaded, then that a spec is selected,
                // before asking the server for the remaining limit.
                if (!PDFConfig.getInstance().isLogin()) {
                    ToastUtil.show("请登录后再操作");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (cosmatic == null) {
                    return;
                }
                if (selectChild == null) {
                    ToastUtil.show("请选择规格");
                    return;
                }
                showLoadingDialog();
                // 订单类型 "2" 是美妆；答复在 ORDER_LIMITBUYNUM 里决定能否下单。
                ShoppingLogic.getInstance().limitBuyCount(this, PDFConfig.getInstance().getUserId(), selectChild.id, "2");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address page answers with the custom result code 200, not RESULT_OK, and puts the
        // address in "addressBean".
        if (requestCode == REQUEST_ADDRESS && resultCode == 200 && data != null) {
            AddressListResult.AddressBean addressBean = (AddressListResult.AddressBean) data.getSerializableExtra("addressBean");
            // The product goes to the order page as a one-item list, together with the chosen
            // spec, the count and the address.
            ArrayList<CosmeticDetailResult.CosEntity> selectProject = new ArrayList<>();
            selectProject.add(cosmatic);
            Intent intent = new Intent(mContext, MakeCosOrderActivity.class);
            intent.putExtra("selectProject", selectProject);
            intent.putExtra("selectChild", selectChild);
            intent.putExtra("goodsCount", goodsCount);
            intent.putExtra("addressBean", addressBean);
            startActivity(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Rotation stops while the screen is not visible; onResume may start it again.
        banner.stopTurning();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rotation only makes sense with more than one image, and the isTurning check avoids
        // starting it twice; it turns every 3 seconds.
        if (detailResult != null && detailResult.carouselImage != null && detailResult.carouselImage.size() > 1
                && !banner.isTurning()) {
            banner.startTurning(3000L);
        }
    }

    @Override
    protected void onPause() {
        // Records the page end for behaviour stats with the product id.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), cosId, "", true);
        super.onPause();
    }
}
