/*
 * Shows one circle post and its comments. A header view holds the author, tags, text, images and
 * counters, and the list below it pages comments with pull-to-refresh and load-more. OnActCreate
 * reads the "cardId" extra, builds the header and list, and requests page 1. Every network result
 * comes back through onResponsed, which branches on the request's ApiType to fill the header and
 * comments, insert a new comment or reply, switch the collect state, or close the screen after a
 * deletion. The click handlers and onResponsed share detailResult, page and the reply-target
 * fields, and actions that need an account send logged-out users to LoginActivity.
 */
package com.valrania.yxmclient.action.piyouhui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.piyouhui.adapter.CommentListAdapter;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
import com.valrania.yxmclient.action.piyouhui.model.CardBean;
import com.valrania.yxmclient.action.piyouhui.model.CardDetailResult;
import com.valrania.yxmclient.action.piyouhui.model.CommentResult;
import com.valrania.yxmclient.action.piyouhui.model.WriteBackResult;
import com.valrania.yxmclient.action.shopping.logic.ShoppingLogic;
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

/**
 * Description : 圈子话题帖子详情
 */

public class CardDetailActivity extends BaseAppCompatActivity implements OnRefreshListener,
         OnLoadMoreListener ,View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.iv_title_right1)
    ImageView ivTitleRight1;
    @Bind(R.id.lv_comment)
    ListView lvComment;
    @Bind(R.id.stl_refresh)
    SwipeToLoadLayout stlRefresh;

    @Bind(R.id.et_comment)
    EditText etComment;
    private CommentListAdapter commentListAdapter;
    /**
     * This is the same list the adapter was built with. onResponsed changes it in place and then
     * tells the adapter to refresh.
     */
    private List<AddDiaryCommentResult.CommentsBean> commentsBeanList = new ArrayList<>();

    private ImageView cardIcon;
    private TextView cardName;
    private TextView cardInfo;
    private TextView cardAtten;
    private TextView cardContent;
    private TextView cardTime;
    private BGAFlowLayout cardTag;
    private WrapGridView gvCardPhotoLay;
    private TextView cardLookCount;
    private TextView commentCount;
    private TextView cardPraiseCount;
    private TextView cardDelete;
    private ImageView praise_status;
    private LinearLayout praise_layout;
    /**
     * Inflated once and added as the list header, so the post scrolls together with its comments.
     */
    private View headView;

    /**
     * Stays null until the first MOOD_DETAILS response arrives. The share, collect and
     * comment-to-post handlers return early while it is null.
     */
    private CardDetailResult detailResult;
    private String cardId;
    /**
     * Page numbers start at 1. onRefresh resets the value to 1, and onLoadMore raises it before it
     * asks for the next page.
     */
    private int page = 1;

    private String commentName;
    /**
     * Holds the id that a submitted comment or reply is sent with. fillDetailView and the
     * comment-to-post button point it at the post, while showReplyLayout points it at whatever
     * target the caller passes.
     */
    private String commentId;
    private String receiverId;
    private String commentType = "1"; //标志是评论和回复

    @Override
    protected int getLayout() {
        return R.layout.activity_card_layout;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding has to happen first, because initView immediately uses tvTitle, ivTitleRight and
        // the list and refresh views that the binder fills.
        ButterKnife.bind(this);
        cardId = getIntent().getStringExtra("cardId");
        initView();
        // The request finishes asynchronously and its result comes back in onResponsed as
        // MOOD_DETAILS.
        getCardDetail();
    }

    private void initView() {
        tvTitle.setText("帖子详情");
        ivTitleRight.setImageResource(R.drawable.iv_share);
        initHeadView();
        initCommentList();
    }

    private void initHeadView() {
        headView = View.inflate(mContext, R.layout.card_detail_head_lay, null);
        cardIcon = (ImageView) headView.findViewById(R.id.card_icon);
        cardName = (TextView) headView.findViewById(R.id.card_name);
        cardInfo = (TextView) headView.findViewById(R.id.card_info);
        cardAtten = (TextView) headView.findViewById(R.id.card_atten);
        cardContent = (TextView) headView.findViewById(R.id.card_content);
        cardTime = (TextView) headView.findViewById(R.id.card_time);
        cardTag = (BGAFlowLayout) headView.findViewById(R.id.card_tag);
        gvCardPhotoLay = (WrapGridView) headView.findViewById(R.id.gv_card_photo_lay);
        cardLookCount = (TextView) headView.findViewById(R.id.card_look_count);
        commentCount = (TextView) headView.findViewById(R.id.comment_count);
        cardPraiseCount = (TextView) headView.findViewById(R.id.card_praise_count);
        cardDelete = (TextView) headView.findViewById(R.id.card_delete);
        praise_status = (ImageView) headView.findViewById(R.id.praise_status);
        praise_layout = (LinearLayout) headView.findViewById(R.id.praise_layout);
        // Points the reply target back at the post itself with type "1", so the next submit goes
        // to addCardComment. The current receiverId is passed through unchanged.
        headView.findViewById(R.id.comment_to_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (detailResult == null) return;
                    commentType = "1";
                    showReplyLayout(detailResult.mood.nickName,detailResult.mood.moodId,
                            "1", receiverId);
                }
            }
        });
    }

    private void initCommentList() {
        stlRefresh.setOnRefreshListener(this);
        stlRefresh.setOnLoadMoreListener(this);
        // The header is added before setAdapter is called, which older ListView versions require.
        lvComment.addHeaderView(headView);
        commentListAdapter = new CommentListAdapter(mContext, commentsBeanList, "2");
        lvComment.setAdapter(commentListAdapter);
    }

    private void getCardDetail() {
        showLoadingDialog();
        // The same request returns the post header along with each page of comments, so every
        // refresh and load-more also refills the header.
        CycleLogic.getInstance().cardDetail(this, PDFConfig.getInstance().getUserId(),cardId,page+"");
    }

    /**
     * Stores the target that the submit button reads, sets the input hint to "回复" followed by the
     * name, and opens the soft keyboard on the input. A type other than "1" makes the next submit
     * a reply sent with receiverId.
     */
    public void showReplyLayout(String name, String id, String type, String receiverid){
        this.commentName = name;
        this.commentId = id;
        this.commentType = type;
        this.receiverId = receiverid;
        etComment.setHint("回复"+name);
        CommonUtils.showSoftInput(this,etComment);
    }

    /**
     * Runs on every MOOD_DETAILS response, including load-more pages. Each run points commentName
     * and commentId back at the post and attaches new listeners. The listeners capture cardBean
     * and update its attention and praise fields in place, so the next tap reads the new state.
     */
    private void fillDetailView(final CardBean cardBean){
        commentName = cardBean.nickName;
        commentId = cardBean.moodId;
        // Any non-empty value other than "未收藏" counts as collected, which includes the "1" that
        // COLLECT_ADD stores.
        if (!TextUtils.isEmpty(detailResult.Collect) && !detailResult.Collect.equals("未收藏")){
            ivTitleRight1.setImageResource(R.drawable.iv_shoucang);
        }else {
            ivTitleRight1.setImageResource(R.drawable.iv_notshoucang);
        }

        GlideUtils.showIcon(mContext,cardBean.headImage,cardIcon);
        cardName.setText(cardBean.nickName);

        cardInfo.setText(cardBean.gender);

        // The owner of the post sees no follow button, and the check just below shows the delete
        // button only to the owner.
        if (cardBean.userId.equals(PDFConfig.getInstance().getUserId())){
            cardAtten.setVisibility(View.GONE);
        }else {
            cardAtten.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cardBean.attention) && !cardBean.attention.equals("0")){
                cardAtten.setText("已关注");
            }else{
                cardAtten.setText("+ 关注");
            }
        }

        if (cardBean.userId.equals(PDFConfig.getInstance().getUserId())){
            cardDelete.setVisibility(View.VISIBLE);
        }else {
            cardDelete.setVisibility(View.GONE);
        }
        // The listener is always attached, but it can only be tapped while the button is visible,
        // which is only for the owner.
        cardDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setClickListener("确定删除该贴？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        showLoadingDialog();
                        // The result comes back as MOOD_DELMOOD in onResponsed, which closes the
                        // screen.
                        CycleLogic.getInstance().deleteMood(CardDetailActivity.this,cardBean.userId,cardBean.moodId);
                    }
                });
                confirmDialog.show();
            }
        });
        // The icon follows detailResult.selfPraise, while the praise click below checks
        // cardBean.praise instead.
        if (!TextUtils.isEmpty(detailResult.selfPraise) && !detailResult.selfPraise.equals("0")){
            praise_status.setImageResource(R.drawable.iv_show_praise);
        }else {
            praise_status.setImageResource(R.drawable.iv_show_unpraise);
        }

        cardAtten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    // If attention is non-empty and not "0", the tap unfollows; otherwise it
                    // follows. The label and cardBean.attention change only on success, so after a
                    // failure the next tap takes the same branch again.
                    if (!TextUtils.isEmpty(cardBean.attention) && !cardBean.attention.equals("0")){
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("取消关注成功");
                                    cardAtten.setText("+ 关注");
                                    cardBean.attention = "0";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "1", "0", cardBean.userId);
                    }else {
                        CycleLogic.getInstance().attenModify(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) {
                                    ToastUtil.show("关注成功");
                                    cardAtten.setText("已关注");
                                    cardBean.attention = "1";
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), "0", "0", cardBean.userId);
                    }
                }
            }
        });

        praise_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // There is no way to remove a praise. An already-praised post only shows a
                    // toast and sends no request.
                    if (!TextUtils.isEmpty(cardBean.praise) && cardBean.praise != null && !cardBean.praise.equals("0")){
                        ToastUtil.show("已经赞过啦");
                    }else {
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        // The loading dialog is dismissed for any response. A failed response
                        // shows the same "已经赞过啦" toast as the local check does.
                        CycleLogic.getInstance().praiseCard(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                if(req!=null && req.isSuccess()){
                                    ToastUtil.show("点赞成功啦");
                                    praise_status.setImageResource(R.drawable.iv_show_praise);
                                    // This counts up from the displayed text rather than the
                                    // server value, for example "12" becomes "13". An empty text
                                    // counts as "0".
                                    cardPraiseCount.setText((CommonUtils.parseInt(cardPraiseCount.getText().toString())+1)+"");
                                    cardBean.praise = "1";
                                }else {
                                    ToastUtil.show("已经赞过啦");
                                }
                            }
                        },PDFConfig.getInstance().getUserId(),cardBean.moodId);
                    }
                }
            }
        });
        // The old tags are removed first so that repeated fills do not add the same labels twice.
        cardTag.removeAllViews();
        for (String tag : cardBean.tags)
            cardTag.addView(CommonUtils.getLabel(mContext, tag));
        cardContent.setText(cardBean.moodContent);
        cardTime.setText(TimeUtil.dateStringFormat(cardBean.createTime));
        cardLookCount.setText(cardBean.viewsNum);
        commentCount.setText(cardBean.commentNum);
        cardPraiseCount.setText(cardBean.praiseNum);
        // Sets one column per image up to three. For example, 1 image gives 1 column, 2 images
        // give 2, and 5 images give 3 columns across two rows.
        gvCardPhotoLay.setNumColumns(cardBean.image.size() > 2 ? 3 : cardBean.image.size());
        gvCardPhotoLay.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cardBean.image.size();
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
                // Each call creates a new square image view and ignores convertView. The view is
                // set to fill its grid cell and crop its image to fit.
                final SquareImageView img = new SquareImageView(mContext);
                img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.showCommImage(mContext,cardBean.image.get(position),img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowser imageBrowser = new ImageBrowser(mContext);
                        // Opens the browser on the full image list at the tapped position, using
                        // the tapped view's info.
                        imageBrowser.setImageList(cardBean.image,position,img.getInfo());
                        imageBrowser.show();
                    }
                });
                return img;
            }
        });
    }

    @Override
    @OnClick({R.id.iv_title_right,R.id.iv_title_right1,R.id.lay_title_left,R.id.tv_comment_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                if (detailResult == null) break;
                // Shares the first image of the post, or the author's avatar when the post has no
                // images, along with a link built from moodId.
                String shareImage = (detailResult.mood.image!=null && detailResult.mood.image.size()>0)?detailResult.mood.image.get(0)
                        :detailResult.mood.headImage;
                ShareUtils.initShareData(this,detailResult.mood.nickName+"的帖子",detailResult.mood.moodContent,shareImage ,"https://wap.site.example/postdetails/postdetails?id="+detailResult.mood.moodId);
                break;
            case R.id.iv_title_right1:
                if (!PDFConfig.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    if (detailResult == null) break;
                    // The result comes back as COLLECT_CANCEL or COLLECT_ADD, and onResponsed then
                    // flips detailResult.Collect so the next tap takes the other branch.
                    if(!TextUtils.isEmpty(detailResult.Collect) && !detailResult.Collect.equals("未收藏")){
                        ShoppingLogic.getInstance().cancelCollect(this, PDFConfig.getInstance().getUserId(),"4",detailResult.mood.moodId);
                    }else {
                        ShoppingLogic.getInstance().addCollect(this, PDFConfig.getInstance().getUserId(),"4",detailResult.mood.moodId);
                    }
                }
                break;
            case R.id.lay_title_left:
                finish();
                break;
            case R.id.tv_comment_submit:
                if (!PDFConfig.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The text is trimmed first, so input that is only whitespace gets the
                    // empty-comment toast and no request is sent.
                    String comment = etComment.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)){
                        ToastUtil.show("评论不能为空哦");
                    }else {
                        showLoadingDialog();
                        // Type "1" posts a comment with commentId. Any other type sends a reply
                        // whose text is prefixed with "回复 " and the name, together with
                        // receiverId.
                        if ("1".equals(commentType)){
                            CycleLogic.getInstance().addCardComment(this, PDFConfig.getInstance().getUserId(), commentId, comment);
                        }else {
                            CycleLogic.getInstance().cardWriteBack(this, PDFConfig.getInstance().getUserId(), commentId,
                                    "回复 "+ commentName +"："+comment,
                                    receiverId);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // Runs first for every response type, so a refresh or load-more spinner stops even when
        // the result is unrelated.
        refreshCompet();
        if (req.getApi() == ApiType.MOOD_DETAILS){
            detailResult = (CardDetailResult) req.getData();
            fillDetailView(detailResult.mood);
            // Page 1 clears the list before adding, and later pages append. An empty page 1 leaves
            // the list as it was, and an empty later page only shows the no-more-comments toast.
            if (detailResult.comments!=null && detailResult.comments.size()>0){
                if (page == 1)
                    commentsBeanList.clear();
                commentsBeanList.addAll(detailResult.comments);
                commentListAdapter.refreshData(commentsBeanList);
            }else {
                if (page!=1)
                    ToastUtil.show("没有更多评论了");
            }
        }else if (req.getApi() == ApiType.MOOD_ADDCOMMENT){
            etComment.setText("");
            // The count goes up from the displayed text, so "4" becomes "5".
            commentCount.setText((Integer.parseInt(commentCount.getText().toString())+1)+"");
            CommonUtils.hideSoftInput(this,etComment);
            CommentResult commentResult = (CommentResult) req.getData();
            if (commentResult !=null){
                // Builds the new entry locally from the server's id and content plus the current
                // user's name, avatar and the local time. It is inserted at index 0 so it appears
                // at the top without a reload.
                AddDiaryCommentResult.CommentsBean comments = new AddDiaryCommentResult.CommentsBean();
                comments.commentContent = commentResult.data.commentContent;
                comments.cnickName = PDFConfig.getInstance().getUserInfo().nickName;
                comments.headImage = PDFConfig.getInstance().getUserInfo().headImage;
                comments.commemtTime = TimeUtil.currentLocalTimeString();
                comments.cuserId = PDFConfig.getInstance().getUserId();
                comments.commentId = commentResult.data.id;
                commentsBeanList.add(0,comments);
                commentListAdapter.notifyDataSetChanged();
            }
        }else if (req.getApi() == ApiType.COLLECT_ADD) {
            ToastUtil.show("收藏成功");
            // Any value other than "未收藏" makes the next tap on the collect icon cancel the
            // collection.
            detailResult.Collect = "1";
            ivTitleRight1.setImageResource(R.drawable.iv_shoucang);
        } else if (req.getApi() == ApiType.COLLECT_CANCEL) {
            ToastUtil.show("取消收藏成功");
            detailResult.Collect = "未收藏";
            ivTitleRight1.setImageResource(R.drawable.iv_notshoucang);
        }else if (req.getApi() == ApiType.MOOD_WRITEBACK){
            etComment.setText("");
            CommonUtils.hideSoftInput(this, etComment);
            WriteBackResult writeBackResult = (WriteBackResult) req.getData();
            if (writeBackResult != null){
                // The reply is built in the same local way and handed to the adapter's
                // addWriteBack. The comment count stays the same for replies.
                AddDiaryCommentResult.WriteBackBean backBean = new AddDiaryCommentResult.WriteBackBean();
                backBean.wbcontent = writeBackResult.data.content;
                backBean.wbNickname = PDFConfig.getInstance().getUserInfo().nickName;
                backBean.writebackTime = TimeUtil.currentLocalTimeString();
                backBean.wbuserId = PDFConfig.getInstance().getUserId();
                backBean.writebackId = writeBackResult.data.id;
                commentListAdapter.addWriteBack(backBean);
            }
        }else if (req.getApi() == ApiType.MOOD_DELMOOD){
            ToastUtil.show("帖子删除成功");
            // -1 is Activity.RESULT_OK, which reports the deletion to the caller before the screen
            // closes.
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getCardDetail();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so page 2 asks for page 3. A response then
        // appends to the list instead of clearing it.
        ++page;
        getCardDetail();
    }

    /**
     * Stops both indicators, because the caller does not know whether a refresh or a load-more
     * started the request.
     */
    private void refreshCompet() {
        stlRefresh.setRefreshing(false);
        stlRefresh.setLoadingMore(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library, so share screens that were opened from
        // the share icon can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Reports the end of the page view, with the class name and cardId, before the superclass
        // pauses.
        BehaviorStatsUtil.onPageEnd(this.getClass().getSimpleName(), cardId, "",true);
        super.onPause();
    }
}
