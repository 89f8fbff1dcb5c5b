/*
 * Shows a list of replies. Each row has a colored line of the form nickname 回复 name：text, the
 * reply time, and a delete button for the reply's author or user 349. fillView splits the stored
 * content into the addressed name and the text, builds the colored line, and wires the delete
 * button to a confirm dialog. On confirm it shows the host activity's loading dialog and sends a
 * delete request chosen by type. Only a successful response removes the row from dataList and
 * redraws the list.
 */
package com.valrania.yxmclient.action.piyouhui.adapter;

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
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.AddDiaryCommentResult;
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
 * 发表回复（回复的列表显示）
 */
public class WriteBackAdapter extends BaseListAdapter {
    /**
     * Selects the delete request: 1 and 2 go to CycleLogic, 3 and 5 go to HomeLogic, and any other
     * value sends no request.
     */
    private String type = "1";
    /**
     * Name shown as the addressee when a reply's content is not addressed to anyone.
     */
    private String cName = "楼主";

    public WriteBackAdapter(Context mContext, List dataList, int itemResId, String type, String cName) {
        super(mContext, dataList, itemResId);
        this.type = type;
        this.cName = cName;
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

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
    public void fillView(BaseViewHolder holder, final int position, View convertView, ViewGroup parent) {
        // Every element of dataList must be a WriteBackBean, or this cast throws.
        final AddDiaryCommentResult.WriteBackBean writeBackBean =(AddDiaryCommentResult.WriteBackBean) dataList.get(position);
        String commentName="";
        String commentContent="";
        // Empty content leaves the name and text empty, so the row shows only the nickname and 回复.
        if (!TextUtils.isEmpty(writeBackBean.wbcontent) ){
            // Addressed content is read as two characters, then a name, then the full-width colon:
            // in 回复张三：好的 the colon is at index 4, which gives the name 张三 and the text ：好的 with
            // the colon kept.
            if(writeBackBean.wbcontent.contains("回复")&&writeBackBean.wbcontent.indexOf("：")>=2){
                commentName = writeBackBean.wbcontent.substring(2, writeBackBean.wbcontent.indexOf("："));
                commentContent= writeBackBean.wbcontent.substring(writeBackBean.wbcontent.indexOf("："));
            }else{
                // Other content counts as addressed to cName, and a colon is put in front so it
                // matches the split case.
                commentName =cName;
                commentContent="："+writeBackBean.wbcontent;
            }
        }
        // Each part gets its own color span: grey for the nickname and the addressed name, darker
        // for 回复 and the text.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(CommonUtils.setTextColor(CommonUtils.getNoEmptyText(writeBackBean.wbNickname), "#979797"));
        ssb.append(CommonUtils.setTextColor(" 回复 ", "#505050"));
        SpannableString spanCommentName=CommonUtils.setTextColor(commentName, "#979797");
        ssb.append(spanCommentName);
        SpannableString spanCommentContent =CommonUtils.setTextColor(commentContent, "#505050");
        ssb.append(spanCommentContent);
        ((ViewHolder) holder).writeBackContent.setText(ssb);
        ((ViewHolder) holder).writeBackTime.setText(TimeUtil.dateStringFormat(writeBackBean.writebackTime));
        //当前用户为349时可删除所有回复，否则只能删除自己发表的回复
        if (writeBackBean.wbuserId.equals(PDFConfig.getInstance().getUserId()) ||
                "349".equals(PDFConfig.getInstance().getUserId())) {
            ((ViewHolder) holder).writeBackDelete.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).writeBackDelete.setVisibility(View.GONE);

        }
        ((ViewHolder) holder).writeBackDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, and nothing is deleted until the user
                // confirms.
                final ConfirmDialog confirmDialog=new ConfirmDialog(mContext);
                confirmDialog.setClickListener("确定删除该回复？",new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The confirm dialog closes before the loading dialog opens; mContext must
                        // be a BaseAppCompatActivity for the cast that follows.
                        confirmDialog.dismiss();
                        ((BaseAppCompatActivity)mContext).showLoadingDialog();
                        if ("1".equals(type)){
                            // When the current user is 349, the request carries the reply author's
                            // id; otherwise it carries the current user's id. The reply id goes
                            // with it, and every branch below passes the same pair.
                            CycleLogic.getInstance().diaryWriteBackDelete(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                    // The loading dialog closes whatever the result, but the row
                                    // stays unless the request succeeded.
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("回复删除成功~~");
                                        // The row is removed by object rather than by position,
                                        // because the captured position may no longer match after
                                        // earlier deletions.
                                        dataList.remove(writeBackBean);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, "349".equals(PDFConfig.getInstance().getUserId()) ? writeBackBean.wbuserId : PDFConfig.getInstance().getUserId(), writeBackBean.writebackId);
                        }else  if ("2".equals(type)){
                            // Card replies use the CycleLogic card endpoint with the same user and
                            // reply ids.
                            CycleLogic.getInstance().cardWriteBackDelete(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity)mContext).dismissLoadingDialog();
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("回复删除成功~~");
                                        dataList.remove(writeBackBean);
                                        notifyDataSetChanged();
                                    }
                                }
                            }, "349".equals(PDFConfig.getInstance().getUserId()) ? writeBackBean.wbuserId : PDFConfig.getInstance().getUserId(), writeBackBean.writebackId);
                        }else if("3".equals(type)){
                            //资讯回复删除
                            HomeLogic.getInstance().deleteInformationWriteBack(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("回复删除成功~~");
                                        dataList.remove(writeBackBean);
                                        notifyDataSetChanged();
                                    }
                                }
                            },"349".equals(PDFConfig.getInstance().getUserId()) ? writeBackBean.wbuserId : PDFConfig.getInstance().getUserId(), writeBackBean.writebackId);
                        }else if ("5".equals(type)){
                            //活动回复删除
                            HomeLogic.getInstance().deleteActiveWriteBack(new ApiCallBack() {
                                @Override
                                public void onApiCallBack(GoRequest req) {
                                    ((BaseAppCompatActivity) mContext).dismissLoadingDialog();
                                    if (req != null && req.isSuccess()) {
                                        ToastUtil.show("回复删除成功~~");
                                        dataList.remove(writeBackBean);
                                        notifyDataSetChanged();
                                    }
                                }
                            },"349".equals(PDFConfig.getInstance().getUserId()) ? writeBackBean.wbuserId : PDFConfig.getInstance().getUserId(), writeBackBean.writebackId);

                        }
                    }
                });
                // The delete code above runs only from this dialog's confirm callback.
                confirmDialog.show();
            }
        });
    }
}
