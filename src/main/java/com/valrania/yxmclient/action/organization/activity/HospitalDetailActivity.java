/*
 * Shows one hospital's detail page, built from a single detail request: header info and scores, an
 * image banner or single image, a doctor team pager, up to three group-buy items and follow
 * controls. OnActCreate binds the views and calls getHospitalDetailData, which picks one of two
 * endpoints based on the comeType extra. The reply arrives in onResponsed, which stores hosUserId,
 * chatId, telphone and hospital before building each section; taps that read those fields depend
 * on that reply. The status field holds the follow state ("1" not followed, "0" followed). onClick
 * flips it before setAttenModify sends it, onResponsed reads it to pick the icon, and
 * onResponsedError flips it back. onResume and onStop start and stop the banner's turning.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.home.model.BannerBean;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.organization.adapter.TeamAdapter;
import com.valrania.yxmclient.action.organization.logic.OrganizationLogic;
import com.valrania.yxmclient.action.organization.model.HospitalDetailResult;
import com.valrania.yxmclient.action.personal.activity.FansActivity;
import com.valrania.yxmclient.action.personal.activity.PersonalAttentionActivity;
import com.valrania.yxmclient.action.personal.activity.ZhuyeWoActivity;
import com.valrania.yxmclient.action.piyouhui.activity.DiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.SimpleRatingBar;
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.banner.CBViewHolderCreator;
import com.valrania.yxmclient.view.banner.ConvenientBanner;
import com.valrania.yxmclient.view.banner.DefaultTransformer;
import com.valrania.yxmclient.view.banner.HolderView;
import com.valrania.yxmclient.view.banner.OnBannerItemClickListener;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 医院详情页面
 */
public class HospitalDetailActivity extends BaseAppCompatActivity implements OnBannerItemClickListener {
    @Bind(R.id.lay_title_left)
    RelativeLayout back;//返回
    @Bind(R.id.tv_title)
    TextView tvTitle; //标题
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.ll_call_phone)
    LinearLayout callPhone;//点击拨打电话
    @Bind(R.id.vp_team)
    ViewPager mTeamViewPager;
    @Bind(R.id.ll_hospital_zizhi)
    LinearLayout hospitalZizhi;
    @Bind(R.id.iv_left_bt)
    ImageView leftBt;
    @Bind(R.id.iv_right_bt)
    ImageView rightBt;
    @Bind(R.id.now_page)
    TextView tvNowPage;
    @Bind(R.id.total_page)
    TextView totalPage;
    @Bind(R.id.banner1)
    ConvenientBanner banner;
    @Bind(R.id.hos_icon)//医院头像
    ImageView hosIcon;
    @Bind(R.id.hos_name)//医院名称
    TextView hosName;
    @Bind(R.id.tv_renzheng_doctor)//后缀：名认证医生
    TextView renzhengDoctor;
    @Bind(R.id.hosp_star)//评分星级
    SimpleRatingBar hosStar;
    @Bind(R.id.hos_score)//评分值
    TextView hosScore;
    @Bind(R.id.hos_service_score)//服务评分
    TextView hosServiceScore;
    @Bind(R.id.hos_environment_score)//环境评分
    TextView hosEnScore;
    @Bind(R.id.hos_address)//医院地址
    TextView hosAddress;
    @Bind(R.id.tuangou_container)//项目列表容器
    LinearLayout tuangouContainer;
    @Bind(R.id.ll_more_goods)//更多项目
    LinearLayout moreGoods;
    @Bind(R.id.rl_team)
    RelativeLayout rlTeam;
    @Bind(R.id.one_hos_img)//当只有一张医院图片的时候显示
    ImageView oneHosImg;
    @Bind(R.id.hos_level)//医院等级
    TextView hosLevel;
    @Bind(R.id.ll_chat)//发起对话
    LinearLayout chat;
    @Bind(R.id.atten_num)//关注医院人数
    TextView attenNum;
    @Bind(R.id.fun_num)//粉丝数量
    TextView funNum;
    @Bind(R.id.num1)//资讯
    TextView num1;
    @Bind(R.id.num2)//美颜记
    TextView num2;
    @Bind(R.id.num3)//帖子
    TextView num3;
    @Bind(R.id.hosp_atten)//关注医院
    ImageView hospAtten;

    /**
     * hosId comes from the recordId extra and is sent with the detail request and passed to the
     * qualification, goods and share targets. hosUserId is the hospital's user id, used for
     * following and the count pages. chatId and telphone receive fallbacks in onResponsed when the
     * reply leaves them empty.
     */
    private String hosId, status, hosUserId, chatId, telphone, comeType;
    /**
     * Holds one inflated page per doctor and is rebuilt on every initTeamData call.
     */
    private List<View> teamDataList;
    private TeamAdapter teamAdapter;
    private String userId;
    /**
     * Nothing in this class reassigns type, so every follow request from this page sends the same
     * value.
     */
    private String type = "0";
    /**
     * Stays null until the first detail reply arrives. The share and chat taps read fields from
     * it.
     */
    private HospitalDetailResult.HospitalBean hospital;
    private HospitalDetailResult.AttentionBean attentionBean;


    @Override
    protected int getLayout() {
        return R.layout.activity_hospital_detail_new;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding must happen before any bound view is touched, tvTitle included.
        ButterKnife.bind(this);
        // Read once at creation, so the detail request keeps the user id from that moment.
        userId = PDFConfig.getInstance().getUserId();
        tvTitle.setText("医院详情");
        // Only starts the request. The page content stays as laid out until onResponsed fills it
        // in.
        getHospitalDetailData();
    }


    /**
     * 初始化关注、分享图标
     */
    private void initCollectIcon() {
        // When status is "1" (not followed) the add-follow icon is shown. Any other value, null
        // included, shows the followed icon. onResponsed sets status just before calling this
        // method.
        if ("1".equals(status)) {
            //未关注时显示+关注
            hospAtten.setImageResource(R.drawable.doc_add_atten);
        } else {
            hospAtten.setImageResource(R.drawable.doc_atten);
        }
        //分享
        ivTitleRight.setImageResource(R.drawable.iv_share);
    }

    /**
     * 获取数据
     */
    public void getHospitalDetailData() {
        // hosId and comeType are read fresh from the launching intent on every call, so a repeated
        // request uses the same extras.
        hosId = getIntent().getStringExtra("recordId");
        comeType = getIntent().getStringExtra("comeType");
        showLoadingDialog();
        //有comeType时使用另一个接口
        if (comeType == null || comeType.isEmpty()) {
            OrganizationLogic.getInstance().getHospitalDetail(this, userId, hosId);
        } else {
            OrganizationLogic.getInstance().getHospitalDetail2(this, userId, hosId);
        }

    }

    /**
     * 设置关注或取消关注
     */
    public void setAttenModify() {
        // Reads the user id at call time rather than the userId cached at creation. It sends
        // status, which onClick has already flipped to the wanted state: "0" to follow, "1" to
        // unfollow.
        showLoadingDialog();
        CycleLogic.getInstance().attenModify(this, PDFConfig.getInstance().getUserId(), status, type, hosUserId);
    }

    /**
     * 设置团队信息
     */
    private void initTeamData(final List<HospitalDetailResult.DoctorsBean> doctors) {
        teamDataList = new ArrayList<>();
        // An empty doctors list hides the whole team section and never sets a pager adapter, so
        // the arrow taps then act on an empty pager.
        if (doctors.size() == 0) {
            rlTeam.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < doctors.size(); i++) {
                final HospitalDetailResult.DoctorsBean doctor = doctors.get(i);
                // Each doctor gets its own page view, inflated with no parent; the adapter places
                // it in the pager later.
                View view = getLayoutInflater().inflate(R.layout.hospital_team_item, null);
                FrameLayout doctorIcon = (FrameLayout) view.findViewById(R.id.fl_doctor_icon);
                // doctor is a final per-iteration local, so each page's icon opens its own
                // doctor's detail screen, not the last one in the loop.
                doctorIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(HospitalDetailActivity.this, DoctorDetailActivity.class);
                        intent.putExtra("recordId", doctor.doctorId);
                        startActivity(intent);
                    }
                });
                ImageView docIcon = (ImageView) view.findViewById(R.id.iv_doctor_icon);
                GlideUtils.showIcon(this, doctor.docIcon, docIcon);
                TextView docName = (TextView) view.findViewById(R.id.tv_doc_name);
                docName.setText(doctor.docName);
                TextView docTitle = (TextView) view.findViewById(R.id.tv_doc_title);
                docTitle.setText(doctor.title);
                TextView docJobTime = (TextView) view.findViewById(R.id.tv_doctor_job_time);
                docJobTime.setVisibility(View.GONE);
                // The experience line stays hidden unless wYear is non-empty and not "0". For
                // example, "5" shows "从业5年".
                if (!TextUtils.isEmpty(doctor.wYear) && !"0".equals(doctor.wYear)) {
                    docJobTime.setVisibility(View.VISIBLE);
                    docJobTime.setText("从业" + doctor.wYear + "年");
                }
                LinearLayout docGoodAt = (LinearLayout) view.findViewById(R.id.ll_doc_good_at);

                //这里标签自适应
                if (doctor.tags.size() != 0) {
                    for (int j = 0; j < doctor.tags.size(); j++) {
                        TextView label = CommonUtils.getLabel(this, doctor.tags.get(j));
                        // The first tag keeps its default layout. Each later tag gets a 15-pixel
                        // left margin as a gap from the one before it.
                        if (j != 0) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(15, 0, 0, 0);
                            label.setLayoutParams(lp);
                        }
                        // A label is still created for a null tag, but only non-null tags are
                        // added to the row.
                        if (doctor.tags.get(j) != null) {
                            docGoodAt.addView(label);
                        }
                    }
                }
                teamDataList.add(view);
            }
            teamAdapter = new TeamAdapter(teamDataList);
            mTeamViewPager.setAdapter(teamAdapter);
            mTeamViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The last-page check runs before the first-page check. With a single doctor,
                    // position 0 therefore takes the end branch: the right arrow shows its end
                    // icon and the left arrow stays normal.
                    if (position == doctors.size() - 1) {
                        rightBt.setImageResource(R.drawable.fan_right_end);
                        leftBt.setImageResource(R.drawable.fan_left);
                    } else if (position == 0) {
                        leftBt.setImageResource(R.drawable.fan_left_end);
                        rightBt.setImageResource(R.drawable.fan_right);
                    } else {
                        rightBt.setImageResource(R.drawable.fan_right);
                        leftBt.setImageResource(R.drawable.fan_left);
                    }
                    // The page number shown is one-based, so position 2 shows "3". This matches
                    // totalPage, which initViews sets to the doctor count.
                    int i=position+1;
                    tvNowPage.setText(i+ "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 初始化view
     */
    private void initViews(HospitalDetailResult hospitalResult) {
        //设置团队页面医生个数
        totalPage.setText(hospitalResult.doctors.size() + "");
        // Every header field below reads from hospitalResult.hospital, which onResponsed has
        // already stored in the hospital field.
        HospitalDetailResult.HospitalBean hospitalInfo = hospitalResult.hospital;
        //设置医院logo
        GlideUtils.showHosLogo(this, hospitalInfo.logo, hosIcon);
        //设置医院名称
        hosName.setText(hospitalInfo.hospitalName);
        //，x名认证医生
        renzhengDoctor.setText(hospitalResult.doctorNum + "名认证医生");
        //设置医院评分
        hosScore.setText(hospitalInfo.score);
        //设置环境评分
        hosEnScore.setText("环境：" + hospitalInfo.infraScore);
        //设置服务评分
        hosServiceScore.setText("服务：" + hospitalInfo.serviceScore);
        //设置医院地址
        hosAddress.setText(hospitalInfo.address);
        //设置医院星级
        hosStar.setRating(Math.round(CommonUtils.parseFloat(hospitalInfo.score)) / 2f);
        //设置医院资质
        hosLevel.setText(hospitalInfo.qualification);
        //设置资讯、粉丝数量
        if (attentionBean != null) {
            // attentionBean must be assigned before initViews runs, and onResponsed does this.
            // When it is null, the five count labels keep their layout text.
            attenNum.setText("关注 " + attentionBean.attentionNum);
            funNum.setText("粉丝 " + attentionBean.fanNum);
            num1.setText(attentionBean.inforNum + " 资讯");
            num2.setText(attentionBean.diaryNum + " 美颜记");
            num3.setText(attentionBean.moodNum + " 帖子");
        }
    }


    /**
     * 设置banner
     */
    private void initBanner(ConvenientBanner convenientBanner, List<BannerBean> imageList) {
        // Sets up paging with a fresh HolderView per page, the default transformer and two
        // indicator drawables (normal and focused), aligned right. Item taps go to
        // onBannerItemClick, which is empty here.
        convenientBanner.setPages(new CBViewHolderCreator<HolderView>() {
            @Override
            public HolderView createHolder() {
                return new HolderView();
            }
        }, imageList)
                .setPageTransformer(new DefaultTransformer())
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this);
    }

    /**
     * 设置案例
     */
    private void initCaseView(List<DiaryBean> diarys) {
        // Shows at most three cases: length is min(size, 3), so 5 diaries give 3 items and 2
        // diaries give 2.
        int length = 0;
        if (diarys.size() > 3) {
            length = 3;
        } else {
            length = diarys.size();
        }
        for (int i = 0; i < length; i++) {
            final DiaryBean diary = diarys.get(i);
            View diaryTtem = View.inflate(mContext, R.layout.diary_item, null);
            diaryTtem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DiaryDetailActivity.class);
                    intent.putExtra("diaryId", diary.diaryId);
                    startActivity(intent);
                }
            });
            ImageView userIcon = (ImageView) diaryTtem.findViewById(R.id.diary_icon);
            GlideUtils.showIcon(this, diary.headImage, userIcon);
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HospitalDetailActivity.this, ZhuyeWoActivity.class);
                    intent.putExtra("userId", diary.userId);
                    startActivity(intent);
                }
            });
            TextView nikeName = (TextView) diaryTtem.findViewById(R.id.diary_name);
            nikeName.setText(diary.nickName);
            final TextView atten = (TextView) diaryTtem.findViewById(R.id.diary_atten);
            // "0" shows the follow prompt; any other value, including null, shows the followed
            // text.
            atten.setText("0".equals(diary.attention) ? "+关注" : "已关注");
            atten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PDFConfig.getInstance().isLogin()) {
                        ToastUtil.show("请登录后再操作");
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // A non-empty, non-"0" attention value means the diary author is already
                        // followed, so "1" is sent to unfollow. Otherwise "0" is sent to follow.
                        if (!TextUtils.isEmpty(diary.attention) && !diary.attention.equals("0")) {
                            CycleLogic.getInstance().attenModify(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("取消关注成功");
                                        atten.setText("+ 关注");
                                        // The local diary.attention is updated only on success, so
                                        // the next tap on this label takes the opposite branch.
                                        diary.attention = "0";
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), "1", "0", diary.userId);
                        } else {
                            CycleLogic.getInstance().attenModify(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("关注成功");
                                        atten.setText("已关注");
                                        diary.attention = "1";
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), "0", "0", diary.userId);
                        }
                    }
                }
            });
            final SquareImageView beforePhoto = (SquareImageView) diaryTtem.findViewById(R.id.iv_before_photo);
            GlideUtils.showCommImage(this, diary.preimage1, beforePhoto);
            beforePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser = new ImageBrowser(mContext);
                    // Both photo taps open the same two-image list. The before photo starts at
                    // index 0 and the after photo at index 1, so the user can swipe between them.
                    imageBrowser.setImageList(Arrays.asList(diary.preimage1, diary.postimage1), 0, beforePhoto.getInfo());
                    imageBrowser.show();
                }
            });
            final SquareImageView afterPhoto = (SquareImageView) diaryTtem.findViewById(R.id.iv_after_photo);
            afterPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser = new ImageBrowser(mContext);
                    imageBrowser.setImageList(Arrays.asList(diary.preimage1, diary.postimage1), 1, afterPhoto.getInfo());
                    imageBrowser.show();
                }
            });
            GlideUtils.showCommImage(this, diary.postimage1, afterPhoto);
            TextView content = (TextView) diaryTtem.findViewById(R.id.diary_content);
            content.setText(diary.content);
            final BGAFlowLayout diaryTags = (BGAFlowLayout) diaryTtem.findViewById(R.id.fl_diary_tag);
            // Tags are cleared before being added, so a reused layout never shows duplicates.
            diaryTags.removeAllViews();
            for (int j = 0; j < diary.tag.size(); j++) {
                String strTag = diary.tag.get(j);
                diaryTags.addView(CommonUtils.getLabelNoBg(this, strTag), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            TextView lookCount = (TextView) diaryTtem.findViewById(R.id.diary_look_count);
            lookCount.setText(diary.browserNum);
            TextView comentCount = (TextView) diaryTtem.findViewById(R.id.comment_count);
            comentCount.setText(diary.commentNum);
            final TextView priseCount = (TextView) diaryTtem.findViewById(R.id.diary_praise_count);
            priseCount.setText(diary.praiseNum);
            final ImageView praise_status = (ImageView) diaryTtem.findViewById(R.id.praise_status);
            if (TextUtils.isEmpty(diary.praise) || diary.praise.equals("0")) {
                praise_status.setImageResource(R.drawable.iv_show_unpraise);
            } else {
                praise_status.setImageResource(R.drawable.iv_show_praise);
            }
            LinearLayout praiseLayout = (LinearLayout) diaryTtem.findViewById(R.id.praise_layout);
            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(diary.praise) || diary.praise.equals("0")) {
                        CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("点赞成功啦");
                                    praise_status.setImageResource(R.drawable.iv_show_praise);
                                    // The displayed count is computed from diary.praiseNum, so
                                    // "12" becomes "13". praiseNum must be integer text, or
                                    // Integer.parseInt throws NumberFormatException.
                                    priseCount.setText(Integer.parseInt(diary.praiseNum) + 1 + "");
                                } else {
                                    ToastUtil.show("已经赞过啦");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), diary.diaryId);
                    } else {
                        ToastUtil.show("已经赞过啦");
                    }
                }
            });
        }
    }


    /**
     * 设置团购部分
     */
    private void initTuanView(List<GoodsBean> goods) {
        int length = 0;
        // Like the case list, this caps at three items: length is min(size, 3).
        if (goods.size() <= 3) {
            length = goods.size();
        } else {
            length = 3;
        }
        for (int i = 0; i < length; i++) {
            final GoodsBean good = goods.get(i);
            View tuanGouView = View.inflate(mContext, R.layout.item_project, null);
            ImageView goodIcon = (ImageView) tuanGouView.findViewById(R.id.iv_project_pic);
            GlideUtils.showCommImage(this, good.proImage, goodIcon);
            TextView projectName = (TextView) tuanGouView.findViewById(R.id.tv_project_name);
            projectName.setText("【" + good.proName + "】" + good.proIntro);
            TextView projectDoctor = (TextView) tuanGouView.findViewById(R.id.tv_project_doctor);
            // With no hospital name the line is empty. With a name but no doctor it shows the
            // hospital name alone. With both it shows "docName，hospitalName".
            projectDoctor.setText(TextUtils.isEmpty(good.hospitalName) ? "" : TextUtils.isEmpty(good.docName) ? good.hospitalName : good.docName + "，" + good.hospitalName);
            TextView projectMoney = (TextView) tuanGouView.findViewById(R.id.tv_project_money);
            projectMoney.setText(good.mlowPrice);
            TextView projectOldMoney = (TextView) tuanGouView.findViewById(R.id.tv_project_old_money);
            projectOldMoney.setText(good.lowPrice);
            TextView buyCount = (TextView) tuanGouView.findViewById(R.id.tv_appointment_count);
            buyCount.setText("已抢购" + good.reserveNum + "件");
            tuanGouView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", good.proId);
                    startActivity(intent);
                }
            });
            // Items are appended to the container in list order.
            tuangouContainer.addView(tuanGouView);
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Both detail endpoints return the same result type and share this handling.
        if (req.getApi() == ApiType.HOSPITAL_DATA_NEW || req.getApi() == ApiType.HOSPITAL_DATA_NEW2) {
            HospitalDetailResult hospitalResult = (HospitalDetailResult) req.getData();
            if (hospitalResult != null) {
                // An empty hospitalChatId falls back to a fixed chat id, and the ll_chat branch
                // gives that id a fixed avatar and nickname.
                chatId = TextUtils.isEmpty(hospitalResult.hospitalChatId) ? "100066" : hospitalResult.hospitalChatId;
                hospital = hospitalResult.hospital;
                hosUserId = hospital.hospitalUserId;
                // telphone falls back to a fixed number, so the call dialog always has something
                // to show.
                telphone = TextUtils.isEmpty(hospital.telphone) ? "400-000-0000" : hospital.telphone;
                //团购
                initTuanView(hospitalResult.goods);
                //初始化关注
                attentionBean = hospitalResult.attentionFanNum;
                initViews(hospitalResult);
                initTeamData(hospitalResult.doctors);//设置团队
                // status is derived from the attention text and must be set before initCollectIcon
                // reads it.
                status = "未关注".equals(hospitalResult.attention) ? "1" : "0";
                initCollectIcon();//设置关注，分享
                //轮播图可能为空或只有一张，这种情况下就跳过轮播图，显示一张图
                String[] imgs = new String[]{hospitalResult.hospital.image1,
                        hospitalResult.hospital.image2, hospitalResult.hospital.image3,
                        hospitalResult.hospital.image4, hospitalResult.hospital.image5};
                List<BannerBean> binner = new ArrayList<BannerBean>();
                for (int i = 0; i < imgs.length; i++) {
                    // Non-empty image URLs are collected in order. For example, if only image1 and
                    // image3 are set, the list has 2 entries and the banner is used.
                    if (imgs[i] != null && !"".equals(imgs[i])) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.imgUrl = imgs[i];
                        binner.add(bannerBean);
                    }
                }
                //当只有一张图片的时候显示一张图片
                if (binner.size() == 1) {
                    GlideUtils.showCommImage(this, binner.get(0).imgUrl, oneHosImg);
                } else if (binner.size() == 0) {
                    GlideUtils.showCommImage(this, "", oneHosImg);
                } else {
                    initBanner(banner, binner);
                }
            }
        }
        // onClick has already flipped status to the new state, so "0" here means the follow just
        // succeeded and anything else means it was removed.
        if (req.getApi() == ApiType.ATTENTION_MODIFY) {
            if ("0".equals(status)) {
                hospAtten.setImageResource(R.drawable.doc_atten);
                ToastUtil.show("关注成功");
            } else {
                hospAtten.setImageResource(R.drawable.doc_add_atten);
                ToastUtil.show("取消关注成功");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the base class finishes its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBannerItemClick(int position, List child) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            // The null check guards against a field that unbind has already cleared.
            banner.stopTurning();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isTurning check avoids restarting a banner that is already turning.
        if (banner != null && !banner.isTurning()) {
            banner.startTurning(3000L);
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // The base error handling runs first, before this page reacts to the failure.
        super.onResponsedError(req);
        if (req.getApi() == ApiType.ATTENTION_MODIFY) {
            // Undo the flip made in onClick; the icon still shows the previous state.
            status = "1".equals(status) ? "0" : "1";
            return;
        }
        // Any other failed request shows this message and closes the page.
        ToastUtil.show("该医院已暂停服务");
        finish();
    }

    @OnClick({R.id.lay_title_left, R.id.ll_call_phone, R.id.iv_title_right,
            R.id.ll_hospital_zizhi, R.id.iv_left_bt, R.id.iv_right_bt,
            R.id.ll_more_goods, R.id.ll_chat, R.id.menu1, R.id.menu2,
            R.id.menu3, R.id.atten_num, R.id.fun_num, R.id.hosp_atten})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            // Follow taps require login. Without a non-empty hosUserId, which is set only by a
            // detail reply, nothing is sent.
            case R.id.hosp_atten://关注或者取消关注
                //如果未登录
                if (!PDFConfig.getInstance().isLogin()) {
                    ToastUtil.show("请登录后再操作");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    //如果已登录
                    if (!TextUtils.isEmpty(hosUserId)) {
                        // status is flipped to the wanted state before the request: "1" (not
                        // followed) becomes "0" (follow), and the reverse. On failure,
                        // onResponsedError flips it back.
                        if ("1".equals(status)) {
                            //准备关注
                            status = "0";
                        } else {
                            //准备取消关注
                            status = "1";
                        }
                        setAttenModify();
                    }
                }
                break;
            case R.id.ll_call_phone:
                final ConfirmDialog confirmDialog = new ConfirmDialog(this);
                // The number is shown first and the call starts only after the user confirms,
                // which also dismisses the dialog.
                confirmDialog.setClickListener("您将拨打电话：" + telphone, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CommonUtils.callPhone(HospitalDetailActivity.this, telphone);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.iv_left_bt:
                int position = mTeamViewPager.getCurrentItem();
                // The left arrow stops at the first page. Position 0 stays 0, and position 3 moves
                // to 2.
                if (position < 1) {
                    position = 0;
                } else {
                    position = position - 1;
                }
                mTeamViewPager.setCurrentItem(position);
                break;
            case R.id.iv_right_bt:
                int position2 = mTeamViewPager.getCurrentItem();
                // No upper bound is checked here. ViewPager's setCurrentItem clamps an index past
                // the last page to the last page.
                position2 = position2 + 1;
                mTeamViewPager.setCurrentItem(position2);
                break;
            case R.id.ll_hospital_zizhi://医院资质
                Intent intent = new Intent(HospitalDetailActivity.this, HospitalZizhiActivity.class);
                intent.putExtra("hosId", hosId);
                startActivity(intent);
                break;
            case R.id.ll_more_goods://更多商品
                intent = new Intent(HospitalDetailActivity.this, HosAllGoodsActivity.class);
                intent.putExtra("hosId", hosId);
                startActivity(intent);
                break;
            case R.id.iv_title_right:
                //显示分享的对话框
                ShareUtils.initShareData(this, hospital.hospitalName, hospital.introduce, hospital.image1,
                        "https://wap.clinic-app.example/hospitaldetails/hospitaldetails?id=" + hosId);
                break;
            case R.id.ll_chat:
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    intent = new Intent(this, ChatActivity.class);
                    EaseUser user = PDFConfig.getInstance().getOtherUserInfo(chatId);
                    // A cached chat profile is reused only if its nickname and avatar still match
                    // the hospital's name and logo. Otherwise a new profile is built and stored
                    // under chatId before the chat opens.
                    if (user == null || !hospital.hospitalName.equals(user.getNick()) || !hospital.logo.equals(user.getAvatar())) {
                        user = new EaseUser(chatId);
                        // The fallback chat id gets a fixed avatar and nickname instead of the
                        // hospital's own.
                        if (chatId.equals("100066")) {
                            user.setAvatar("http://app.clinic-app.example/uploads/usericon/00/00/00/10/00/1479786772.png");
                            user.setNick("官方_运营");
                        } else {
                            user.setAvatar(hospital.logo);
                            user.setNick(hospital.hospitalName);
                        }

                        PDFConfig.getInstance().setOtherInfo(chatId, user);
                    }
                    intent.putExtra("userId", chatId);
                    intent.putExtra("chatType", EMMessage.ChatType.Chat);
                    startActivity(intent);
                }
                break;
            case R.id.menu1:
                // menu1 to menu3 open the same list screen with hosUserId as docId and itemType
                // "1", "2" or "3", and only once a reply has set hosUserId.
                if (!TextUtils.isEmpty(hosUserId)) {
                    Intent intent1 = new Intent(mContext, DocAllDiaryActivity.class);
                    intent1.putExtra("docId", hosUserId);
                    intent1.putExtra("itemType", "1");
                    startActivity(intent1);
                }
                break;
            case R.id.menu2:
                if (!TextUtils.isEmpty(hosUserId)) {
                    Intent intent2 = new Intent(mContext, DocAllDiaryActivity.class);
                    intent2.putExtra("docId", hosUserId);
                    intent2.putExtra("itemType", "2");
                    startActivity(intent2);
                }
                break;
            case R.id.menu3:
                if (!TextUtils.isEmpty(hosUserId)) {
                    Intent intent3 = new Intent(mContext, DocAllDiaryActivity.class);
                    intent3.putExtra("docId", hosUserId);
                    intent3.putExtra("itemType", "3");
                    startActivity(intent3);
                }
                break;
            case R.id.atten_num://跳转关注页面
                // The follow and fan pages are both keyed by the hospital's user id, not by hosId.
                if (!TextUtils.isEmpty(hosUserId)) {
                    Intent attenIntent = new Intent(mContext, PersonalAttentionActivity.class);
                    attenIntent.putExtra("userId", hosUserId);
                    startActivity(attenIntent);
                }
                break;
            case R.id.fun_num://跳转粉丝页面
                if (!TextUtils.isEmpty(hosUserId)) {
                    Intent funIntent = new Intent(mContext, FansActivity.class);
                    funIntent.putExtra("userId", hosUserId);
                    startActivity(funIntent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // The page-end event is recorded with hosId before the base class pauses.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), hosId, "", true);
        super.onPause();
    }
}
