/*
 * Shows the replies under a post as list rows of WbDetailResult.CommentEntity, each drawn as "<to>
 * 回复 <from>：<text>" with a time and, on some rows, a delete button. The type string passed in
 * picks the server call used for deleting: "diary" and "mood" go through CycleLogic, and
 * "information" goes through HomeLogic. A confirmed delete shows the host activity's loading
 * dialog. The callback hides that dialog and, on success, removes the entry from dataList and
 * refreshes the list.
 */
package com.valrania.yxmclient.action.home.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.WbDetailResult;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.okhttp.ApiCallBack;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.ConfirmDialog;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;

import java.util.List;

/**
 * 回复列表适配器
 *
 */

public class WBDetailAdapter extends BaseListAdapter {
    /**
     * The constructor replaces both defaults with whatever it receives, null included.
     */
    private String type = "mood";
    private String cName = "楼主";
    public WBDetailAdapter(Context mContext, List dataList, int layoutId, String type, String cName) {
        super(mContext, dataList, layoutId);
        this.type=type;
        this.cName=cName;
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Its three fields are the views that WBDetailAdapter$ViewHolder$$ViewBinder assigns.
     */
    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.write_back_content)
        TextView writeBackContent;
        @Bind(R.id.write_back_time)
        TextView writeBackTime;
        @Bind(R.id.write_back_delete)
        TextView writeBackDelete;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void fillView(BaseViewHolder holder, final int position, final View convertView, ViewGroup parent) {
        // dataList must hold only CommentEntity objects, or this cast throws.
        final WbDetailResult.CommentEntity commentEntity = (WbDetailResult.CommentEntity) dataList.get(position);
        String commentContent = "";
        // Empty or null content leaves commentContent empty, so the row shows only the two names
        // around " 回复 ".
        if(!TextUtils.isEmpty(commentEntity.content)){
            // The test looks for "回复" anywhere in the text, not only at the start, and the cut is
            // made at the first full-width colon.
            if(commentEntity.content.contains("回复") && commentEntity.content.contains("：")){
                // 保留冒号，去掉前面的回复对象
                commentContent=commentEntity.content.substring(commentEntity.content.indexOf("："));
            }else {
                // Plain text gets a leading colon so both cases read the same: "hi" becomes "：hi".
                commentContent="："+commentEntity.content;
            }
        }

        String commentName = "";
        // When the entry's id equals the current user id, commentName becomes 我 and commentToName
        // becomes cName; otherwise the two swap. Example: with cName "A" and content "hi", the
        // user's own entry reads "A 回复 我：hi".
        if(commentEntity.id.equals(PDFConfig.getInstance().getUserId())){
            commentName="我";
        }else{
            commentName=cName;
        }

        String commentToName = "";
        if(commentEntity.id.equals(PDFConfig.getInstance().getUserId())){
            commentToName=cName;
        }else {
            commentToName="我";
        }

        // Names are drawn in #979797, and the " 回复 " joiner and the content in #505050. Each piece
        // is its own colored span, appended in display order.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(CommonUtils.setTextColor(commentToName, "#979797"));
        ssb.append(CommonUtils.setTextColor(" 回复 ", "#505050"));
        SpannableString spanCommentName = CommonUtils.setTextColor(commentName, "#979797");
        ssb.append(spanCommentName);
        SpannableString spanCommentContent = CommonUtils.setTextColor(commentContent, "#505050");
        ssb.append(spanCommentContent);

        ((ViewHolder) holder).writeBackContent.setText(ssb);
        ((ViewHolder) holder).writeBackTime.setText(TimeUtil.dateStringFormat(commentEntity.commemtTime));

        if (!commentEntity.id.equals(PDFConfig.getInstance().getUserId())) {
            ((ViewHolder) holder).writeBackDelete.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).writeBackDelete.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).writeBackDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a BaseAppCompatActivity, because the loading-dialog calls below
                // cast it.
                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.setClickListener("确定删除该回复？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The confirm dialog closes before the request starts, so only the loading
                        // dialog is shown while the request runs.
                        confirmDialog.dismiss();
                        ((BaseAppCompatActivity) mContext).showLoadingDialog();

                        // Every branch sends the current user id and the entry's writeId. A type
                        // other than these three sends no request.
                        if("diary".equals(type)){
                            CycleLogic.getInstance().diaryWriteBackDelete(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    // A null or failed response only hides the loading dialog and
                                    // leaves the row in the list. On success, this entry is
                                    // removed, wherever it now is in the list.
                                    if (null != req && req.isSuccess()) {
                                        ToastUtil.show("回复删除成功~~");
                                        dataList.remove(commentEntity);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), commentEntity.writeId);
                        }else if("mood".equals(type)){
                            CycleLogic.getInstance().cardWriteBackDelete(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    // Same handling as the diary branch: only a non-null,
                                    // successful response removes the entry.
                                    if (null != req && req.isSuccess()) {
                                        ToastUtil.show("回复删除成功~~");
                                        dataList.remove(commentEntity);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), commentEntity.writeId);
                        }else if("information".equals(type)){
                            HomeLogic.getInstance().deleteInformationWriteBack(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    // Same result handling again, this time for information
                                    // replies.
                                    if (null != req && req.isSuccess()) {
                                        ToastUtil.show("回复删除成功~~");
                                        dataList.remove(commentEntity);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, PDFConfig.getInstance().getUserId(), commentEntity.writeId);
                        }

                    }
                });
                // Nothing is sent until the user confirms in this dialog.
                confirmDialog.show();
            }
        });

    }
}
