/*
 * Shows a user's profile page: a header with avatar, blurred background, nickname, follow counts
 * and three tab labels, above a single ListView whose adapter is swapped among information, diary
 * and post lists. On creation it reads the logged-in id and the profile's userId, builds the
 * views, then sends four requests through PersonalLogic. Every reply comes back to onResponsed,
 * which branches on ApiType and clears or appends pages into the matching list. The sign field
 * records the active tab, so pull-to-refresh and load-more reset or advance only that tab's page
 * counter. Follow, unfollow and chat first check login, and use the status string and userBean
 * filled in by the profile reply.
 */
package com.valrania.yxmclient.action.personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.action.home.model.AllDiaryResult;
import com.valrania.yxmclient.action.home.model.DiaryBean;
import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.action.personal.adapter.LvCollectCardAdapter;
import com.valrania.yxmclient.action.personal.adapter.LvDiaryAdapter;
import com.valrania.yxmclient.action.personal.adapter.LvInformationAdapter;
import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.FansnumResult;
import com.valrania.yxmclient.action.personal.model.InformationBeanResult;
import com.valrania.yxmclient.action.personal.model.LoginResult;
import com.valrania.yxmclient.action.personal.model.UserBean;
import com.valrania.yxmclient.action.piyouhui.activity.UpdateDiaryActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.piyouhui.model.CardListResult;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as the swipe layout's refresh and load-more listener and as the click listener
 * for every header view.
 */
public class ZhuyeWoActivity extends BaseAppCompatActivity
        implements OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener {
    /**
     * Assigned by findViewById in initViews, not by ButterKnife; initData and onResponsed both
     * need it to be set first.
     */
    SwipeToLoadLayout stlRefresh;
    ListView lvDiaryCard;

    private ImageView userIcon;
    private ImageView woHeadBg;
    private TextView userName;
    /**
     * These three lists are shared with their adapters. Replies clear a list when its page counter
     * is 1 and append to it otherwise.
     */
    private List<DiaryBean> diarys = new ArrayList<>();
    private List<CardBean> cardList = new ArrayList<>();
    private List<HomeInfoResultNew.InfoBean> infoList = new ArrayList<>();
    private TextView attention, fans, diary, tieZi, information, otherAttention;
    private LvDiaryAdapter diaryAdapter;
    private LvCollectCardAdapter cardAdapter;
    private LvInformationAdapter infoAdapter;
    private LinearLayout writeDiary, attChat;
    private TextView tvChat;
    /**
     * Read from the intent and passed only to the diary adapter.
     */
    private boolean isFromMySelf;
    /**
     * Compared with userId to choose the "my" or "other" request variants. Each fetch calls
     * myUserId.equals, so it must be non-null by then.
     */
    private String myUserId;
    private String userId;

    /**
     * page1 belongs to diaries, page2 to posts and page3 to information. For example, load-more on
     * diaries sets page1 to 2 and appends, and a refresh sets it back to 1 so that the next reply
     * replaces the list.
     */
    private int page1 = 1, page2 = 1, page3 = 1;
    /**
     * "a" means diaries and "b" means posts; any other value, including the starting "c", means
     * information, matching the infoAdapter set first.
     */
    private String sign = "c";
    private UserBean userBean;
    /**
     * Becomes true only when the posts tab is clicked and is never reset. It stops the initial
     * background loads from showing "empty" toasts for diaries and posts.
     */
    private boolean flag;
    /**
     * status "1" means not following, so the button reads "+关注"; "0" means following. A click
     * toggles it before sending, so it then holds the requested state. type is always "0".
     */
    private String status, type = "0";

    @Override
    protected int getLayout() {
        return R.layout.activity_zhuye_wo;
    }

    /**
     * Kept empty; the status bar is set up in OnActCreate instead.
     */
    @Override
    public void setStatusBar() {

    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        myUserId = PDFConfig.getInstance().getUserId();
        userId = getIntent().getStringExtra("userId");
        isFromMySelf = getIntent().getBooleanExtra("isFromMySelf", false);

        // initViews must run first: initData uses stlRefresh and lvDiaryCard, and
        // getInformationData uses writeDiary.
        initViews();
        initData();
        getOtherInfo();//获取用户信息、关注状态
        getDiaryData();//获取日记列表
        getMoodData();//获取Tiezi列表
        getInformationData();//获取Information列表
    }

    private void initData() {
        stlRefresh.setOnLoadMoreListener(this);
        stlRefresh.setOnRefreshListener(this);
        infoAdapter = new LvInformationAdapter(mContext, infoList, R.layout.new_message_item);
        diaryAdapter = new LvDiaryAdapter(mContext, diarys, R.layout.diary_item, isFromMySelf);
        cardAdapter = new LvCollectCardAdapter(mContext, cardList, R.layout.card_item);
        // Information is the first tab shown, which matches the starting sign "c" and page3.
        lvDiaryCard.setAdapter(infoAdapter);
    }

    /**
     * Diaries and posts use the same PersonalLogic methods and are told apart by the last argument
     * (4 here, 5 in getMoodData). The page number is sent as a string.
     */
    public void getDiaryData() {
        showLoadingDialog();
        if (myUserId.equals(userId)) {
            PersonalLogic.getInstance().getMyAttentionList(this, userId, page1 + "", 4);
        } else {
            PersonalLogic.getInstance().getAttentionList(this, userId, page1 + "", myUserId, 4);
        }
    }

    private void getOtherInfo() {//获取用户信息、关注状态
        PersonalLogic.getInstance().getOtherInfo(this, userId, myUserId);
    }

    public void getMoodData() {
        showLoadingDialog();
        if (myUserId.equals(userId)) {
            PersonalLogic.getInstance().getMyAttentionList(this, userId, page2 + "", 5);
        } else {
            PersonalLogic.getInstance().getAttentionList(this, userId, page2 + "", myUserId, 5);
        }
    }

    /**
     * The write-diary button is hidden here, whenever another user's information is fetched, so
     * every refresh hides it again.
     */
    public void getInformationData() {//获取Information列表
        showLoadingDialog();
        if (myUserId.equals(userId)) {
            PersonalLogic.getInstance().getMyInformation(this, page3 + "");
        } else {//他人的主页隐藏写日记按钮
            writeDiary.setVisibility(View.GONE);
            PersonalLogic.getInstance().getOtherInformation(this, page3 + "", userId);
        }
    }

    /**
     * Sends the status that the click has already toggled. The reply is handled in the
     * ATTENTION_MODIFY branch of onResponsed.
     */
    public void setAttenModify() {//关注
        showLoadingDialog();
        CycleLogic.getInstance().attenModify(this, myUserId, status, type, userId);
    }

    private void initViews() {
        stlRefresh = (SwipeToLoadLayout) findViewById(R.id.stl_refresh);
        lvDiaryCard = (ListView) findViewById(R.id.lv_diary_card);

        // The header is inflated without a parent and added before initData calls setAdapter. This
        // order is required on older ListView versions, and it keeps the header in place across
        // later adapter swaps.
        View view = LayoutInflater.from(this).inflate(R.layout.wo_header_layout, null);
        woHeadBg = (ImageView) view.findViewById(R.id.wo_head_bg);
        attChat = (LinearLayout) view.findViewById(R.id.ll_att_chat);
        tvChat = (TextView) view.findViewById(R.id.tv_chat);
        tvChat.setOnClickListener(this);
        writeDiary = (LinearLayout) view.findViewById(R.id.ll_write_diary);
        writeDiary.setOnClickListener(this);
        ImageView back = (ImageView) view.findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        otherAttention = (TextView) view.findViewById(R.id.tv_attention_status);
        otherAttention.setOnClickListener(this);
        userIcon = (ImageView) view.findViewById(R.id.iv_user_icon);
        userName = (TextView) view.findViewById(R.id.tv_username);
        userName.setOnClickListener(this);
        attention = (TextView) view.findViewById(R.id.tv_attention);
        attention.setOnClickListener(this);
        fans = (TextView) view.findViewById(R.id.tv_fans);
        fans.setOnClickListener(this);
        diary = (TextView) view.findViewById(R.id.tv_diary);
        diary.setOnClickListener(this);
        tieZi = (TextView) view.findViewById(R.id.tv_tiezi);
        tieZi.setOnClickListener(this);
        information = (TextView) view.findViewById(R.id.tv_information);
        information.setOnClickListener(this);

        lvDiaryCard.addHeaderView(view);

    }


    @Override
    protected void onResponsed(GoRequest req) {
        // Both spinners are stopped for every reply, whichever API it answers.
        stlRefresh.setLoadingMore(false);
        stlRefresh.setRefreshing(false);
        // A non-empty page is shown: on page 1 it replaces the list, and on later pages it is
        // appended. An empty page 1 toasts only once flag is set. An empty later page says there
        // is no more data.
        if (req.getApi() == ApiType.MY_DIARY_LIST || req.getApi() == ApiType.OTHER_DIARY_LIST) {//获取个人/他人日记
            AllDiaryResult diaryResult = (AllDiaryResult) req.getData();
            if (diaryResult.diary != null && diaryResult.diary.size() > 0) {
                if (page1 == 1) {//第一页时清空
                    diarys.clear();
                }
                diarys.addAll(diaryResult.diary);
                diaryAdapter.refreshData(diarys);
            } else {
                if (page1 == 1) {
                    if (flag) {
                        ToastUtil.show("暂时没有美颜记");
                    }
                } else {
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
        // Handles posts in the same way as diaries, with page2 and cardList.
        if (req.getApi() == ApiType.MY_TIEZI_LIST || req.getApi() == ApiType.OTHER_TIEZI_LIST) {//获取个人/他人帖子
            CardListResult listResult = (CardListResult) req.getData();
            if (listResult.myMood != null && listResult.myMood.size() > 0) {
                if (page2 == 1) {
                    cardList.clear();
                }
                cardList.addAll(listResult.myMood);
                cardAdapter.refreshData(cardList);
            } else {
                if (page2 == 1) {
                    if (flag) {
                        ToastUtil.show("暂时没有帖子");
                    }
                } else {
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
        // This branch has no flag check, so an empty first information page toasts even during the
        // initial load.
        if (req.getApi() == ApiType.MY_INFORMATION || req.getApi() == ApiType.OTHER_INFORMATION) {//获取个人/他人资讯
            InformationBeanResult infoResult = (InformationBeanResult) req.getData();
            if (infoResult.informations != null && infoResult.informations.size() > 0) {
                if (page3 == 1) {
                    infoList.clear();
                }
                infoList.addAll(infoResult.informations);
                infoAdapter.refreshData(infoList);
            } else {
                if (page3 == 1) {
                    ToastUtil.show("暂时没有资讯");
                } else {
                    ToastUtil.show("没有更多数据了");
                }
            }
        }
        if (req.getApi() == ApiType.ATTENTION_FANSNUM) {//获取关注数、粉丝数
            FansnumResult fansnumResult = (FansnumResult) req.getData();
            attention.setText("关注  " + fansnumResult.fans.attentionNum);
            fans.setText("粉丝  " + fansnumResult.fans.fansNum);
        }
        // The Glide loads are skipped once onDestroy has nulled the image views. For another
        // user's profile, the chat/follow row is shown and status is set from the attention text.
        // The fan count is then requested for the profile owner, which is the logged-in id when
        // the profile is the user's own.
        if (req.getApi() == ApiType.OTHER_INFO) {//显示用户信息
            LoginResult result = (LoginResult) req.getData();
            userBean = result.data;
            if (userIcon != null && woHeadBg != null) {
                GlideUtils.showIcon(mContext, userBean.headImage, userIcon);
                GlideUtils.showBlurImage(mContext, userBean.headImage, woHeadBg, R.drawable.me_bg);
            }
            userName.setText(userBean.nickName);
            String userID = PDFConfig.getInstance().getUserId();
            if (!userID.equals(userBean.userId)) {
                userID = userBean.userId;
                attChat.setVisibility(View.VISIBLE);
                status = "未关注".equals(userBean.attention) ? "1" : "0";
                if ("1".equals(status)) {
                    otherAttention.setText("+关注");
                } else {
                    otherAttention.setText("已关注");
                }
            }
            PersonalLogic.getInstance().getFansNum(this, userID);
        }
        // The reply body is not read. The label and toast depend only on the status toggled before
        // sending: "0" means the follow succeeded and "1" means the unfollow succeeded.
        if (req.getApi() == ApiType.ATTENTION_MODIFY) {//关注的修改
            if ("0".equals(status)) {
                otherAttention.setText("已关注");
                ToastUtil.show("关注成功");
            } else {
                otherAttention.setText("+关注");
                ToastUtil.show("取消关注成功");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling these makes any OTHER_INFO reply that arrives after destroy skip the image
        // loads.
        userIcon = null;
        woHeadBg = null;
        ButterKnife.unbind(this);
    }


    @Override
    public void onLoadMore() {
        // Only the active tab's page counter advances, so load-more on one tab leaves the other
        // two tabs' paging unchanged.
        if ("a".equals(sign)) {//加载更多日记
            page1++;
            getDiaryData();
        } else if ("b".equals(sign)) {//加载更多帖子
            page2++;
            getMoodData();
        } else {//加载更多资讯
            page3++;
            getInformationData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_write_diary://写美颜记
                // Writing a diary, following and chatting all send a logged-out user to
                // LoginActivity instead.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startAct(UpdateDiaryActivity.class);
                }
                break;
            case R.id.tv_attention:
                Intent intent = new Intent(this, PersonalAttentionActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.tv_attention_status://关注或者取消关注
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Flips between "1" and "0", so repeated clicks alternate between follow and
                    // unfollow requests.
                    if ("1".equals(status)) {
                        status = "0";
                    } else {
                        status = "1";
                    }
                    setAttenModify();
                }
                break;
            case R.id.tv_chat://发送消息
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent2 = new Intent(this, ChatActivity.class);
                    EaseUser otherUser = PDFConfig.getInstance().getOtherUserInfo(userId);
                    // The chat peer's cached EaseUser is rebuilt when it is missing or when its
                    // nickname or avatar differs from the profile. This needs userBean, which is
                    // set by the OTHER_INFO reply, to be non-null.
                    if(otherUser == null || !userBean.nickName.equals(otherUser.getNick()) || !userBean.headImage.equals(otherUser.getAvatar())){
                        EaseUser easeUser = new EaseUser((userId));
                        easeUser.setAvatar(userBean.headImage);
                        easeUser.setNick(userBean.nickName);
                        PDFConfig.getInstance().setOtherInfo(userId,easeUser);
                    }
                    intent2.putExtra("userId", userId);
                    intent2.putExtra("chatType", EMMessage.ChatType.Chat);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_diary://获取个人日记
                // A tab switch recolours the labels, swaps the adapter and sets sign. No request
                // is sent; only data already loaded is shown, with a toast if that list is empty.
                diary.setTextColor(getResources().getColor(R.color.pinke_bg));
                tieZi.setTextColor(Color.parseColor("#8f8f8f"));
                information.setTextColor(Color.parseColor("#8f8f8f"));
                lvDiaryCard.setAdapter(diaryAdapter);
                sign = "a";
                if (diarys.isEmpty()) {
                    ToastUtil.show("暂时没有美颜记");
                }
                break;
            case R.id.tv_fans://跳转粉丝页
                Intent intent1 = new Intent(this, FansActivity.class);
                intent1.putExtra("userId", userId);
                startActivity(intent1);
                break;
            case R.id.tv_information://获取个人Information
                information.setTextColor(getResources().getColor(R.color.pinke_bg));
                diary.setTextColor(Color.parseColor("#8f8f8f"));
                tieZi.setTextColor(Color.parseColor("#8f8f8f"));
                lvDiaryCard.setAdapter(infoAdapter);
                sign = "c";
                if (infoList.isEmpty()) {
                    ToastUtil.show("暂时没有资讯");
                }
                break;
            case R.id.tv_tiezi://获取个人帖子
                tieZi.setTextColor(getResources().getColor(R.color.pinke_bg));
                diary.setTextColor(Color.parseColor("#8f8f8f"));
                information.setTextColor(Color.parseColor("#8f8f8f"));
                lvDiaryCard.setAdapter(cardAdapter);
                sign = "b";
                // Clicking the posts tab turns on the empty-first-page toasts for both diary and
                // post replies from then on.
                flag = true;
                if (cardList.isEmpty()) {
                    ToastUtil.show("暂时没有帖子");
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh resets only the active tab's counter to 1, so its reply replaces that list.
        if ("a".equals(sign)) {//下拉刷新日记
            page1 = 1;
            getDiaryData();
        } else if ("b".equals(sign)) {//下拉刷新帖子
            page2 = 1;
            getMoodData();
        } else {//下拉刷新Information
            page3 = 1;
            getInformationData();
        }
    }

    @Override
    protected void onPause() {
        // Records the end of the page view, with the profile's userId, before the base class
        // pauses.
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(),userId,"1",true);
        super.onPause();
    }
}
