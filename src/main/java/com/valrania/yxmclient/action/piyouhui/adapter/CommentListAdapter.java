/*
 * Binds a list of comments to rows of a list widget and wires each row's like, reply, delete and
 * avatar taps to server calls or detail screens. The type string from the constructor picks the
 * backend call (CycleLogic or HomeLogic) and the detail activity that handle those taps. The
 * Context is cast to BaseAppCompatActivity and, for replies, to that detail activity, so it must
 * be one. getView builds each row from the comment at its position and nests a WriteBackAdapter
 * for that comment's replies. A reply tap records the row in lastReplyPosition before asking the
 * host to show its reply box; the host later hands the new reply to addWriteBack, which appends it
 * to that row's comment.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.activity.InformationDetailActivity;
import com.valrania.yxmclient.action.home.activity.NewActiveDetailActivity;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.piyouhui.activity.CardDetailActivity;
import com.valrania.yxmclient.action.piyouhui.activity.LittleDiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult.CommentsBean;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult.WriteBackBean;
import com.valrania.yxmclient.action.splash.LoginActivity;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.WrapListView;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The backing list is never null after setData. Deletes remove items from it directly, so a
     * list passed in by the caller shrinks as well.
     */
    private List<CommentsBean> commentsList;
    private List<WriteBackBean> backBeanList;
    private Context mContext;
    private WriteBackAdapter writeBackAdapter;
    /**
     * Row index of the most recent reply tap, whether on a comment or on one of its replies.
     * addWriteBack uses it to pick the comment that receives the new reply; it is 0 until a reply
     * tap sets it.
     */
    private int lastReplyPosition;
    /**
     * Chooses the endpoints in the like and delete handlers and the host activity cast in
     * goToCommentOrWriteBack. With any value other than "1", "2", "3" or "5", no branch matches
     * and no request is sent.
     */
    private String type = "1";//1=日记  2=帖子  3=资讯  5=动态

    public CommentListAdapter(Context context, List<CommentsBean> commentsBeans, String type) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.type = type;
        setData(commentsBeans);
    }

    /**
     * Uses an empty list in place of null so that getCount and getView never dereference null. A
     * non-null list is kept by reference, not copied.
     */
    private void setData(List<CommentsBean> commentsBeans) {
        this.commentsList = commentsBeans == null ? new ArrayList<CommentsBean>() : commentsBeans;
    }

    /**
     * Replaces the backing list and tells the attached view to redraw its rows from the new data.
     */
    public void refreshData(List<CommentsBean> commentsBeans) {
        setData(commentsBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return commentsList.size();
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
        final ViewHolder viewHolder;
        // When no recycled view is offered, a new row is inflated and its ViewHolder is stored as
        // the tag. A recycled row keeps its old holder, so every text, icon and listener below is
        // reset for the current position.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.comment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The comment is captured as final, so the listeners below act on this comment object.
        // position is captured as the index at bind time, and the nested reply handler reads
        // commentsList through it.
        final CommentsBean comments = commentsList.get(position);
        viewHolder.tvCommentName.setText(comments.cnickName);
        viewHolder.tvCommentTime.setText(TimeUtil.dateStringFormat(comments.commemtTime));
        GlideUtils.showIcon(mContext, comments.headImage, viewHolder.ivCommentIcon);
        // Tagging supportCount with the comment records which comment this possibly recycled row
        // now shows. pariseCommentSuccess compares against this tag before touching the row.
        viewHolder.supportCount.setText(CommonUtils.getCountText(comments.supportNum));
        viewHolder.supportCount.setTag(comments);

        // Any non-empty value other than "0" counts as already liked. For example, "1" shows the
        // praised icon, while null, "" or "0" show the unpraised one.
        if (!TextUtils.isEmpty(comments.support) && !"0".equals(comments.support)) {
            viewHolder.supportStatus.setImageResource(R.drawable.iv_praise_comment);
        } else {
            viewHolder.supportStatus.setImageResource(R.drawable.iv_unpraise_comment);
        }

        viewHolder.supportComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, the tap opens the login screen and sends nothing. Otherwise
                // the loading dialog is shown before the request, and each callback dismisses it
                // first.
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    if ("1".equals(type)) {
                        //评论点赞
                        CycleLogic.getInstance().diarySupport(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest goRequest) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                // A null response or a failed request is reported with the
                                // already-liked message and leaves the comment and row unchanged.
                                if (goRequest != null && goRequest.isSuccess()) { //评论点赞成功
                                    ToastUtil.show("评论赞成功~~");
                                    pariseCommentSuccess(viewHolder, comments);
                                } else {
                                    ToastUtil.show("您已经赞过该评论啦~");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), comments.commentId);
                    } else if ("2".equals(type)) {
                        //评论点赞
                        CycleLogic.getInstance().moodSupport(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) { //评论点赞成功
                                    ToastUtil.show("评论赞成功~~");
                                    pariseCommentSuccess(viewHolder, comments);
                                } else {
                                    ToastUtil.show("您已经赞过该评论啦~");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), comments.commentId);
                    } else if ("3".equals(type)) {
                        //资讯评论点赞
                        HomeLogic.getInstance().informationSupport(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) { //评论点赞成功
                                    ToastUtil.show("评论赞成功~~");
                                    pariseCommentSuccess(viewHolder, comments);
                                } else {
                                    ToastUtil.show("您已经赞过该评论啦~");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), comments.commentId);
                    } else if ("5".equals(type)) {
                        //动态评论点赞
                        HomeLogic.getInstance().activeSupport(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                if (req != null && req.isSuccess()) { //评论点赞成功
                                    ToastUtil.show("评论赞成功~~");
                                    pariseCommentSuccess(viewHolder, comments);
                                } else {
                                    ToastUtil.show("您已经赞过该评论啦~");
                                }
                            }
                        }, PDFConfig.getInstance().getUserId(), comments.commentId);
                    }
                }
            }
        });

        //回复
        backBeanList = comments.writebacks;
        // A new WriteBackAdapter is built on every bind, so the nested list always shows the
        // writebacks of the comment at this position. The writeBackAdapter field therefore holds
        // only the adapter of the most recently bound row.
        writeBackAdapter = new WriteBackAdapter(mContext, backBeanList, R.layout.write_back_item, type, comments.cnickName);
        viewHolder.writeBackLay.setAdapter(writeBackAdapter);
        viewHolder.writeBackLay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posi, long l) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else if (PDFConfig.getInstance().getUserId().equals(commentsList.get(position).writebacks.get(posi).wbuserId)) {
                    ToastUtil.show("您不能回复自己哦~");
                } else {
                    // Recorded before the reply box opens so that addWriteBack later appends the
                    // new reply to this row's comment.
                    lastReplyPosition = position;
                    goToCommentOrWriteBack(commentsList.get(position).writebacks.get(posi).wbNickname, comments.commentId, commentsList.get(position).writebacks.get(posi).wbuserId);
                }
            }
        });

        //点击头像进入用户详情
        viewHolder.ivCommentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Avatar taps need no login; they pass the commenter's user type and id to the
                // host activity's user detail screen.
                BaseAppCompatActivity activity = (BaseAppCompatActivity) mContext;
                activity.goToUserDetailAct(comments.cuserType, comments.cuserId);
            }
        });

        // The reply button addresses the comment's author, while taps on nested replies address
        // the reply's author. Both paths apply the same login and self-reply checks and record
        // lastReplyPosition.
        viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else if (PDFConfig.getInstance().getUserId().equals(comments.cuserId)) {
                    ToastUtil.show("您不能回复自己哦~");
                } else {
                    lastReplyPosition = position;
                    goToCommentOrWriteBack(comments.cnickName, comments.commentId, comments.cuserId);
                }
            }
        });

        String commentContent = comments.commentContent;
        // Content holding both a full-width colon and 回复 is treated as having a reply prefix, and
        // is cut after the first colon. For example, "回复X：好的" displays as "好的"; where 回复 appears
        // in the text is not checked.
        if (commentContent.contains("：") && commentContent.contains("回复")) {
            viewHolder.tvCommentContent.setText(commentContent.substring(commentContent.indexOf("：") + 1));
        } else {
            viewHolder.tvCommentContent.setText(commentContent);
        }
        //删除评论：评论者本人或用户349可见
        if (comments.cuserId.equals(PDFConfig.getInstance().getUserId())
                || "349".equals(PDFConfig.getInstance().getUserId())) {
            // The button is shown when the logged-in id equals the comment's author id or the
            // literal "349". The else branch hides it again on recycled rows.
            viewHolder.commentDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentDelete.setVisibility(View.GONE);
        }

        viewHolder.commentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts only from onConfirm, which closes the dialog and then shows
                // the loading dialog.
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setClickListener("确定删除该评论？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();
                        // The user id sent is comments.cuserId when the logged-in id is "349", and
                        // the logged-in id otherwise. For an author deleting their own comment,
                        // both choices give the same id.
                        if ("1".equals(type)) {
                            // 删除日记评论
                            CycleLogic.getInstance().diaryCommentDelete(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest goRequest) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (goRequest != null && goRequest.isSuccess()) { //评论删除成功
                                        ToastUtil.show("评论删除成功~~");
                                        // On success, the comment is removed with
                                        // List.remove(Object), which matches by equals, and the
                                        // rows redraw. On failure, the loading dialog closes and
                                        // the comment stays.
                                        commentsList.remove(comments);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, "349".equals(PDFConfig.getInstance().getUserId()) ? comments.cuserId : PDFConfig.getInstance().getUserId(),
                                    comments.commentId);
                        } else if ("2".equals(type)) {
                            //删除帖子评论
                            CycleLogic.getInstance().cardCommentDelete(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest goRequest) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (goRequest != null && goRequest.isSuccess()) { //评论删除成功
                                        ToastUtil.show("评论删除成功~~");
                                        commentsList.remove(comments);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, "349".equals(PDFConfig.getInstance().getUserId()) ? comments.cuserId : PDFConfig.getInstance().getUserId(),
                                    comments.commentId);
                        } else if ("3".equals(type)) {
                            // 删除资讯评论
                            HomeLogic.getInstance().deleteInformationComment(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest goRequest) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (goRequest != null && goRequest.isSuccess()) { //评论删除成功
                                        ToastUtil.show("评论删除成功~~");
                                        commentsList.remove(comments);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, "349".equals(PDFConfig.getInstance().getUserId()) ? comments.cuserId : PDFConfig.getInstance().getUserId(),
                                    comments.commentId);
                        } else if ("5".equals(type)) {
                            // 删除动态评论
                            HomeLogic.getInstance().deleteActiveComment(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest goRequest) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (goRequest != null && goRequest.isSuccess()) { //评论删除成功
                                        ToastUtil.show("评论删除成功~~");
                                        commentsList.remove(comments);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, "349".equals(PDFConfig.getInstance().getUserId()) ? comments.cuserId : PDFConfig.getInstance().getUserId(),
                                    comments.commentId);
                        }
                    }
                });
                confirmDialog.show();
            }
        });
        return convertView;
    }

    /**
     * 评论点赞成功
     *
     * @param viewHolder 该评论的ViewHolder
     * @param comments   被点赞的评论
     */
    public void pariseCommentSuccess(ViewHolder viewHolder, CommentsBean comments) {
        // The comment object is updated first so that the new state survives row recycling,
        // because the next getView for this comment reads support and supportNum from it.
        comments.support = "1";//点赞状态改成1
        // The count is parsed, incremented and stored back as a string; for example, "12" becomes
        // "13".
        comments.supportNum = "" + (CommonUtils.parseInt(comments.supportNum) + 1);
        // The row is redrawn only if it still shows this comment. If it was recycled for another
        // comment while the request ran, the tag differs and the row is left alone.
        if (viewHolder.supportCount.getTag() == comments) {
            viewHolder.supportStatus.setImageResource(R.drawable.iv_praise_comment);
            viewHolder.supportCount.setText(comments.supportNum);
        }
    }

    /**
     * Holds one row's views. ButterKnife fills these fields through
     * CommentListAdapter$ViewHolder$$ViewBinder, so each bound id must exist in the comment_item
     * layout.
     */
    public static class ViewHolder {
        @Bind(R.id.iv_comment_icon)
        ImageView ivCommentIcon;
        @Bind(R.id.tv_comment_name)
        TextView tvCommentName;
        @Bind(R.id.tv_comment_time)
        TextView tvCommentTime;
        @Bind(R.id.tv_comment_content)
        TextView tvCommentContent;
        @Bind(R.id.tv_reply)
        TextView tvReply;
        @Bind(R.id.write_back_lay)
        WrapListView writeBackLay;
        @Bind(R.id.comment_delete)
        TextView commentDelete;
        @Bind(R.id.support_status)
        ImageView supportStatus;
        @Bind(R.id.support_count)
        TextView supportCount;
        @Bind(R.id.support_comment)
        RelativeLayout supportComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void addWriteBack(WriteBackBean writeBack) {
        // Requires an earlier reply tap to have set lastReplyPosition, and the list must still
        // reach that index. The reply is appended to that comment, creating its writebacks list
        // when null, and the redraw rebuilds the nested adapter so the reply appears.
        CommentsBean comments = commentsList.get(lastReplyPosition);
        if (comments.writebacks == null) {
            comments.writebacks = new ArrayList<>();
        }
        comments.writebacks.add(writeBack);
        notifyDataSetChanged();
    }

    /**
     * Checks login again, then hands the target nickname, parent comment id and receiver id, with
     * the constant "2" as third argument, to the detail activity that matches type.
     */
    private void goToCommentOrWriteBack(String nickName, String id, String receiverId) {
        if (!PDFConfig.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            // Each cast needs mContext to be the detail activity for that type; for example, type
            // "3" needs an InformationDetailActivity.
            if ("1".equals(type)) {
                ((LittleDiaryDetailActivity) mContext).showReplyLayout(nickName, id, "2", receiverId);
            } else if ("2".equals(type)) {
                ((CardDetailActivity) mContext).showReplyLayout(nickName, id, "2", receiverId);
            } else if ("3".equals(type)) {
                ((InformationDetailActivity) mContext).showReplyLayout(nickName, id, "2", receiverId);
            } else if ("5".equals(type)) {
                ((NewActiveDetailActivity) mContext).showReplyLayout(nickName, id, "2", receiverId);
            }
        }
    }
}
