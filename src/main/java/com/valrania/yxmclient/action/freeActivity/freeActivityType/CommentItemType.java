/*
 * Renders one comment row in a multi-type list: the author's name and avatar, the formatted time,
 * the like count and like state, the content text, a nested list of replies, and reply and delete
 * actions. onCreateViewHolder inflates the row, and the holder binds its views. onBindViewHolder
 * casts the item to a CommentsBean and attaches click handlers that capture that bean. Like, reply
 * and delete all check login first, and a user who is not logged in is sent to the login screen. A
 * successful like updates the bean and the row in place, while delete and reply pass the bean on
 * to the hosting SpecialDetailActivity.
 */
package com.valrania.yxmclient.action.freeActivity.freeActivityType;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.freeActivity.activity.SpecialDetailActivity;
import com.valrania.yxmclient.action.freeActivity.bean.FreeGoodsDetailResult.CommentsBean;
import com.valrania.yxmclient.action.freeActivity.logic.FreeLogic;
import com.valrania.yxmclient.action.home.adapter.MultiItemViewType;
import com.valrania.yxmclient.action.piyouhui.adapter.WriteBackAdapter;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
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

import java.util.List;

public class CommentItemType extends MultiItemViewType<CommentItemType.ViewHolder> {

    /**
     * Handlers cast this to BaseAppCompatActivity (like, avatar, delete) and to
     * SpecialDetailActivity (delete result, reply), so the adapter must be built with such an
     * activity.
     */
    private Context mContext;

    public CommentItemType(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Both fields are reassigned on every bind, so they only ever hold the values of the most
     * recently bound comment. Each row keeps its own adapter through setAdapter.
     */
    private List<AddDiaryCommentResult.WriteBackBean> backBeanList;

    private WriteBackAdapter writeBackAdapter;

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.goodscomment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object object) {

        final ViewHolder viewHolder =(ViewHolder) holder;
        // The item passed for this view type must be a CommentsBean, or this cast throws.
        final CommentsBean comments = (CommentsBean)object;
        viewHolder.tvCommentName.setText(comments.cnickName);
        viewHolder.tvCommentTime.setText(TimeUtil.dateStringFormat(comments.commemtTime));
        GlideUtils.showIcon(mContext, comments.headImage, viewHolder.ivCommentIcon);

        viewHolder.supportCount.setText(CommonUtils.getCountText(comments.supportNum));
        // The tag records which bean the row currently shows. pariseCommentSuccess compares it
        // when the asynchronous like result arrives, since the holder may have been recycled for
        // another comment by then.
        viewHolder.supportCount.setTag(comments);

        // The comment counts as liked when support is non-empty and not "0". For example, "1"
        // shows the liked icon, while null, "" or "0" show the unliked icon.
        if (!TextUtils.isEmpty(comments.support) && !"0".equals(comments.support)) {
            //已支持过(点过赞)
            viewHolder.supportStatus.setImageResource(R.drawable.iv_praise_comment);
        } else {
            //未支持过 （未点赞）
            viewHolder.supportStatus.setImageResource(R.drawable.iv_unpraise_comment);
        }

        viewHolder.supportComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论点赞
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The loading dialog is shown before the request and dismissed first thing in
                    // the callback, whatever the outcome.
                    final BaseAppCompatActivity baseAppCompatActivity = (BaseAppCompatActivity) mContext;
                    ((BaseAppCompatActivity) mContext).showLoadingDialog();
                    FreeLogic.getInstance().freeActSupport(new ApiCallBack() {
                        @Override
                        public void onApiCallBack(GoRequest req) {
                            baseAppCompatActivity.dismissLoadingDialog();
                            // Any result that is not a success, including a null request, is
                            // reported as the comment already having been liked.
                            if (null != req && req.isSuccess()) {//点赞成功
                                ToastUtil.show("评论赞成功~~");
                                pariseCommentSuccess(viewHolder,comments);
                            } else {//已经点过赞了
                                ToastUtil.show("您已经赞过该评论啦~");
                            }
                        }
                    }, PDFConfig.getInstance().getUserId(), comments.commentId);
                }

            }
        });

        backBeanList = comments.writebacks;


        // The reply adapter gets this comment's writebacks list and the commenter's nickname, and
        // the list view below renders from it.
        writeBackAdapter = new WriteBackAdapter(mContext,backBeanList,R.layout.write_back_item,"4",comments.cnickName);
        viewHolder.writeBackLay.setAdapter(writeBackAdapter);

        //评论的回复
        viewHolder.writeBackLay.setOnItemClickListener(new AdapterView.OnItemClickListener() {//回复评论的点击事件

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The position indexes comments.writebacks, the same list given to the
                    // adapter, so the clicked row and the reply looked up here match. Replying to
                    // one's own reply is refused with a toast.
                    if (PDFConfig.getInstance().getUserId().equals(comments.writebacks.get(position).wbuserId)) {
                        ToastUtil.show("您不能回复自己哦~");
                    } else {
                        // A reply to a reply targets that reply's author but stays under the
                        // parent comment's id.
                        goToCommentOrWriteBack(comments.writebacks.get(position).wbNickname, comments.commentId, comments.writebacks.get(position).wbuserId, comments);
                    }
                }
            }
        });

        viewHolder.ivCommentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppCompatActivity activity = (BaseAppCompatActivity) mContext;
                // Tapping the avatar opens the commenter's detail page, using their user type and
                // id.
                activity.goToUserDetailAct(comments.cuserType, comments.cuserId);
            }
        });

        viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PDFConfig.getInstance().isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The same self-reply check, this time against the comment's author.
                    if (PDFConfig.getInstance().getUserId().equals(comments.cuserId)) {
                        ToastUtil.show("您不能回复自己哦~");
                    } else {
                        goToCommentOrWriteBack(comments.cnickName, comments.commentId, comments.cuserId, comments);
                    }
                }
            }
        });

        String commentContent = comments.commentContent;
        // When the content has both a full-width colon "：" and "回复", only the text after the first
        // full-width colon is shown. For example, "回复A：好的" displays as "好的". Any other content is
        // shown whole.
        if (commentContent.contains("：") && commentContent.contains("回复")) {//这表示是对回复的回复
            viewHolder.tvCommentContent.setText(commentContent.substring(commentContent.indexOf("：") + 1));
        } else {//这表示是对评论的回复
            viewHolder.tvCommentContent.setText(commentContent);
        }

        //自己回复的评论才有删除操作，用户349也有评论删除操作
        if(comments.cuserId.equals(PDFConfig.getInstance().getUserId()) || "349".equals(PDFConfig.getInstance().getUserId())){
            viewHolder.commentDelete.setVisibility(View.VISIBLE);
        }else{
            viewHolder.commentDelete.setVisibility(View.GONE);
        }
        viewHolder.commentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is only requested after the user confirms. The confirm dialog is
                // dismissed before the loading dialog appears.
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setClickListener("确定删除该评论？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        final BaseAppCompatActivity baseAppCompatActivity = (BaseAppCompatActivity) mContext;
                        baseAppCompatActivity.showLoadingDialog();
                        FreeLogic.getInstance().freeCommentDelete(new ApiCallBack() {
                            @Override
                            public void onApiCallBack(GoRequest req) {
                                baseAppCompatActivity.dismissLoadingDialog();
                                // On failure the loading dialog is closed and nothing else
                                // happens, so the comment stays in the list.
                                if (null != req && req.isSuccess()) {//删除成功
                                    ToastUtil.show("评论删除成功~~");
                                    deleteComment(comments);
                                }
                            }
                        }, "349".equals(PDFConfig.getInstance().getUserId()) ? comments.cuserId : PDFConfig.getInstance().getUserId(), comments.commentId);

                    }
                });
                confirmDialog.show();
            }
        });   }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so every view is ready once the
     * holder exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_comment_icon)
        ImageView ivCommentIcon;
        @Bind(R.id.tv_comment_name)
        TextView tvCommentName;
        @Bind(R.id.support_status)
        ImageView supportStatus;
        @Bind(R.id.support_count)
        TextView supportCount;
        @Bind(R.id.support_comment)
        RelativeLayout supportComment;
        @Bind(R.id.tv_comment_content)
        TextView tvCommentContent;
        @Bind(R.id.write_back_lay)
        WrapListView writeBackLay;
        @Bind(R.id.tv_comment_time)
        TextView tvCommentTime;
        @Bind(R.id.comment_delete)
        TextView commentDelete;
        @Bind(R.id.tv_reply)
        TextView tvReply;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void addWriteBack(AddDiaryCommentResult.WriteBackBean list) {
    }

    /**
     * 评论点赞成功后返回结果，刷新点赞的状态
     */
    public void pariseCommentSuccess(final ViewHolder holder, CommentsBean comments) {
        // The new count comes from the bean: "12" becomes "13" and supportNum is stored as "13".
        // Setting support to "1" makes a rebind of this bean show the liked icon. The row changes
        // only while it still shows this comment.
        comments.support="1";
        comments.supportNum=(CommonUtils.parseInt(comments.supportNum)+1)+"";
        if (holder.supportCount.getTag() == comments) {
            holder.supportStatus.setImageResource(R.drawable.iv_praise_comment);
            holder.supportCount.setText(comments.supportNum);
        }
    }

    /**
     * 删除评论
     *
     */
    private void deleteComment(CommentsBean comment) {

        // Login is checked again after the delete callback. When the user is logged in, the bean
        // is passed to SpecialDetailActivity.deleteComment.
        if (!PDFConfig.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {

            ((SpecialDetailActivity)mContext).deleteComment(comment);
        }
    }

    /**
     * 评论回复
     *
    */

    private void goToCommentOrWriteBack(String beCommentName, String commentId, String beCommentUserId, CommentsBean commentbean) {



        // Both reply paths end here. If the user is logged in, the host activity's reply layout
        // opens with the target's name, the comment id, "2", the target's user id and the comment
        // bean.
        if(!PDFConfig.getInstance().isLogin()){
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }else{
            ((SpecialDetailActivity)mContext).showReplyLayout(beCommentName,commentId,"2",beCommentUserId, commentbean);
        }



    }
}
