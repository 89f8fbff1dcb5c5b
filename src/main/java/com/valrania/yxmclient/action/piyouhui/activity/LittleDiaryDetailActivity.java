/*
 * Shows one diary entry, chosen by the "diaryAddId" intent extra: a header with author, project,
 * photos and counters above a paged comment list, with an input box for comments and replies.
 * OnActCreate binds views, builds the header into the list and asks for page 1. Each comment-list
 * response refills the whole header and merges its comments into the shared list. Refresh resets
 * the page to 1 and load-more advances it, while an empty page or an error moves it back. The
 * fields commentType, commentId, commentName and receiverId decide whether a submit posts a
 * comment on the diary or a reply to a comment; showReplyLayout sets them and each list response
 * resets them.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.organization.activity.HospitalDetailActivity;
import com.valrania.yxmclient.action.piyouhui.adapter.CommentListAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
import com.valrania.yxmclient.action.piyouhui.model.CommentResult;
import com.valrania.yxmclient.action.piyouhui.model.WriteBackResult;
import com.valrania.yxmclient.action.shopping.activity.GoodsDetailActivity;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.BehaviorStatsUtil;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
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

public class LittleDiaryDetailActivity extends BaseAppCompatActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv_title_right1)
    ImageView ivTitleRight1;
    /**
     * Latest comment-list response, holding the diary details and author; it stays null until the
     * first DIARY_COMMENTLIST response arrives.
     */
    private AddDiaryCommentResult commentResult;
    private ImageView diaryIcon, praise_status, ivProjectPic;
    private TextView diaryName, diaryInfo, diaryAtten, diaryDocHosp, tvAppointmentCount,
            flDiaryTag, diaryContent, diaryTime, card_look_count, comment_count, card_praise_count;
    private TextView tvProjectName, tvProjectDoctor, tvProjectMoney, tvProjectOldMoney, tvDiaryDays;
    private View headView;
    private CommentListAdapter commentListAdapter;
    /**
     * The same list instance is handed to CommentListAdapter, so changing it here and refreshing
     * the adapter updates the rows.
     */
    private List<AddDiaryCommentResult.CommentsBean> commentsBeanList = new ArrayList<AddDiaryCommentResult.CommentsBean>();
    /**
     * 1-based page number, sent as a string; it is moved before each request and moved back when
     * that page comes back empty or fails.
     */
    private int page = 1;
    private String diaryAddId, commentId, receiverId;
    @Bind(R.id.lv_comment)
    ListView lvComment;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;
    @Bind(R.id.tv_comment_submit)
    TextView tvCommentSubmit;
    private String commentName;
    /**
     * "1" makes the next submit a comment on the diary itself; any other value sends a reply
     * through diaryWriteBack using commentId, commentName and receiverId.
     */
    private String commentType = "1";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private WrapGridView gvDiaryPhotoLay;
    private BGAFlowLayout diaryTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_little_diary_layout;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding must come first, because initView, initHeadView and initDiaryList all use the
        // bound fields. diaryAddId is read before getCommentList because the request needs it.
        ButterKnife.bind(this);
        diaryAddId = getIntent().getStringExtra("diaryAddId");
        initView();
        initHeadView();
        getCommentList();
    }

    private void getCommentList() {
        // Requests page `page` for this diary. Both onResponsed and onResponsedError call
        // refreshCompet, so the swipe indicators stop whichever way the call ends.
        showLoadingDialog();
        CycleLogic.getInstance().getAddDiaryComment(this, PDFConfig.getInstance().getUserId(), diaryAddId, page + "");
    }

    private void initView() {
        tvTitle.setText("详情");
    }

    private void initHeadView() {
        // The header is inflated with no parent and its views are looked up once. project_lay and
        // diary_doc_hosp use this activity as their listener, so their taps land in the matching
        // cases of onClick.
        headView = View.inflate(mContext, R.layout.little_diary_head, null);
        diaryIcon = (ImageView) headView.findViewById(R.id.diary_icon);
        diaryName = (TextView) headView.findViewById(R.id.diary_name);
        diaryInfo = (TextView) headView.findViewById(R.id.diary_info);
        diaryAtten = (TextView) headView.findViewById(R.id.diary_atten);
        diaryDocHosp = (TextView) headView.findViewById(R.id.diary_doc_hosp);
        headView.findViewById(R.id.project_lay).setOnClickListener(this);
        diaryDocHosp.setOnClickListener(this);
        diaryTag = (BGAFlowLayout) headView.findViewById(R.id.diary_tag);
        ivProjectPic = (ImageView) headView.findViewById(R.id.iv_project_pic);
        tvProjectName = (TextView) headView.findViewById(R.id.tv_project_name);
        tvProjectDoctor = (TextView) headView.findViewById(R.id.tv_project_doctor);
        tvProjectMoney = (TextView) headView.findViewById(R.id.tv_project_money);
        tvProjectOldMoney = (TextView) headView.findViewById(R.id.tv_project_old_money);
        tvAppointmentCount = (TextView) headView.findViewById(R.id.tv_appointment_count);
        tvDiaryDays = (TextView) headView.findViewById(R.id.tv_diary_days);
        diaryContent = (TextView) headView.findViewById(R.id.diary_content);
        diaryTime = (TextView) headView.findViewById(R.id.diary_time);
        flDiaryTag = (TextView) headView.findViewById(R.id.fl_diary_tag);
        card_look_count = (TextView) headView.findViewById(R.id.card_look_count);
        comment_count = (TextView) headView.findViewById(R.id.comment_count);
        card_praise_count = (TextView) headView.findViewById(R.id.card_praise_count);
        gvDiaryPhotoLay = (WrapGridView) headView.findViewById(R.id.gv_diary_photo_lay);
        praise_status = (ImageView) headView.findViewById(R.id.praise_status);
        // This has to run after headView exists, because it adds headView to the list.
        initDiaryList();
    }

    private void fillLittleDiaryDetail() {
        // This method runs again on every comment-list response, including load-more pages, so the
        // tag views are cleared first to avoid adding them twice.
        diaryTag.removeAllViews();
        for (String tag : commentResult.dairydetails.tag) {
            diaryTag.addView(CommonUtils.getLabel(mContext, tag));
        }
        // With an empty doctor name only the hospital name is shown; otherwise it shows the doctor
        // name, a full-width comma, then the hospital name.
        diaryDocHosp.setText(TextUtils.isEmpty(commentResult.dairydetails.doctorName) ? commentResult.dairydetails.hospitalName : (commentResult.dairydetails.doctorName + "，" + commentResult.dairydetails.hospitalName));
        GlideUtils.showRoundCornerImage(mContext, commentResult.dairydetails.proImage, ivProjectPic);
        tvProjectName.setText("【" + commentResult.dairydetails.goodsName + "】" + commentResult.dairydetails.proIntro);
        tvProjectDoctor.setText(TextUtils.isEmpty(commentResult.dairydetails.doctorName) ? commentResult.dairydetails.hospitalName : (commentResult.dairydetails.doctorName + "，" + commentResult.dairydetails.hospitalName));
        tvProjectMoney.setText(commentResult.dairydetails.mlowPrice);
        tvProjectOldMoney.setText("¥" + commentResult.dairydetails.lowPrice + "起");
        tvAppointmentCount.setText("已抢购" + commentResult.dairydetails.reserveNum);
        // The strike-through flag is ORed into the existing paint flags, so the old price is drawn
        // crossed out without losing other flags.
        tvProjectOldMoney.setPaintFlags(tvProjectOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String compData;
        // Both date strings are turned into stamps and compared by day. A result of 0 shows the
        // same-day label; any other result is shown as its number, so 12 becomes "12".
        if (TimeUtil.compareTimeDays(TimeUtil.dateToStamp(commentResult.dairydetails.operateTime), TimeUtil.dateToStamp(commentResult.dairydetails.diaryaddMoodTime)) == 0) {
            compData = "当天";
        } else {
            compData = "" + TimeUtil.compareTimeDays(TimeUtil.dateToStamp(commentResult.dairydetails.operateTime), TimeUtil.dateToStamp(commentResult.dairydetails.diaryaddMoodTime));
        }
        tvDiaryDays.setText(compData);
        diaryContent.setText(commentResult.dairydetails.content);
        diaryTime.setText(commentResult.dairydetails.diaryaddMoodTime);
        card_look_count.setText(CommonUtils.getCountText(commentResult.dairydetails.browserNum));
        comment_count.setText(CommonUtils.getCountText(commentResult.dairydetails.commentNum));
        card_praise_count.setText(CommonUtils.getCountText(commentResult.dairydetails.praiseNum));
        // An empty or "0" praise value counts as not yet praised; any other value shows the
        // praised icon.
        if (TextUtils.isEmpty(commentResult.user.praise) || commentResult.user.praise.equals("0")) {
            praise_status.setImageResource(R.drawable.iv_show_unpraise);
        } else {
            praise_status.setImageResource(R.drawable.iv_show_praise);
        }
        // Each tag is followed by two spaces, so tags "a" and "b" give "a  b  ".
        StringBuffer stringBuffer = new StringBuffer();
        for (String tag : commentResult.dairydetails.tag) {
            stringBuffer.append(tag + "  ");
        }
        flDiaryTag.setText(stringBuffer);

        // Uses one column per image up to three: 2 images give 2 columns, and 5 images give 3
        // columns over two rows.
        gvDiaryPhotoLay.setNumColumns(commentResult.dairydetails.image.size() < 3 ? commentResult.dairydetails.image.size() : 3);
        gvDiaryPhotoLay.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return commentResult.dairydetails.image.size();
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
                // convertView is ignored, so a new SquareImageView is built for every cell. The
                // final position lets the click open the browser at the tapped image.
                final SquareImageView img = new SquareImageView(mContext);
                img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext, commentResult.dairydetails.image.get(position), img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        // The browser gets the whole image list plus the tapped index, so the user
                        // can swipe between all of the diary's photos.
                        imageBrowser.setImageList(commentResult.dairydetails.image, position, img.getInfo());
                        imageBrowser.show();
                    }
                });
                return img;
            }
        });

        //添加评论
        headView.findViewById(R.id.comment_to_diary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login this only opens LoginActivity. Otherwise it switches back to a
                // comment on the diary, with the author's name as the hint; receiverId is passed
                // through unchanged.
                if (!PDFConfig.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                commentType = "1";
                showReplyLayout(commentResult.user.nickName, diaryAddId, "1", receiverId);
            }
        });
        headView.findViewById(R.id.praise_to_diary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The request is sent only when the loaded praise state says not yet praised.
                    // A failure or a null request shows the same already-praised message as the
                    // local check.
                    if (TextUtils.isEmpty(commentResult.user.praise) || commentResult.user.praise.equals("0")) {
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        CycleLogic.getInstance().praiseAddDiary(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("点赞成功啦");
                                    praise_status.setImageResource(R.drawable.iv_show_praise);
                                    // The count is updated locally by parsing the shown label and
                                    // adding one, so 7 becomes 8, with no reload of the page.
                                    card_praise_count.setText("" + (Integer.parseInt(card_praise_count.getText().toString()) + 1));
                                } else {
                                    ToastUtil.show("已经赞过啦");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), diaryAddId);
                    } else {
                        ToastUtil.show("已经赞过啦");
                    }
                }
            }
        });
        GlideUtils.showIcon(mContext, commentResult.user.headImage, diaryIcon);
        diaryName.setText(commentResult.user.nickName);
        diaryInfo.setText(commentResult.user.gender);
        diaryAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    showLoadingDialog();
                    // A non-empty value other than "0" means the author is already followed, so
                    // this branch sends "1" as the first flag to unfollow. On success the local
                    // field is set to "0", so the next tap takes the follow branch.
                    if (!TextUtils.isEmpty(commentResult.user.attention) && !commentResult.user.attention.equals("0")) {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    diaryAtten.setText("+ 关注");
                                    commentResult.user.attention = "0";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0", commentResult.user.userId);
                    } else {
                        // Follow branch: it sends "0" as the first flag and, on success, sets
                        // attention to "1" so the following state and the label stay in step.
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    diaryAtten.setText("已关注");
                                    commentResult.user.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0", commentResult.user.userId);
                    }
                }
            }
        });
        // On the viewer's own diary the follow button is hidden. Otherwise its label comes from
        // the same attention test used by the click handler.
        if (commentResult.user.userId.equals(PDFConfig.getInstance().getUserId())) {
            diaryAtten.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(commentResult.user.attention) && !commentResult.user.attention.equals("0")) {
            diaryAtten.setText("已关注");
        } else {
            diaryAtten.setText("+ 关注");
        }
    }

    private void initDiaryList() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // The header is added before setAdapter, since ListView on older Android versions rejects
        // addHeaderView after an adapter is set.
        lvComment.addHeaderView(headView);
        commentListAdapter = new CommentListAdapter(mContext, commentsBeanList, "1");
        lvComment.setAdapter(commentListAdapter);
    }

    @OnClick({R.id.lay_title_left, R.id.iv_title_right, R.id.iv_title_right1, R.id.tv_comment_submit})
    @Override
    public void onClick(View view) {
        // The Butter Knife title ids and the header ids registered in initHeadView both arrive
        // here, because this activity is also the plain click listener on those header views.
        switch (view.getId()) {
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_comment_submit:
                // Submitting needs a login, and text that is empty after trimming is rejected
                // before any loading dialog or request.
                if (!PDFConfig.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                String comment = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.show("评论不能为空哦");
                    return;
                }
                showLoadingDialog();
                // A diary comment posts the raw text. A reply posts to commentId with the text
                // prefixed by the target's name and sends receiverId; its result comes back under
                // DIARY_WRITEBACK.
                if ("1".equals(commentType)) {
                    CycleLogic.getInstance().addDiaryComment(this, PDFConfig.getInstance().getUserId(), diaryAddId, comment);
                } else {
                    CycleLogic.getInstance().diaryWriteBack(this, PDFConfig.getInstance().getUserId(), commentId, "回复 " + commentName + "：" + comment, receiverId);
                }
                break;
            case R.id.project_lay:
                Intent intent2 = new Intent(mContext, GoodsDetailActivity.class);
                intent2.putExtra("goodsId", commentResult.dairydetails.goodsId);
                startActivity(intent2);
                break;
            case R.id.diary_doc_hosp:
                Intent intent = new Intent(mContext, HospitalDetailActivity.class);
                intent.putExtra("recordId", commentResult.dairydetails.hospitalId);
                startActivity(intent);
                break;
        }
    }

    /**
     * This stores the target of the next submit, changes the hint and opens the keyboard. The
     * target stays in effect until the next call here or the next comment-list response resets it.
     */
    public void showReplyLayout(String name, String id, String type, String receiverid) {
        commentName = name;
        commentId = id;
        receiverId = receiverid;
        commentType = type;
        etComment.setHint("回复" + name);
        CommonUtils.showSoftInput(this, etComment);
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Indicators are stopped first, whichever API answered.
        refreshCompet();
        if (req.getApi() == ApiType.DIARY_COMMENTLIST) {
            commentResult = (AddDiaryCommentResult) req.getData();
            // Every list response resets the reply state to a comment on this diary, so a reply
            // target chosen before a refresh or load-more is dropped.
            commentName = commentResult.user.nickName;
            commentId = diaryAddId;
            commentType = "1";
            fillLittleDiaryDetail();

            if (commentResult.comments != null && commentResult.comments.size() > 0) {
                // Page 1 replaces the list; otherwise new comments are appended after those
                // already shown.
                if (page == 1) {
                    commentsBeanList.clear();
                }
                commentsBeanList.addAll(commentResult.comments);
                commentListAdapter.refreshData(commentsBeanList);
            } else {
                // An empty page after the first undoes the increment from onLoadMore, so a later
                // load-more asks for the same page again. For example, if page 3 is empty, page
                // goes back to 2 and the next load asks for 3. An empty first page clears the
                // list.
                if (page != 1) {
                    page--;
                    ToastUtil.show("没有更多评论了");
                } else {
                    commentsBeanList.clear();
                    commentListAdapter.refreshData(commentsBeanList);
                }
            }
        } else if (req.getApi() == ApiType.DIARY_ADDCOMMENT) {
            etComment.setText("");
            // The comment counter is increased locally by parsing its current label.
            comment_count.setText("" + (Integer.parseInt(comment_count.getText().toString()) + 1));
            CommonUtils.hideSoftInput(this, etComment);
            // This local CommentResult hides the field of the same name. The new row combines the
            // server's id and content with the user's stored name, avatar and current time. It is
            // inserted at index 0, so it appears first without a reload.
            CommentResult commentResult = (CommentResult) req.getData();
            if (commentResult != null) {
                AddDiaryCommentResult.CommentsBean comments = new AddDiaryCommentResult.CommentsBean();
                comments.commentContent = commentResult.data.commentContent;
                comments.cnickName = PDFConfig.getInstance().getUserInfo().nickName;
                comments.headImage = PDFConfig.getInstance().getUserInfo().headImage;
                comments.commemtTime = TimeUtil.currentLocalTimeString();
                comments.cuserId = PDFConfig.getInstance().getUserId();
                comments.commentId = commentResult.data.id;
                commentsBeanList.add(0, comments);
                commentListAdapter.notifyDataSetChanged();
            }
        } else if (req.getApi() == ApiType.DIARY_WRITEBACK) {
            etComment.setText("");
            CommonUtils.hideSoftInput(this, etComment);
            WriteBackResult writeBackResult = (WriteBackResult) req.getData();
            if (writeBackResult != null) {
                // The reply bean is filled from the server's id and content plus local user data.
                // Where it is placed is left to the adapter's addWriteBack.
                AddDiaryCommentResult.WriteBackBean backBean = new AddDiaryCommentResult.WriteBackBean();
                backBean.wbcontent = writeBackResult.data.content;
                backBean.wbNickname = PDFConfig.getInstance().getUserInfo().nickName;
                backBean.writebackTime = TimeUtil.currentLocalTimeString();
                backBean.wbuserId = PDFConfig.getInstance().getUserId();
                backBean.writebackId = writeBackResult.data.id;
                commentListAdapter.addWriteBack(backBean);
            }
        }
    }

    @Override
    protected void onResponsedError(GoRequest req) {
        // Only a failed comment-list page after the first is rolled back; page 1 stays at 1. Other
        // error handling is left to the superclass.
        refreshCompet();
        if (req.getApi() == ApiType.DIARY_COMMENTLIST && page > 1) {
            page--;
        }
        super.onResponsedError(req);
    }

    @Override
    public void onRefresh() {
        // Setting page to 1 makes the next list response take the replace branch in onResponsed.
        page = 1;
        getCommentList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onResponsed and onResponsedError move it back
        // if the page is empty or fails.
        page++;
        getCommentList();
    }

    private void refreshCompet() {
        // Both indicators are reset because the caller does not know whether a refresh or a
        // load-more started the request.
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }
    @Override
    protected void onPause() {
        //行为统计
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), diaryAddId, "", true);
        // The page-end event carries diaryAddId and is reported before the superclass onPause
        // runs.
        super.onPause();
    }
}
