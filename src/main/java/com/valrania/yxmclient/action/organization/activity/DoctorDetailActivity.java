/*
 * Shows a doctor's profile: on create it reads a record id and an optional comeType from the
 * intent and requests the details through OrganizationLogic, picking one of two endpoints by
 * whether comeType is set. The base class hands results to onResponsed, which stores doctor,
 * hospital, chat and follow data in fields and fills the header, tag flow, group-buy list and
 * counters. Failures reach onResponsedError, which closes the screen unless the failed request was
 * a follow toggle. onClick, wired by the generated binder, routes taps to sharing, dialing, chat,
 * follow toggling and other screens. Its share and chat branches read doctorInfo and chatId, which
 * are set only once a detail response has arrived. The status field is shared by the click
 * handler, the follow request and both response paths.
 */
package com.valrania.yxmclient.action.organization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.home.model.GoodsBean;
import com.valrania.yxmclient.action.organization.logic.OrganizationLogic;
import com.valrania.yxmclient.action.organization.model.DoctorDetailResult;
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
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.Arrays;
import java.util.List;

public class DoctorDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.lay_title_left)
    RelativeLayout back;
    @Bind(R.id.ll_call_phone)
    LinearLayout callPhone;
    //擅长
    @Bind(R.id.bgafl_shanchang)
    BGAFlowLayout mFlowLayout;
    @Bind(R.id.iv_doctor_icon)
    ImageView ivDoctorIcon;

    @Bind(R.id.tv_jianjie)
    TextView tvJianjie;
    @Bind(R.id.rl_jigou)
    RelativeLayout rlJigou;
    //团购项目
    @Bind(R.id.tuangou_container)
    LinearLayout tuanGouContainer;

    @Bind(R.id.doctor_name)
    TextView doctorName;
    @Bind(R.id.doctor_title)
    TextView doctorTitle;
    //更多项目
    @Bind(R.id.ll_doc_goods)
    LinearLayout moreGoods;
    @Bind(R.id.ll_chat)
    LinearLayout chat;
    @Bind(R.id.atten_num)
    TextView attenNum;
    @Bind(R.id.fun_num)
    TextView funNum;
    /**
     * Its icon shows the follow state: initCollectIcon sets it from the loaded status, and the
     * ATTENTION_MODIFY response updates it.
     */
    @Bind(R.id.add_atten)
    ImageView addAtten;
    /**
     * num1 to num3 receive the information, diary and post counts from attentionBean in initViews.
     */
    @Bind(R.id.num1)
    TextView num1;
    @Bind(R.id.num2)
    TextView num2;
    @Bind(R.id.num3)
    TextView num3;

    /**
     * Number offered in the call dialog; onResponsed falls back to a fixed number when the doctor
     * has none.
     */
    private String telphone;
    /**
     * When non-empty, getDoctorDetail2 is used instead of getDoctorDetail.
     */
    private String comeType ;
    /**
     * The doctor's user account id, distinct from docId. The follow toggle, the counter screens
     * and the three menus do nothing while it is empty, that is, before a detail response.
     */
    private String docUserId;
    /**
     * Passed as "recordId" to HospitalDetailActivity; null until the detail response sets it.
     */
    private String hosId;
    /**
     * Record id from the intent's "recordId" extra. It is used for the detail request, the share
     * link, the all-goods screen and the page-end statistics.
     */
    private String docId;
    /**
     * Read once at creation, so the detail request uses this cached value, while setAttenModify
     * reads the user id afresh each time.
     */
    private String userId;
    /**
     * Never changed here, so every detail request asks for page "1".
     */
    private int page = 1;
    //0 关注 1取消关注
    private String status;
    /**
     * Fixed type argument sent with every follow toggle for the doctor.
     */
    private String type = "0";
    /**
     * Chat account id opened by the chat button, taken from the hospital's chat id or a fixed
     * fallback id.
     */
    private String chatId;
    /**
     * Follow and fan counts from the last detail response; initViews reads it, so it must be
     * assigned before that call.
     */
    private DoctorDetailResult.AttentionBean attentionBean;
    /**
     * Set by onResponsed; the share and chat branches of onClick read it.
     */
    private DoctorDetailResult.DoctorinfoBean doctorInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_detail_new;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding has to precede the first use of any view field, starting with tvTitle just
        // below.
        ButterKnife.bind(this);
        userId = PDFConfig.getInstance().getUserId();
        tvTitle.setText("医生详情");
        // The extra may be absent, in which case docId stays null and is still sent in the
        // request.
        docId = getIntent().getStringExtra("recordId");
        comeType = getIntent().getStringExtra("comeType");
        // Nothing is shown but the title until the response arrives in onResponsed.
        getDoctorDetailData();
    }


    /**
     * status "1" (not followed) shows the add icon; any other value, including null, shows the
     * followed icon. The share icon is set here too, so it appears only after a successful detail
     * load.
     */
    private void initCollectIcon() {
        if ("1".equals(status))
            addAtten.setImageResource(R.drawable.doc_add_atten);
        else
            addAtten.setImageResource(R.drawable.doc_atten);
        ivTitleRight.setImageResource(R.drawable.iv_share);
    }


    private void initTuanView(List<GoodsBean> goods) {
        // At most three goods are shown: five goods give three rows, two give two, and an empty
        // list adds nothing. Rows are appended, and the container is not cleared first.
        final int length = goods.size() > 3 ? 3 : goods.size();
        for (int i = 0; i < length; i++) {
            final GoodsBean good = goods.get(i);
            // Inflated with a null parent; the row is attached by addView at the end of the loop.
            View tuanGouView = View.inflate(mContext,R.layout.item_project, null);
            ImageView goodIcon = (ImageView) tuanGouView.findViewById(R.id.iv_project_pic);
            GlideUtils.showCommImage(this, good.proImage, goodIcon);
            TextView projectName = (TextView) tuanGouView.findViewById(R.id.tv_project_name);
            projectName.setText("【"+good.proName + "】" + good.proIntro);
            TextView projectDoctor = (TextView) tuanGouView.findViewById(R.id.tv_project_doctor);
            // No hospital gives an empty line, a hospital without a doctor name gives just the
            // hospital, and both give "A，B" for doctor A at hospital B.
            projectDoctor.setText(TextUtils.isEmpty(good.hospitalName) ? "" :
                    TextUtils.isEmpty(good.docName) ? good.hospitalName :
                            good.docName + "，" + good.hospitalName);
            TextView projectMoney = (TextView) tuanGouView.findViewById(R.id.tv_project_money);
            // Both prices are shown exactly as the server sent them, with no formatting.
            projectMoney.setText(good.mlowPrice);
            TextView projectOldMoney = (TextView) tuanGouView.findViewById(R.id.tv_project_old_money);
            projectOldMoney.setText(good.lowPrice);
            TextView buyCount = (TextView) tuanGouView.findViewById(R.id.tv_appointment_count);
            buyCount.setText("已抢购" + good.reserveNum + "件");
            // good is final so the listener opens the detail screen for this row's own proId.
            tuanGouView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", good.proId);
                    startActivity(intent);

                }
            });
            tuanGouContainer.addView(tuanGouView);

        }
    }
    /**
     * Shows the loading dialog, then sends docId, the cached userId and the page as a string.
     * Either endpoint answers as DOCTOR_DATA_NEW or DOCTOR_DATA_NEW2, which onResponsed handles
     * alike.
     */
    public void getDoctorDetailData() {
        showLoadingDialog();
        // A null or empty comeType selects the original endpoint.
        if(comeType != null && !comeType.isEmpty()) {
            OrganizationLogic.getInstance().getDoctorDetail2(this, docId, userId, page + "");
        }else {
            OrganizationLogic.getInstance().getDoctorDetail(this, docId, userId, page + "");
        }
    }
    /**
     * 关注
     */
    public void setAttenModify() {
        // The activity itself is passed as the callback, so the answer reaches onResponsed as
        // ATTENTION_MODIFY or onResponsedError. status has already been flipped by onClick before
        // this call.
        showLoadingDialog();
        CycleLogic.getInstance().attenModify(this, PDFConfig.getInstance().getUserId(), status, type, docUserId);
    }

    /**
     * 用户的日记
     *
     * @param diarys
     */
    private void initCaseView(List<DiaryBean> diarys) {
        // Builds up to three diary cards. Each card's listeners capture its own diary, so follow
        // and praise changes are written back into that DiaryBean.
        final int length = diarys.size() > 3 ? 3 : diarys.size();
        for (int i = 0; i < length; i++) {
            final DiaryBean diary = diarys.get(i);
            View diaryTtem = View.inflate(mContext, R.layout.diary_item, null);
            // Tapping the card body opens the diary; the avatar below has its own listener and
            // opens the author's page instead.
            diaryTtem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,
                            DiaryDetailActivity.class);
                    intent.putExtra("diaryId", diary.diaryId);
                    startActivity(intent);

                }
            });
            ImageView userIcon = (ImageView) diaryTtem
                    .findViewById(R.id.diary_icon);
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DoctorDetailActivity.this, ZhuyeWoActivity.class);
                    intent.putExtra("userId",diary.userId);
                    startActivity(intent);

                }
            });
            GlideUtils.showIcon(this, diary.headImage, userIcon);
            TextView nikeName = (TextView) diaryTtem
                    .findViewById(R.id.diary_name);
            nikeName.setText(diary.nickName);
            final TextView atten = (TextView) diaryTtem
                    .findViewById(R.id.diary_atten);
            // Any non-empty value other than "0" counts as followed.
            if (!TextUtils.isEmpty(diary.attention) && !diary.attention.equals("0")) {
                atten.setText("已关注");

            } else {
                atten.setText("+ 关注");

            }
            atten.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Not logged in: prompt, open the login screen and send no request.
                    if (!PDFConfig.getInstance().isLogin()) {
                        ToastUtil.show("请登录后再操作");
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // Branches on the current model value, which the callbacks update, so repeated
                    // taps alternate between unfollow ("1") and follow ("0"), the same action
                    // codes as the doctor toggle.
                    if (!TextUtils.isEmpty(diary.attention) && !diary.attention.equals("0")) {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    atten.setText("+ 关注");
                                    // Updating the model keeps the next tap consistent with the
                                    // label; on failure both are left unchanged.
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
            });
            final SquareImageView beforePhoto = (SquareImageView) diaryTtem.findViewById(R.id.iv_before_photo);
            GlideUtils.showCommImage(this, diary.preimage1, beforePhoto);
            beforePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser = new ImageBrowser(mContext);
                    // Both photos go to the browser; index 0 starts on the before photo, and the
                    // after-photo listener below uses index 1.
                    imageBrowser.setImageList(
                            Arrays.asList(new String[]{diary.preimage1, diary.postimage1,}), 0, beforePhoto.getInfo());
                    imageBrowser.show();

                }
            });
            final SquareImageView afterPhoto = (SquareImageView) diaryTtem.findViewById(R.id.iv_after_photo);
            afterPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageBrowser imageBrowser = new ImageBrowser(mContext);
                    imageBrowser.setImageList(
                            Arrays.asList(new String[]{diary.preimage1, diary.postimage1,}), 1, afterPhoto.getInfo());
                    imageBrowser.show();

                }
            });
            GlideUtils.showCommImage(this, diary.postimage1, afterPhoto);
            TextView content = (TextView) diaryTtem
                    .findViewById(R.id.diary_content);
            content.setText(diary.content);
            BGAFlowLayout  diaryTags = (BGAFlowLayout) diaryTtem.findViewById(R.id.fl_diary_tag);
            // Each tag becomes a label without background; -2 is WRAP_CONTENT for both width and
            // height.
            for (int j = 0; j < diary.tag.size(); j++) {
                String tag = diary.tag.get(j);
                diaryTags.addView(CommonUtils.getLabelNoBg(this, tag), new ViewGroup.LayoutParams(-2, -2));
            }
            TextView lookCount = (TextView) diaryTtem
                    .findViewById(R.id.diary_look_count);
            lookCount.setText(diary.browserNum);
            TextView comentCount = (TextView) diaryTtem
                    .findViewById(R.id.comment_count);
            comentCount.setText(diary.commentNum);
            final TextView priseCount = (TextView) diaryTtem
                    .findViewById(R.id.diary_praise_count);
            priseCount.setText(diary.praiseNum);
            final ImageView praise_status = (ImageView) diaryTtem.findViewById(R.id.praise_status);
            // Any non-empty value other than "0" counts as already praised.
            if (!TextUtils.isEmpty(diary.praise) && !diary.praise.equals("0")) {
                praise_status.setImageResource(R.drawable.iv_show_praise);
            } else {
                praise_status.setImageResource(R.drawable.iv_show_unpraise);
            }
            LinearLayout praiseLayout = (LinearLayout) diaryTtem.findViewById(R.id.praise_layout);
            praiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //0未赞，1已赞
                    if (!TextUtils.isEmpty(diary.praise) && !diary.praise.equals("0")) {
                        ToastUtil.show("已经赞过啦");
                    } else {
                        // Only the not-yet-praised branch sends a request. On success the icon
                        // switches and the count shows praiseNum plus one, so "12" becomes "13";
                        // any failure is reported as already praised.
                        CycleLogic.getInstance().praiseDiary(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("点赞成功啦");
                                    praise_status.setImageResource(R.drawable.iv_show_praise);
                                    priseCount.setText("" + (Integer.parseInt(diary.praiseNum) + 1));
                                } else {
                                    ToastUtil.show("已经赞过啦");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), diary.diaryId);
                    }
                }
            });

        }
    }

    /**
     * The local doctorInfo shadows the field, but onResponsed assigns both from the same
     * dctorResult.doctorinfo just before this call.
     */
    private void initViews(DoctorDetailResult dctorResult) {
        DoctorDetailResult.DoctorinfoBean doctorInfo = dctorResult.doctorinfo;
        tvJianjie.setText(doctorInfo.docDesc);
        GlideUtils.showIcon(this, doctorInfo.docIcon, ivDoctorIcon);
        doctorName.setText(doctorInfo.docName);
        // True when the years of practice are missing or "0", so no years suffix is shown.
        boolean flag = TextUtils.isEmpty(doctorInfo.wYear) || "0".equals(doctorInfo.wYear);
        // With title T and years 5 this gives "T  从业5年". With no title it gives "从业5年", with years
        // "0" just "T", and with neither an empty string.
        doctorTitle.setText(TextUtils.isEmpty(doctorInfo.title) ? (flag ? "" : "从业" + doctorInfo.wYear + "年") : (flag ? doctorInfo.title : doctorInfo.title + "  从业" + doctorInfo.wYear + "年"));
        List<String> tags = dctorResult.tags;
        // Clearing first keeps a repeated response from duplicating the tags; -2 is WRAP_CONTENT.
        mFlowLayout.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            mFlowLayout.addView(CommonUtils.getLabel(mContext, tags.get(i)), new ViewGroup.LayoutParams(-2, -2));
        }
        // When the response has no counts, the counter views keep whatever text the layout gave
        // them.
        if (attentionBean != null ) {
            attenNum.setText("关注 " + attentionBean.attentionNum);
            funNum.setText("粉丝 " + attentionBean.fanNum);
            num1.setText(attentionBean.inforNum + " 资讯");
            num2.setText(attentionBean.diaryNum + " 美颜记");
            num3.setText(attentionBean.moodNum + " 帖子");

        }
    }


    @Override
    protected void onResponsed(GoRequest req) {

        // Both detail endpoints share this handling.
        if (req.getApi() == ApiType.DOCTOR_DATA_NEW || req.getApi() == ApiType.DOCTOR_DATA_NEW2) {
            DoctorDetailResult dctorResult = (DoctorDetailResult) req.getData();
            // An empty hospital chat id falls back to a fixed id, which the chat branch of onClick
            // treats specially.
            chatId = TextUtils.isEmpty(dctorResult.hospitalChatId) ? "100066"
                    : dctorResult.hospitalChatId;
            if (dctorResult != null) {
                List<GoodsBean> goods = dctorResult.goods;
                doctorInfo = dctorResult.doctorinfo;
                // From here on the follow toggle, counters and menus become active.
                docUserId = doctorInfo.docUserId;

                attentionBean = dctorResult.attentionFanNum;
                telphone = TextUtils.isEmpty(doctorInfo.telphone) ? "400-000-0000"
                        : doctorInfo.telphone;
                hosId = doctorInfo.hospitalId;
                // "未关注" means not followed, which maps to "1"; any other text maps to "0".
                // initCollectIcon below reads status, so this assignment must come first.
                status = "未关注".equals(dctorResult.attentioninfo) ? "1" : "0";
                initCollectIcon();

                initTuanView(goods);

                initViews(dctorResult);
            }
        }
        // status was flipped before the request, so "0" here means a follow just succeeded and "1"
        // means an unfollow did.
        if (req.getApi() == ApiType.ATTENTION_MODIFY) {
            if ("0".equals(status)) {
                addAtten.setImageResource(R.drawable.doc_atten);
                ToastUtil.show("关注成功");
            } else {
                addAtten.setImageResource(R.drawable.doc_add_atten);
                ToastUtil.show("取消关注成功");
            }
        }
    }
    @Override
    protected  void onResponsedError(GoRequest e){
        super.onResponsedError(e);
        // A null request or any other failed call, including the detail load, shows the
        // service-paused message and closes the screen.
        if (e != null && e.getApi() == ApiType.ATTENTION_MODIFY) {
            // Undo the flip made in onClick; the icon still shows the previous state.
            status = "1".equals(status) ? "0" : "1";
            return;
        }
        ToastUtil.show("该医生已暂停服务");
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super so the generated unbind nulls the view fields last.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.lay_title_left, R.id.iv_title_right, R.id.ll_call_phone, R.id.ll_chat, R.id.menu1, R.id.menu2, R.id.menu3, R.id.add_atten, R.id.atten_num,
            R.id.fun_num, R.id.ll_doc_goods, R.id.rl_jigou})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.iv_title_right:
                // Needs doctorInfo from the detail response; the share link is a fixed web address
                // followed by docId.
                ShareUtils.initShareData(this, doctorInfo.docName, doctorInfo.docDesc, doctorInfo.docIcon, "https://wap.clinic-app.example/doctordetails/doctordetails?id=" + docId);
                break;
            case R.id.ll_call_phone:
                // The number is dialed only after the user confirms, and the dialog is then
                // dismissed.
                final ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setClickListener("您将拨打电话：" + telphone, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CommonUtils.callPhone(DoctorDetailActivity.this, telphone);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();

                break;
            case R.id.ll_chat:
                // Unlike the follow toggle, this gate opens the login screen without a toast.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext,LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(this, ChatActivity.class);
                EaseUser user = PDFConfig.getInstance().getOtherUserInfo(chatId);
                // The cached chat profile for chatId is reused only if its nickname and avatar
                // still match the hospital's. Otherwise a new one is built and stored before the
                // chat opens.
                if (user == null || !doctorInfo.hospitalName.equals(user.getNick()) || !doctorInfo.logo.equals(user.getAvatar())) {
                    EaseUser newUser = new EaseUser(chatId);
                    // The fallback id gets a fixed avatar and nickname instead of the hospital's.
                    if (chatId.equals("100066")) {
                        newUser.setAvatar("http://app.clinic-app.example/uploads/usericon/00/00/00/10/00/1479786772.png");
                        newUser.setNick("小助手_运营");
                    } else {
                        newUser.setAvatar(doctorInfo.logo);
                        newUser.setNick(doctorInfo.hospitalName);
                    }
                    PDFConfig.getInstance().setOtherInfo(chatId, newUser);
                }
                intent.putExtra("userId", chatId);
                intent.putExtra("chatType", EMMessage.ChatType.Chat);
                startActivity(intent);
                break;

            case R.id.ll_doc_goods:
                // This screen takes the record id, while the three menus below pass the doctor's
                // user id under the same "docId" key.
                Intent moreGoodsIntent = new Intent(this, DocAllGoodsActivity.class);
                moreGoodsIntent.putExtra("docId", docId);
                startActivity(moreGoodsIntent);
                break;
            case R.id.menu1:
                if (!TextUtils.isEmpty(docUserId)) {
                    // The menus differ only in itemType: "1", "2" or "3".
                    Intent menu1 = new Intent(this, DocAllDiaryActivity.class);
                    menu1.putExtra("docId", docUserId);
                    menu1.putExtra("itemType", "1");
                    startActivity(menu1);
                }
                break;
            case R.id.menu2:
                if (!TextUtils.isEmpty(docUserId)) {

                    Intent menu2 = new Intent(this, DocAllDiaryActivity.class);
                    menu2.putExtra("docId", docUserId);
                    menu2.putExtra("itemType", "2");
                    startActivity(menu2);
                }
                break;
            case R.id.menu3:
                if (!TextUtils.isEmpty(docUserId)) {

                    Intent menu3 = new Intent(this, DocAllDiaryActivity.class);
                    menu3.putExtra("docId", docUserId);
                    menu3.putExtra("itemType", "3");
                    startActivity(menu3);
                }
                break;
            case R.id.add_atten:
                if (!PDFConfig.getInstance().isLogin()) {
                    ToastUtil.show("请登录后再操作");
                    Intent login = new Intent(this, LoginActivity.class);
                    startActivity(login);
                    return;
                }
                // Example: status "1" (not followed) becomes "0", and setAttenModify sends that as
                // a follow. If the request fails, onResponsedError flips it back.
                if (!TextUtils.isEmpty(docUserId)) {

                    if ("1".equals(status)) {
                        status = "0";
                    } else {
                        status = "1";
                    }
                    setAttenModify();
                }
                break;
            case R.id.atten_num:
                if (!TextUtils.isEmpty(docUserId)) {
                    Intent attten = new Intent(mContext, PersonalAttentionActivity.class);
                    attten.putExtra("userId", docUserId);
                    startActivity(attten);
                }
                break;
            case R.id.fun_num:
                if (!TextUtils.isEmpty(docUserId)) {
                    Intent fan = new Intent(mContext, FansActivity.class);
                    fan.putExtra("userId", docUserId);
                    startActivity(fan);
                }
                break;
            case R.id.rl_jigou:
                // hosId is null if tapped before the detail response arrives.
                Intent iJigou = new Intent(this, HospitalDetailActivity.class);
                iJigou.putExtra("recordId", hosId);
                startActivity(iJigou);
                break;

            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish share flows that returned to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Reports the page end with docId before the base class pauses.
        BehaviorStatsUtil.onPageEnd(getClass().getSimpleName(), docId, "", true);
        super.onPause();
    }
}
