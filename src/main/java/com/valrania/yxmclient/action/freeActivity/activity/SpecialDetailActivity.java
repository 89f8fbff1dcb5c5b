/*
 * Shows the detail page of a free or special-offer product as one mixed list, and handles
 * commenting, replying and applying from a two-state bottom bar. Page 1 is requested from
 * FreeLogic, and the result arrives in onResponsed, where dealData rebuilds freedata as banner,
 * detail and rule rows, then winners, related goods and comments. Later pages only add comments.
 * The page counter goes up before each request and comes back down when the load fails or returns
 * nothing. Applying needs a login first, then a successful share that sets isShare, and only after
 * that an order: either a direct order, or one built from an address chosen in another screen.
 */
package com.valrania.yxmclient.action.freeActivity.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.BannerModelType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.CommentItemType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.CosmeticDetailType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.FreeDivisionItemType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.FreeItemType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.GoodsType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.ReletiveGoodsItemType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.RuleModelType;
import com.valrania.yxmclient.action.freeActivity.freeActivityType.WinnerItemType;
import com.valrania.yxmclient.action.freeActivity.logic.FreeLogic;
import com.valrania.yxmclient.action.freeActivity.model.BannerModel;
import com.valrania.yxmclient.action.freeActivity.model.CosmeticModel;
import com.valrania.yxmclient.action.freeActivity.model.FreeItemModel;
import com.valrania.yxmclient.action.freeActivity.model.RuleModel;
import com.valrania.yxmclient.action.home.adapter.MultiTypeAdapter;
import com.valrania.yxmclient.action.home.model.DivisionItemModel;
import com.valrania.yxmclient.action.personal.activity.OrderListActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAddressActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalBindPhoneActivity;
import com.valrania.yxmclient.action.personal.model.AddressListResult;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
import com.valrania.yxmclient.action.piyouhui.model.CommentResult;
import com.valrania.yxmclient.action.piyouhui.model.WriteBackResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets pull-to-refresh and load-more callbacks from stlRefresh, which initView registers it for.
 */
public class SpecialDetailActivity extends BaseAppCompatActivity implements OnRefreshListener,
        OnLoadMoreListener {
    @Bind(R.id.lay_title_left)
    RelativeLayout layTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.rv_home_list)
    RecyclerView rvHomeList;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_comment_submit)
    TextView tvCommentSubmit;
    @Bind(R.id.ll_comment_layout_input)
    LinearLayout llCommentLayoutInput;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.txt_pl)
    TextView txtPl;
    @Bind(R.id.txt_applysucces)
    TextView txtApplysucces;
    @Bind(R.id.lin_bottom_inputlay1)
    LinearLayout linBottomInputlay1;
    @Bind(R.id.lin_bottom_inputlay2)
    LinearLayout linBottomInputlay2;
    @Bind(R.id.img_back)
    ImageView imgBack;

    /**
     * The adapter holds this same list, so every change here has to be followed by a notify or
     * refresh call. Each element's class decides which row type draws it.
     */
    private List freedata = new ArrayList();
    private MultiTypeAdapter multiTypeAdapter;
    private String proId;
    /**
     * The value 2 chooses a plain goods detail row, comment category "2", the plastics share link
     * and a direct order. Any other value chooses the cosmetic row, category "1", the cosmetics
     * link and the address flow.
     */
    private int proType;
    private String commentName;
    private String commentId;
    /**
     * "1" posts a comment on the product itself. Any other value, set through showReplyLayout,
     * posts a reply to commentId instead.
     */
    private String commentType="1";
    private String receiverId;
    /**
     * One shared header instance, so onResponsed can use contains() to learn whether the comment
     * section already exists.
     */
    private DivisionItemModel plDivision;
    /**
     * A 1-based page number. onRefresh resets it to 1 and onLoadMore raises it before requesting;
     * a failed or empty later page lowers it again.
     */
    private int page = 1;
    /**
     * The comment row being replied to. When the reply succeeds, the new write-back is attached to
     * this row.
     */
    private FreeGoodsDetailResult.CommentsBean comments;
    private FreeGoodsDetailResult.GoodsBean goodsBean;
    /**
     * Lives only in this instance and turns true only in the share listener's onResult. It decides
     * whether the apply button shares or orders.
     */
    private boolean isShare = false;
    private CommentItemType freeCommentType;
    private boolean isToPosition;


    @Override
    protected int getLayout() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Views must be bound before initView uses them. The adapter must exist before
        // getDataFromServer can get an answer back.
        ButterKnife.bind(this);
        proId = getIntent().getStringExtra("proId");
        proType = getIntent().getIntExtra("proType", 0);
        // Defaults to false when the intent has no such extra.
        plDivision = new DivisionItemModel("hotcomment");
        // When true, the list jumps to row 4 after each page-1 load.
        isToPosition=getIntent().getBooleanExtra("toPosition",false);
        initView();
        getDataFromServer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive full-screen flags exist from API 19 on. They are set again each time the
        // window gets focus back, because losing focus can clear them.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Makes the decor view's background transparent, so content laid out under the hidden
            // bars shows through.
            decorView.getBackground().setAlpha(0);

        }
    }

    /**
     * Refresh and load-more both come here and differ only in the page value they send. The answer
     * comes back through onResponsed or onResponsedError.
     */
    private void getDataFromServer() {
        showLoadingDialog();
        FreeLogic.getInstance().getFreeGoodsDetail(this, proId, page + "", proType);
    }

    private void initView() {
        ivTitleRight.setVisibility(View.INVISIBLE);
        tvTitle.setText("特价优惠");
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // Each addType links a model class to its row type. A class added to freedata without
        // being registered here has no row type to draw it.
        multiTypeAdapter = new MultiTypeAdapter(freedata);
        multiTypeAdapter.addType(FreeGoodsDetailResult.GoodsBean.class, new GoodsType(mContext));
        multiTypeAdapter.addType(DivisionItemModel.class, new FreeDivisionItemType(mContext));
        multiTypeAdapter.addType(FreeGoodsDetailResult.WinnersBean.class,
                new WinnerItemType(mContext));
        multiTypeAdapter.addType(FreeGoodsDetailResult.ReletivegoodsBean.class, new
                ReletiveGoodsItemType(mContext));
        multiTypeAdapter.addType(CosmeticModel.class, new CosmeticDetailType(mContext));
        freeCommentType=new CommentItemType(mContext);
        multiTypeAdapter.addType(FreeGoodsDetailResult.CommentsBean.class, freeCommentType);
        multiTypeAdapter.addType(BannerModel.class, new BannerModelType(mContext));
        multiTypeAdapter.addType(RuleModel.class, new RuleModelType(mContext));
        multiTypeAdapter.addType(FreeItemModel.class, new FreeItemType(mContext));
        rvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells the RecyclerView that changes to the adapter's content do not change its own size,
        // so it can skip a layout pass on inserts and removals.
        rvHomeList.setHasFixedSize(true);
        rvHomeList.setAdapter(multiTypeAdapter);
        txtApplysucces.setText("点击申请");

    }

    //回复评论事件
    public void showReplyLayout(String name, String id, String type, String receiverid, FreeGoodsDetailResult
            .CommentsBean
            comment) {
        // Stores who and what is being replied to, and puts that name in the input hint. If the
        // input bar is GONE, doComment slides it in.
        commentName = name;
        commentId = id;
        commentType = type;
        receiverId = receiverid;
        etComment.setHint("回复 " + name);
        CommonUtils.showSoftInput(this, etComment);
        if (linBottomInputlay2.getVisibility() == View.GONE) {
            doComment();
        }
        // Saved as the reply target; the FREEACT_WRITEBACK branch looks it up in freedata.
        comments = comment;
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both the refresh and load-more spinners before any branch runs, whatever kind of
        // request it was.
        onCompet();
        if (req.getApi() == ApiType.FREE_ACTDETAIL) {
            dealData(req, proType);
        } else if (req.getApi() == ApiType.FREEACT_ADDCOMMENT) {
            etComment.setText("");
            CommonUtils.hideSoftInput(this, etComment);
            CommentResult commentResult = (CommentResult) req.getData();
            if (commentResult != null) {
                // The new row is built from the server id and the user data held locally, so the
                // page does not reload.
                FreeGoodsDetailResult.CommentsBean comments = new FreeGoodsDetailResult
                        .CommentsBean();
                comments.commentContent = commentResult.data.commentContent;
                comments.cnickName = PDFConfig.getInstance().getUserInfo().nickName;
                comments.headImage = PDFConfig.getInstance().getUserInfo().headImage;
                comments.commemtTime = TimeUtil.currentLocalTimeString();
                comments.cuserId = PDFConfig.getInstance().getUserId();
                comments.commentId = commentResult.data.id + "";
                // Example: with 10 rows and no comment header yet, start is 10, the header and the
                // comment are added, the size becomes 12, and 2 rows are reported inserted at 10.
                // If the header already exists, only 1 row is inserted.
                int start = freedata.size();
                if(!freedata.contains(plDivision)){
                    freedata.add(plDivision);
                }
                freedata.add(comments);
                multiTypeAdapter.notifyItemRangeInserted(start, freedata.size() - start);
            }
        } else if (req.getApi() == ApiType.FREEACT_WRITEBACK) {
            etComment.setText("");
            CommonUtils.hideSoftInput(this, etComment);
            WriteBackResult writeBackResult = (WriteBackResult) req.getData();
            if (writeBackResult != null) {
                AddDiaryCommentResult.WriteBackBean backBean = new
                        AddDiaryCommentResult.WriteBackBean();
                backBean.wbcontent = writeBackResult.data.content;
                backBean.wbNickname = PDFConfig.getInstance().getUserInfo().nickName;
                backBean.writebackTime = TimeUtil.currentLocalTimeString();
                backBean.wbuserId = PDFConfig.getInstance().getUserId();
                backBean.writebackId = writeBackResult.data.id;
                // Looks for the comments field (set by showReplyLayout) in freedata; indexOf
                // matches with equals, and the write-back is added to that row's list in place.
                int index = freedata.indexOf(comments);
                if (index >= 0) {
                    if (((FreeGoodsDetailResult.CommentsBean) freedata.get(index)).writebacks ==
                            null) {
                        ((FreeGoodsDetailResult.CommentsBean) freedata.get(index)).writebacks =
                                new ArrayList<>();
                    }
                    ((FreeGoodsDetailResult.CommentsBean) freedata.get(index)).writebacks.add
                            (backBean);
                    // Redraws only the one comment row, which now holds one more nested
                    // write-back.
                    multiTypeAdapter.notifyItemChanged(index);
                }
            }
        } else if (req.getApi() == ApiType.FREE_COSMETIC) {
            dealData(req, proType);
        } else if (req.getApi() == ApiType.FREEACT_SECKILLCOS) {
            //免费美妆申请成功
            ToastUtil.show("免费美妆申请成功啦~");
            // Disables the apply button, so the application cannot be sent a second time.
            setSuccessFalse("申请成功");
        }

    }

    @Override
    protected void onResponsedError(GoRequest req) {
        onCompet();
        // Only list loads beyond page 1 are rolled back, so the next load-more asks for the same
        // page again. Example: page 3 fails and page goes back to 2, and the next onLoadMore
        // requests 3 again.
        if ((req.getApi() == ApiType.FREE_ACTDETAIL || req.getApi() == ApiType.FREE_COSMETIC)
                && page > 1) {
            page--;
        }
        if (req.getApi() == ApiType.FREEACT_SECKILLCOS) {
            // When getData() returns null, reading the message throws a NullPointerException, and
            // the catch shows the sold-out state. A message other than "repeat seckill" shows
            // nothing.
            try {
                if ("repeat seckill".equals(req.getData().getMessage())) {
                    ToastUtil.show("您已获奖哦~");
                    setSuccessFalse("已申请");
                }
            } catch (Exception e) {
                ToastUtil.show("已被抢购一空啦~");
                setSuccessFalse("已抢完");
            }
        }
    }

    /**
     * The proType parameter hides the field of the same name; the only caller passes that field.
     */
    private void dealData(GoRequest req, int proType) {
        // Taken before an empty later page rolls page back.
        boolean firstPage = page == 1;
        FreeGoodsDetailResult freeGoodsDetailResult = (FreeGoodsDetailResult) req
                .getData();
        if (freeGoodsDetailResult != null) {
            if (page == 1) {
                // Page 1 replaces all rows, including comments added earlier on this screen.
                freedata.clear();
                goodsBean = freeGoodsDetailResult.goods;
                if (freeGoodsDetailResult.goods != null) {
                    // The status checks are not exclusive. When "1".equals(ifenroll) is also true,
                    // its call runs last and its label is the one left on the button.
                    if (freeGoodsDetailResult.goods.status.equals("已结束")) {
                        setSuccessFalse("活动已结束");
                    } else if("未开始".equals(freeGoodsDetailResult.goods.status)){
                        setSuccessFalse("活动未开始");
                    }
                    if("1".equals(freeGoodsDetailResult.ifenroll)){
                        setSuccessFalse("已报名成功");
                    }
                    // Banner, detail and rule rows come first whenever goods is present; the
                    // positions that the scroll below relies on depend on this.
                    freedata.add(new BannerModel(freeGoodsDetailResult.goods));
                    if (proType == 2) {
                        freedata.add(freeGoodsDetailResult.goods);//产品详情
                    } else {
                        freedata.add(new CosmeticModel(freeGoodsDetailResult.goods));
                    }
                    freedata.add(new RuleModel(freeGoodsDetailResult.goods, proType));
                }
                if (freeGoodsDetailResult.winners != null && freeGoodsDetailResult.winners.size
                        () > 0) {
                    // A winners section is its own header, then every winner, then one
                    // FreeItemModel row with the type and id.
                    freedata.add(new DivisionItemModel("winners"));
                    freedata.addAll(freeGoodsDetailResult.winners);
                    freedata.add(new FreeItemModel(proType + "", proId));
                }
                if (freeGoodsDetailResult.reletivegoods != null && freeGoodsDetailResult
                        .reletivegoods
                        .size() > 0) {
                    freedata.add(new DivisionItemModel("reletivegoods"));
                    freedata.addAll(freeGoodsDetailResult.reletivegoods);
                }
                if (freeGoodsDetailResult.comments != null && freeGoodsDetailResult
                        .comments.size
                        () > 0) {
                    // Uses the shared instance, so a comment posted later does not add a second
                    // header.
                    freedata.add(plDivision);
                    freedata.addAll(freeGoodsDetailResult.comments);
                }
            } else {
                // An empty later page shows the no-more toast and rolls page back.
                if (freeGoodsDetailResult.comments.size() > 0) {
                    freedata.addAll(freeGoodsDetailResult.comments);
                } else {
                    page--;
                    ToastUtil.show("已经没有更多了");
                }
            }
            // Gives the adapter the same list again, so it redraws after either a rebuild or an
            // append.
            multiTypeAdapter.refreshData(freedata);

        } else {
            // A null result leaves page as it is. Only the message depends on whether this was the
            // first page.
            if (page == 1) {
                ToastUtil.show("还没有活动哦");
            } else {
                ToastUtil.show("没有更多活动了");
            }
        }
        if(isToPosition && firstPage){
            // With goods present, rows 0 to 2 are banner, detail and rule, row 3 is the first
            // section header, and row 4 is the first item under it. This runs after each page-1
            // load only.
            rvHomeList.scrollToPosition(4);
        }
    }

    /**
     * One handler for the five bound clickable views. Back (img_back) only slides the input bar
     * away, while the title's left area closes the screen.
     */
    @OnClick({R.id.img_back, R.id.lay_title_left, R.id.txt_applysucces, R.id.txt_pl, R.id
            .tv_comment_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                doBack();
                break;
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_comment_submit:
                //走评论接口
                if (PDFConfig.getInstance().isLogin()) {
                    String comment = etComment.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        ToastUtil.show("评论不能为空哦");
                        return;
                    }
                    showLoadingDialog();
                    // A top-level comment carries the category "2" or "1" taken from proType. A
                    // reply goes to commentId, and the stored name is put in front of the text.
                    if ("1".equals(commentType)) {
                        if (proType == 2) {
                            FreeLogic.getInstance().addGoodsComment(this, PDFConfig.getInstance
                                            ().getUserId(), "2",
                                    proId, comment);
                        } else {
                            FreeLogic.getInstance().addGoodsComment(this, PDFConfig.getInstance
                                            ().getUserId(), "1",
                                    proId, comment);
                        }
                    } else {
                        FreeLogic.getInstance().addGoodsWriteBack(this, PDFConfig.getInstance
                                ().getUserId
                                ()
                                , commentId, "回复 " + commentName + "：" + comment, receiverId);
                    }

                } else {
                    Intent lintent = new Intent(mContext, LoginActivity.class);
                    startActivity(lintent);
                }
                break;
            case R.id.txt_applysucces:
                // Applying has two stages. Until a share succeeds, the button shares. After that
                // it orders: proType 2 orders at once, and any other type first opens an address
                // picker with request code 2.
                if (PDFConfig.getInstance().isLogin()){
                    if (isShare) {
                        if (proType == 2) {
                            showLoadingDialog();
                            // The result comes to this inline callback and not to onResponsed.
                            // "repeat seckill" opens the order list as though the order had just
                            // succeeded, "enrollNum is encough" marks the item sold out, and any
                            // other failure only closes the dialog.
                            FreeLogic.getInstance().createOrder(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    dismissLoadingDialog();
                                    if (req.isSuccess()) {
                                        ToastUtil.show("报名成功");
                                        Intent titent = new Intent(mContext,
                                                OrderListActivity.class);
                                        startActivity(titent);
                                    } else {
                                        String msg = req.getData() != null ? req.getData()
                                                .getMessage() : null;
                                        if ("repeat seckill".equals(msg)) {//已经报名成功过
                                            Intent titent = new Intent(mContext,
                                                    OrderListActivity.class);
                                            startActivity(titent);
                                        } else if ("enrollNum is encough".equals(msg)) {
                                            ToastUtil.show("已经被抢购完了");
                                            setSuccessFalse("已抢完");
                                        }
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), proId, PDFConfig
                                    .getInstance
                                            ()
                                    .getUserInfo().phoneNum);
                        } else {
                            //申请收货地址跳转填写地址页面并且提交信息
                            Intent intent = new Intent(mContext, PersonalAddressActivity
                                    .class);
                            intent.putExtra("selectAddress", true);
                            startActivityForResult(intent, 2);
                        }
                    } else {
                        // goodsBean is null when page 1 had no goods, or before page 1 has loaded.
                        if (goodsBean == null) {
                            ToastUtil.show("该免费活动已下架~");
                            return;
                        }
                        //发起分享
                        if (proType == 2) {//两种类型的分享链接不同
                            // The plastics share needs a bound phone number. Otherwise the bind
                            // screen opens with request code 1, and onActivityResult starts the
                            // same share when it returns RESULT_OK.
                            if (CommonUtils.isPhoneNum(PDFConfig.getInstance().getUserInfo()
                                    .phoneNum)) {
                                ShareUtils.initShareData(this, goodsBean.proName, goodsBean
                                                .proIntro,
                                        goodsBean.image.get(0),
                                        "https://admin.shop.example/index.php?r=shareplastics/detail&gid=" +
                                                goodsBean.id,
                                        umShareListener);
                            } else {
                                ToastUtil.show("您还没绑定电话号码,请先绑定电话号码");
                                Intent intent = new Intent(mContext, PersonalBindPhoneActivity
                                        .class);
                                intent.putExtra("freetype", 1);
                                startActivityForResult(intent, 1);
                            }
                        } else {
                            ShareUtils.initShareData(this, goodsBean.proName, goodsBean
                                            .proIntro,
                                    goodsBean.image.get(0),
                                    "https://admin.shop.example/index.php?r=sharecosmetics/detail&id=" +
                                            goodsBean.id,
                                    umShareListener);
                        }
                    }
                }else{
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.txt_pl:
                commentType = "1";
                doComment();
                break;
        }
    }

    @Override
    protected void onPause() {
        // Reports the page end to the behaviour stats with this class's simple name and the
        // product id.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), proId, "", true);
        super.onPause();
    }

    //分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtil.show("开始分享...");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            txtApplysucces.setText("申请成功请点击");
            ToastUtil.show("分享成功~");
            isShare = true;
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show("分享取消了...");
        }
    };

    private void doBack() {
        // With RELATIVE_TO_PARENT, -1 is one parent width to the left. This slide runs from the
        // left edge to its place, while the hide slide moves one parent width to the right.
        final TranslateAnimation animationvisible1 = new TranslateAnimation(Animation
                .RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0, Animation
                .RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        final TranslateAnimation animationhide1 = new TranslateAnimation(Animation
                .RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT,
                0, Animation.RELATIVE_TO_PARENT, 0);
        animationhide1.setDuration(400);
        animationvisible1.setDuration(400);
        linBottomInputlay2.startAnimation(animationhide1);
        animationhide1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The plain bar is made visible as the input bar starts sliding out, and the input
                // bar is set to GONE only at the end. Both bars can be seen while the 400 ms slide
                // runs.
                linBottomInputlay1.setVisibility(View.VISIBLE);
                linBottomInputlay1.startAnimation(animationvisible1);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // showReplyLayout checks for this GONE state to decide whether the input bar has
                // to slide back in.
                linBottomInputlay2.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The mirror of doBack: the plain bar slides one parent width to the left, and the input bar
     * comes in from the right.
     */
    private void doComment() {
        final TranslateAnimation animationvisible = new TranslateAnimation(Animation
                .RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation
                .RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        final TranslateAnimation animationhide = new TranslateAnimation(Animation
                .RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT,
                0, Animation.RELATIVE_TO_PARENT, 0);
        animationhide.setDuration(400);
        animationvisible.setDuration(400);
        linBottomInputlay1.startAnimation(animationhide);
        animationhide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                linBottomInputlay2.setVisibility(View.VISIBLE);
                linBottomInputlay2.startAnimation(animationvisible);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                linBottomInputlay1.setVisibility(View.GONE);
            }
        });
    }

    private void onCompet() {
        // The null check matters because a response can come in after onDestroy has unbound the
        // views.
        if (stlRefresh != null) {
            stlRefresh.setRefreshing(false);
            stlRefresh.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes dealData clear and rebuild the whole list, not add to it.
        page = 1;
        getDataFromServer();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, because getDataFromServer sends the current page. Failure or
        // an empty page lowers it again.
        page++;
        getDataFromServer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds after the base class has torn down. Any callback that comes later sees null view
        // fields.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 returns from the phone-binding screen; the share runs only on RESULT_OK.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                //绑定成功，自动发起分享
                ShareUtils.initShareData(this, goodsBean.proName, goodsBean.proIntro, goodsBean
                        .image.get
                                (0),
                        "https://admin.shop.example/index.php?r=shareplastics/detail&gid=" + goodsBean.id,
                        umShareListener);
            }
        } else if (requestCode == 2) {
            // The address picker reports a choice with result code 200, not RESULT_OK, so other
            // codes do nothing. The order is then made with the chosen consignee, phone and
            // address.
            if (resultCode == 200) {
                AddressListResult.AddressBean addressBean = (AddressListResult.AddressBean) data
                        .getSerializableExtra("addressBean");
                showLoadingDialog();
                FreeLogic.getInstance().createCosOrder(this, addressBean
                        .consignee, addressBean
                        .phone, addressBean.address, proId);
            }
        }
        // Every result is also passed to the share SDK, whatever the request code, so it can
        // finish any share flow it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void deleteComment(FreeGoodsDetailResult.CommentsBean comment) {
        // The index is taken before the removal, so the adapter is told which position the row
        // held.
        int index=freedata.indexOf(comment);
        freedata.remove(comment);
        multiTypeAdapter.notifyItemRemoved(index);
    }

    /**
     * Shows the given status text and the ended background on the apply button, and disables it,
     * so later taps do nothing.
     */
    public void setSuccessFalse(String status){
        txtApplysucces.setText(status);
        txtApplysucces.setBackgroundResource(R.drawable.icon_freeend);
        txtApplysucces.setEnabled(false);
    }
}
