/*
 * Loads one diary with DIARY_DETAILS through CycleLogic, sending the user id, diary id, page and
 * sort order. Every answer refills the header from detailResult and replaces or extends
 * diaryaddList, a list shared with LittleDiaryAdapter. detailResult keeps the latest answer and
 * also holds the local follow, praise and collect flags. The click handlers read those flags and
 * the success responses update them, so the icons change without a reload. Refresh, load-more and
 * the order toggle all go back through getDiaryDetail, with page adjusted first. Every click
 * except back and order waits until a diary with its user has arrived.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.piyouhui.adapter.LittleDiaryAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.DiaryDetailResult;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ShareUtils;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.BGAFlowLayout;
import com.valrania.yxmclient.view.SquareImageView;
import com.valrania.yxmclient.view.SwipeRefreshView.OnLoadMoreListener;
import com.valrania.yxmclient.view.SwipeRefreshView.OnRefreshListener;
import com.valrania.yxmclient.view.SwipeRefreshView.SwipeToLoadLayout;
import com.valrania.yxmclient.view.WrapGridView;
import com.valrania.yxmclient.view.photoView.ImageBrowser;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜记详情: one diary (author, project, pre-op photos) from DIARY_DETAILS and its entries
 * (diaryadd) paged below it in either order. An entry opens LittleDiaryDetailActivity with its
 * comments; the diary can be praised, collected and shared, and its owner can add an entry.
 */
public class DiaryDetailActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * sequence sent with DIARY_DETAILS: "0" oldest entry first, "1" newest first.
     */
    private static final String SEQUENCE_ASC = "0";
    /**
     * The other value tvSequence toggles to; fillHeadView labels it 倒序.
     */
    private static final String SEQUENCE_DESC = "1";

    private TextView tvTitle;
    /**
     * ivTitleRight is the share button and ivTitleRight1 the collect icon.
     */
    private ImageView ivTitleRight, ivTitleRight1;
    private SwipeToLoadLayout stlRefresh;
    private ListView lvDiary;
    private ImageView ivDiaryPraise;
    private TextView tvAddDiary;

    private View headView;
    private ImageView diaryIcon, ivProjectPic;
    private TextView diaryName, diaryInfo, diaryAtten, diaryDocHosp, tvProjectName, tvProjectDoctor,
            tvProjectMoney, tvProjectOldMoney, tvAppointmentCount, tvOperateTime, tvDiaryTotal, tvSequence;
    private BGAFlowLayout diaryTag;
    private WrapGridView gvPrePhoto;

    private LittleDiaryAdapter littleDiaryAdapter;
    /**
     * Shared with littleDiaryAdapter; list position n maps to index n - 1 because of the header.
     */
    private List<DiaryDetailResult.DiaryaddEntity> diaryaddList = new ArrayList<>();
    /**
     * Null until the first answer, then replaced by each DIARY_DETAILS answer, load-more pages
     * included.
     */
    private DiaryDetailResult detailResult;

    private String diaryId;
    /**
     * When true, isOwner is true regardless of the user ids, so the follow button is hidden and
     * the add-entry button shown.
     */
    private boolean isFromMySelf;
    /**
     * 1-based page number of the last request; it goes back to 1 on refresh and on an order
     * change.
     */
    private int page = 1;
    private String sequence = SEQUENCE_ASC;

    @Override
    protected int getLayout() {
        return R.layout.activity_diary_detail;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Sent with every detail, collect and praise request and used in the share link.
        diaryId = getIntent().getStringExtra("diaryId");
        isFromMySelf = getIntent().getBooleanExtra("isFromMySelf", false);
        initView();
        initHeadView();
        initDiaryList();
        // The views and the list are set up first, because the answer is written straight into
        // them.
        getDiaryDetail();
    }

    private void getDiaryDetail() {
        showLoadingDialog();
        // Example: the second page in newest-first order sends page "2" and sequence "1".
        CycleLogic.getInstance().getDiaryDetail(this, PDFConfig.getInstance().getUserId(), diaryId, page + "", sequence);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        ivTitleRight1 = (ImageView) findViewById(R.id.iv_title_right1);
        stlRefresh = (SwipeToLoadLayout) findViewById(R.id.stl_refresh);
        lvDiary = (ListView) findViewById(R.id.lv_diary);
        ivDiaryPraise = (ImageView) findViewById(R.id.iv_diary_praise);
        tvAddDiary = (TextView) findViewById(R.id.tv_add_diary);
        tvTitle.setText("美颜记详情");
        ivTitleRight.setImageResource(R.drawable.iv_share);
        // Placeholder icons until the first answer sets them from detailResult.
        ivTitleRight1.setImageResource(R.drawable.iv_notshoucang);
        ivDiaryPraise.setImageResource(R.drawable.iv_show_unpraise);
        findViewById(R.id.lay_title_left).setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
        ivTitleRight1.setOnClickListener(this);
        findViewById(R.id.ll_diary_praise).setOnClickListener(this);
        tvAddDiary.setOnClickListener(this);
    }

    private void initHeadView() {
        headView = View.inflate(mContext, R.layout.diary_detail_head, null);
        diaryIcon = (ImageView) headView.findViewById(R.id.diary_icon);
        diaryName = (TextView) headView.findViewById(R.id.diary_name);
        diaryInfo = (TextView) headView.findViewById(R.id.diary_info);
        diaryAtten = (TextView) headView.findViewById(R.id.diary_atten);
        diaryDocHosp = (TextView) headView.findViewById(R.id.diary_doc_hosp);
        diaryTag = (BGAFlowLayout) headView.findViewById(R.id.diary_tag);
        ivProjectPic = (ImageView) headView.findViewById(R.id.iv_project_pic);
        tvProjectName = (TextView) headView.findViewById(R.id.tv_project_name);
        tvProjectDoctor = (TextView) headView.findViewById(R.id.tv_project_doctor);
        tvProjectMoney = (TextView) headView.findViewById(R.id.tv_project_money);
        tvProjectOldMoney = (TextView) headView.findViewById(R.id.tv_project_old_money);
        tvAppointmentCount = (TextView) headView.findViewById(R.id.tv_appointment_count);
        tvOperateTime = (TextView) headView.findViewById(R.id.tv_operate_time);
        gvPrePhoto = (WrapGridView) headView.findViewById(R.id.gv_pre_photo);
        tvDiaryTotal = (TextView) headView.findViewById(R.id.tv_diary_total);
        tvSequence = (TextView) headView.findViewById(R.id.tv_sequence);
        // OR-ing keeps the paint's existing flags while adding strike-through for the original
        // price.
        tvProjectOldMoney.getPaint().setFlags(tvProjectOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        diaryIcon.setOnClickListener(this);
        diaryAtten.setOnClickListener(this);
        diaryDocHosp.setOnClickListener(this);
        headView.findViewById(R.id.project_lay).setOnClickListener(this);
        tvSequence.setOnClickListener(this);
    }

    /**
     * The header goes in before setAdapter, so list positions count it as position 0.
     */
    private void initDiaryList() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        lvDiary.addHeaderView(headView);
        // The adapter draws its rows with diary_detail_entry_item and reads the same diaryaddList
        // instance.
        littleDiaryAdapter = new LittleDiaryAdapter(mContext, diaryaddList, R.layout.diary_detail_entry_item);
        lvDiary.setAdapter(littleDiaryAdapter);
        lvDiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    return;
                }
                // Position 1 is diaryaddList index 0; the entry's comments are on its own screen.
                Intent intent = new Intent(mContext, LittleDiaryDetailActivity.class);
                intent.putExtra("diaryAddId", diaryaddList.get(position - 1).diaryaddId);
                startActivity(intent);
            }
        });
    }

    /**
     * Called by LittleDiaryAdapter after an entry was praised, so the entry keeps its new state
     * when its row is drawn again.
     */
    public void remindPraise(int position, int praiseNum) {
        // position is an index into diaryaddList, not a list position; out-of-range values are
        // ignored, and praiseNum 5 is stored as "5".
        if (position < diaryaddList.size()) {
            diaryaddList.get(position).praise = "1";
            diaryaddList.get(position).praiseNum = praiseNum + "";
        }
    }

    /**
     * Refilled on every DIARY_DETAILS answer, load-more pages included.
     */
    private void fillHeadView() {
        // Relies on diary and user being non-null, which onResponsed checks before calling here.
        final DiaryDetailResult.DiaryEntity diary = detailResult.diary;
        DiaryDetailResult.UserEntity user = detailResult.user;
        GlideUtils.showIcon(mContext, user.headImage, diaryIcon);
        diaryName.setText(user.nickName);
        StringBuilder info = new StringBuilder(CommonUtils.getNoEmptyText(user.gender));
        // The age is appended only when non-empty; for example, age "25" adds "  25岁" after the
        // gender text.
        if (!TextUtils.isEmpty(user.age)) {
            info.append("  ").append(user.age).append("岁");
        }
        diaryInfo.setText(info);
        // The owner gets no follow button but does get the add-entry button, and any other viewer
        // gets the reverse.
        if (isOwner()) {
            diaryAtten.setVisibility(View.GONE);
        } else {
            diaryAtten.setVisibility(View.VISIBLE);
            diaryAtten.setText(isFollowed() ? "已关注" : "+ 关注");
        }
        tvAddDiary.setVisibility(isOwner() ? View.VISIBLE : View.GONE);

        // Example: doctor "A" at hospital "B" gives "A，B"; with no doctor name, only "B" is shown.
        String docHosp = TextUtils.isEmpty(diary.doctorName) ? diary.hospitalName : (diary.doctorName + "，" + diary.hospitalName);
        diaryDocHosp.setText(docHosp);
        // Tags are cleared first because the header is refilled on every answer; otherwise each
        // loaded page would add the tags again.
        diaryTag.removeAllViews();
        if (diary.tag != null) {
            for (String tag : diary.tag) {
                diaryTag.addView(CommonUtils.getLabel(mContext, tag));
            }
        }
        GlideUtils.showRoundCornerImage(mContext, diary.goodsImage, ivProjectPic);
        tvProjectName.setText("【" + diary.goodsName + "】" + CommonUtils.getNoEmptyText(diary.goodsIntro));
        tvProjectDoctor.setText(docHosp);
        tvProjectMoney.setText(diary.mlowPrice);
        // Example: lowPrice "100" shows "¥100起", struck through by the paint flag set in
        // initHeadView.
        tvProjectOldMoney.setText("¥" + diary.lowPrice + "起");
        tvAppointmentCount.setText("已抢购" + CommonUtils.getNoEmptyText(diary.reserveNum));
        tvOperateTime.setText("手术日期：" + CommonUtils.getNoEmptyText(diary.operateTime));
        tvDiaryTotal.setText("共" + CommonUtils.getCountText(detailResult.totalNum) + "篇美颜记");
        // The label follows the sequence the latest request used.
        tvSequence.setText(SEQUENCE_ASC.equals(sequence) ? "正序" : "倒序");

        // A missing photo list gives an empty grid rather than a null adapter source.
        final List<String> preImages = diary.preimage == null ? new ArrayList<String>() : diary.preimage;
        gvPrePhoto.setNumColumns(3);
        // A new adapter is set on every fill, and getView builds a fresh view for each cell
        // without reusing convertView.
        gvPrePhoto.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return preImages.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final SquareImageView img = new SquareImageView(mContext);
                img.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext, preImages.get(position), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        // The browser gets the whole photo list plus the tapped index, so it can
                        // open on that photo.
                        imageBrowser.setImageList(preImages, position, img.getInfo());
                        imageBrowser.show();
                    }
                });
                return img;
            }
        });

        // Both icons are redrawn from detailResult's flags on each fill.
        ivTitleRight1.setImageResource(isCollected() ? R.drawable.iv_shoucang : R.drawable.iv_notshoucang);
        ivDiaryPraise.setImageResource(isPraised() ? R.drawable.iv_show_praise : R.drawable.iv_show_unpraise);
    }

    private boolean isOwner() {
        // Besides isFromMySelf, the diary is the user's own when the logged-in id equals the
        // author's id; without a logged-in id, that comparison is false.
        return isFromMySelf || (detailResult != null && detailResult.user != null
                && PDFConfig.getInstance().getUserId() != null
                && PDFConfig.getInstance().getUserId().equals(detailResult.user.userId));
    }

    /**
     * Empty or "0" means not followed, as on LittleDiaryDetailActivity.
     */
    private boolean isFollowed() {
        return !TextUtils.isEmpty(detailResult.user.attention) && !"0".equals(detailResult.user.attention);
    }

    /**
     * Same rule as isFollowed, applied to the praise flag: any non-empty value other than "0"
     * counts as praised.
     */
    private boolean isPraised() {
        return !TextUtils.isEmpty(detailResult.user.praise) && !"0".equals(detailResult.user.praise);
    }

    /**
     * Empty, "0" or "未收藏" means not collected.
     */
    private boolean isCollected() {
        return !TextUtils.isEmpty(detailResult.user.collect) && !"0".equals(detailResult.user.collect)
                && !"未收藏".equals(detailResult.user.collect);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                return;
            case R.id.tv_sequence:
                // Switching the order starts again from the first page.
                sequence = SEQUENCE_ASC.equals(sequence) ? SEQUENCE_DESC : SEQUENCE_ASC;
                // Page 1 makes onResponsed replace the list instead of appending to it.
                page = 1;
                getDiaryDetail();
                return;
        }
        // Everything below needs the loaded diary.
        if (detailResult == null || detailResult.diary == null || detailResult.user == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_right:
                // Shares the first pre-op photo, or the author's avatar when there is none.
                String shareImage = (detailResult.diary.preimage != null && detailResult.diary.preimage.size() > 0)
                        ? detailResult.diary.preimage.get(0) : detailResult.user.headImage;
                ShareUtils.initShareData(this, detailResult.user.nickName + "的美颜记",
                        "【" + detailResult.diary.goodsName + "】" + CommonUtils.getNoEmptyText(detailResult.diary.goodsIntro),
                        shareImage, "https://wap.site.example/diarydetails/diarydetails?id=" + diaryId);
                break;
            case R.id.iv_title_right1:
                // Adding and cancelling use the same type "3" and diaryId; the answer comes back
                // as COLLECT_ADD or COLLECT_CANCEL in onResponsed.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if (isCollected()) {
                    showLoadingDialog();
                    ShoppingLogic.getInstance().cancelCollect(this, PDFConfig.getInstance().getUserId(), "3", diaryId);
                } else {
                    showLoadingDialog();
                    ShoppingLogic.getInstance().addCollect(this, PDFConfig.getInstance().getUserId(), "3", diaryId);
                }
                break;
            case R.id.ll_diary_praise:
                // A diary can be praised only once; if it is already praised, a toast appears and
                // nothing is sent.
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if (isPraised()) {
                    ToastUtil.show("已经赞过啦");
                } else {
                    showLoadingDialog();
                    CycleLogic.getInstance().praiseDiary(this, PDFConfig.getInstance().getUserId(), diaryId);
                }
                break;
            case R.id.tv_add_diary:
                Intent addIntent = new Intent(mContext, AddDiaryActivity.class);
                addIntent.putExtra("surgeryTime", detailResult.diary.operateTime);
                addIntent.putExtra("diaryId", diaryId);
                // putStringArrayListExtra needs an ArrayList, so the tags are copied into one,
                // with an empty list standing in for null.
                addIntent.putStringArrayListExtra("tag", detailResult.diary.tag == null
                        ? new ArrayList<String>() : new ArrayList<String>(detailResult.diary.tag));
                startActivity(addIntent);
                break;
            case R.id.diary_icon:
                goToUserDetailAct(detailResult.user.userType, detailResult.user.userId);
                break;
            case R.id.diary_atten:
                attention();
                break;
            case R.id.project_lay:
                Intent goodsIntent = new Intent(mContext, GoodsDetailActivity.class);
                goodsIntent.putExtra("goodsId", detailResult.diary.goodsId);
                startActivity(goodsIntent);
                break;
            case R.id.diary_doc_hosp:
                Intent hospIntent = new Intent(mContext, HospitalDetailActivity.class);
                hospIntent.putExtra("recordId", detailResult.diary.hospitalId);
                startActivity(hospIntent);
                break;
        }
    }

    /**
     * Follows or unfollows the author ("0" follow, "1" cancel; type "0" a user), as
     * LittleDiaryDetailActivity does.
     */
    private void attention() {
        if (!PDFConfig.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // The state is captured before the request, so the callback toasts and flips according to
        // the state at tap time.
        final boolean followed = isFollowed();
        showLoadingDialog();
        CycleLogic.getInstance().attenModify(new ApiCallBack() {
            @Override
            public void onApiCallBack(GoRequest req) {
                dismissLoadingDialog();
                if (req != null && req.isSuccess()) {
                    ToastUtil.show(followed ? "取消关注成功" : "关注成功");
                    // The local flag is updated so that isFollowed and the next tap see the new
                    // state without a reload.
                    detailResult.user.attention = followed ? "0" : "1";
                    diaryAtten.setText(followed ? "+ 关注" : "已关注");
                }
            }
        }, PDFConfig.getInstance().getUserId(), followed ? "1" : "0", "0", detailResult.user.userId);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Stops both indicators for any answer, whichever gesture started the request.
        refreshCompet();
        if (req.getApi() == ApiType.DIARY_DETAILS) {
            // Kept even when diary or user is null; in that case the early return below leaves the
            // screen unchanged, and clicks stay blocked by onClick's guard.
            detailResult = (DiaryDetailResult) req.getData();
            if (detailResult.diary == null || detailResult.user == null) {
                return;
            }
            // The adapter gets the operate time before refreshData redraws the rows.
            littleDiaryAdapter.setOperateTime(detailResult.diary.operateTime);
            fillHeadView();
            if (detailResult.diaryadd != null && detailResult.diaryadd.size() > 0) {
                // Page 1 replaces the entries, later pages append.
                if (page == 1) {
                    diaryaddList.clear();
                }
                diaryaddList.addAll(detailResult.diaryadd);
                littleDiaryAdapter.refreshData(diaryaddList);
            } else if (page == 1) {
                diaryaddList.clear();
                littleDiaryAdapter.refreshData(diaryaddList);
            } else {
                // An empty later page changes nothing in the list.
                ToastUtil.show("没有更多美颜记了");
            }
        } else if (req.getApi() == ApiType.DIARY_PRAISE) {
            ToastUtil.show("点赞成功啦");
            // Setting the flag makes isPraised stop a second praise request.
            detailResult.user.praise = "1";
            ivDiaryPraise.setImageResource(R.drawable.iv_show_praise);
        } else if (req.getApi() == ApiType.COLLECT_ADD) {
            ToastUtil.show("收藏成功");
            detailResult.user.collect = "1";
            ivTitleRight1.setImageResource(R.drawable.iv_shoucang);
        } else if (req.getApi() == ApiType.COLLECT_CANCEL) {
            ToastUtil.show("取消收藏成功");
            detailResult.user.collect = "0";
            ivTitleRight1.setImageResource(R.drawable.iv_notshoucang);
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        refreshCompet();
        // A failed load-more moves page back, so the next load-more asks for the same page again.
        if (req.getApi() == ApiType.DIARY_DETAILS && page > 1) {
            page--;
        }
        if (req.getApi() == ApiType.DIARY_PRAISE) {
            // A praise failure is shown as already praised, not with the default error handling.
            ToastUtil.show("已经赞过啦");
        } else {
            super.onResponsedError(req);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDiaryDetail();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onResponsedError moves it back if the request fails.
        page++;
        getDiaryDetail();
    }

    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets UMShareAPI finish a share started by ShareUtils.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Reports the end of the page with the diary's id before the activity pauses.
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), diaryId, "", true);
        super.onPause();
    }
}
