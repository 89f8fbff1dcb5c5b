/*
 * Shows one comment or reply notification. It reads ids and display text from the launching
 * Intent, draws the header line, and asks HomeLogic for the thread, which fills the list. Results
 * come back through onResponsed, which branches on the API type. A reply-detail result also
 * supplies detailId, and a comment-detail result supplies the reply list. Any other result is
 * treated as a reply just posted and is appended locally. Submitting posts through HomeLogic or
 * CycleLogic chosen by typeId, and go_to_detail opens the source item by typeId and then closes
 * this screen.
 */
package com.valrania.yxmclient.action.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.home.adapter.WBDetailAdapter;
import com.valrania.yxmclient.action.home.logic.HomeLogic;
import com.valrania.yxmclient.action.home.model.WbDetailResult;
import com.valrania.yxmclient.action.piyouhui.activity.CardDetailActivity;
import com.valrania.yxmclient.action.piyouhui.activity.LittleDiaryDetailActivity;
import com.valrania.yxmclient.action.piyouhui.logic.CycleLogic;
import com.valrania.yxmclient.action.piyouhui.model.WriteBackResult;
import com.valrania.yxmclient.base.BaseAppCompatActivity;
import com.valrania.yxmclient.okhttp.ApiType;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.CommonUtils;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.TimeUtil;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;
import com.valrania.yxmclient.view.WrapListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息详情
 */

public class NotifyMessageDetailActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.message_icon)
    ImageView messageIcon;
    @Bind(R.id.first_content)
    TextView firstContent;
    @Bind(R.id.wlv_message)
    WrapListView wlvMessage;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.tv_comment_submit)
    TextView commentSubmit;

    /**
     * Starts empty and is shared with the adapter. A fetched result replaces it, and a posted
     * reply is appended to it.
     */
    private List<WbDetailResult.CommentEntity> backBeanList = new ArrayList<>();
    private WBDetailAdapter wbDetailAdapter;
    /**
     * Only "information", "mood" and "diary" choose a reply request and a detail screen. Any other
     * value does neither.
     */
    private String typeId;
    /**
     * Comes from the Intent first and is overwritten by a reply-detail result. When it is empty,
     * go_to_detail does nothing.
     */
    private String detailId;
    private String commentId;
    private String writebackId;
    private String wuserId;
    private String icon;
    private String nickName;
    private String content;
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_notify_message_detail;
    }

    @Override
    protected void OnActCreate(Bundle savedInstanceState) {
        // Binding has to happen before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        typeId = getIntent().getStringExtra("typeId");
        commentId = getIntent().getStringExtra("commentId");
        writebackId = getIntent().getStringExtra("writebackId");
        wuserId = getIntent().getStringExtra("wuserId");

        icon = getIntent().getStringExtra("icon");
        nickName = getIntent().getStringExtra("nickName");
        content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        detailId = getIntent().getStringExtra("detailId");
        initView();
    }

    private void initView() {
        // Only "1" gets the comment wording. Every other type, null included, gets the reply
        // wording.
        if ("1".equals(type)) {
            tvTitle.setText("评论详情");
        } else {
            tvTitle.setText("回复详情");
        }
        GlideUtils.showIcon(this, icon, messageIcon);
        commentSubmit.setText("回复");

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String nameComment = "1".equals(type) ? " 评论了我：" : " 回复了我：";
        // a reply text carries a "回复 xxx：" prefix, only the part after the first colon is shown
        String showContent = content;
        // Only the full-width colon counts. With indexOf, "回复 Bo：好的" shows "好的", and "回复
        // Bo：a：b" shows "a：b".
        if (!"1".equals(type) && content.startsWith("回复 ") && content.contains("：")) {
            showContent = content.substring(content.indexOf("：") + 1);
        }
        // The name is drawn grey (#979797) and the phrase plus text darker (#505050). Both go into
        // one SpannableStringBuilder, so a single TextView shows two colours.
        ssb.append(CommonUtils.setTextColor(CommonUtils.getNoEmptyText(nickName), "#979797"));
        ssb.append(CommonUtils.setTextColor(nameComment + showContent, "#505050"));
        firstContent.setText(ssb);
        // The adapter gets the empty list now. Later refreshData calls hand it the fetched or
        // extended list.
        wbDetailAdapter = new WBDetailAdapter(mContext, backBeanList, R.layout.write_back_item, typeId, nickName);
        wlvMessage.setAdapter(wbDetailAdapter);
        // A tap on any row only opens the keyboard. The reply still goes to nickName and commentId
        // whatever row was tapped.
        wlvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.showSoftInput(mContext, etComment);

            }
        });
        // The fetch comes after the adapter is created because every response branch calls
        // wbDetailAdapter.refreshData.
        getCommentDetail();
    }

    private void getCommentDetail() {
        showLoadingDialog();
        // A comment notification is looked up by commentId. A reply is looked up by commentId plus
        // writebackId. Both send the current user id, typeId and wuserId.
        if ("1".equals(type)) {
            HomeLogic.getInstance().commentDetail(this, PDFConfig.getInstance().getUserId(), typeId, wuserId, commentId);
        } else {
            HomeLogic.getInstance().writeBackDetail(this, PDFConfig.getInstance().getUserId(), typeId, wuserId, commentId, writebackId);
        }
    }


    @OnClick({R.id.lay_title_left, R.id.tv_comment_submit, R.id.go_to_detail})
    public void onClick(View view) {
        String wback;
        switch (view.getId()) {
            //返回
            case R.id.lay_title_left:
                finish();
                break;

            //提交评论
            case R.id.tv_comment_submit:
                // Text is trimmed, so input of only spaces counts as empty and no request is sent.
                wback = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(wback)) {
                    ToastUtil.show("回复不能为空哦~~");
                    return;
                }
                showLoadingDialog();
                // The text sent has the form "回复 " + nickName + "：" + input, which is the prefix
                // initView strips for display. For example, nickName "Bo" and input "ok" send "回复
                // Bo：ok". A typeId outside the three values sends nothing.
                if ("information".equals(typeId)) {
                    HomeLogic.getInstance().addInformationWriteBack(this, PDFConfig.getInstance().getUserId(), commentId, "回复 " + nickName + "：" + wback, wuserId);
                } else if ("mood".equals(typeId)) {
                    CycleLogic.getInstance().cardWriteBack(this, PDFConfig.getInstance().getUserId(), commentId, "回复 " + nickName + "：" + wback, wuserId);
                } else if ("diary".equals(typeId)) {
                    CycleLogic.getInstance().diaryWriteBack(this, PDFConfig.getInstance().getUserId(), commentId, "回复 " + nickName + "：" + wback, wuserId);
                }
                break;

            case R.id.go_to_detail:
                // An empty detailId returns here without closing the screen.
                if (TextUtils.isEmpty(detailId)) {
                    return;
                }
                if ("information".equals(typeId)) {
                    Intent intent = new Intent(mContext, InformationDetailActivity.class);
                    intent.putExtra("id", detailId);
                    // The base URL ends in "&id=" and the item id goes separately under "id".
                    intent.putExtra("clickUrl", "https://admin.app.example/index.php?r=detail/detail&id=");
                    intent.putExtra("appendType", "0");
                    startActivity(intent);
                } else if ("mood".equals(typeId)) {
                    Intent intent = new Intent(mContext, CardDetailActivity.class);
                    intent.putExtra("cardId", detailId);
                    startActivity(intent);
                } else if ("diary".equals(typeId)) {
                    Intent intent = new Intent(mContext, LittleDiaryDetailActivity.class);
                    intent.putExtra("diaryAddId", detailId);
                    startActivity(intent);
                }
                // Once detailId is set, this screen closes for any typeId, even when no detail
                // screen was started.
                finish();
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {
        // A reply-detail result also carries detailId, and its thread comes from the comment
        // field.
        if (req.getApi() == ApiType.MESSAGE_WBDETAIL) {
            WbDetailResult wbDetailResult = (WbDetailResult) req.getData();
            detailId = wbDetailResult.detailId;
            backBeanList = wbDetailResult.comment;
            wbDetailAdapter.refreshData(backBeanList);

        } else if (req.getApi() == ApiType.MESSAGE_COMMENTDETAIL) {
            // A comment-detail result reads its thread from writeback, and detailId is left as it
            // was.
            WbDetailResult wbDetailResult = (WbDetailResult) req.getData();
            backBeanList = wbDetailResult.writeback;
            wbDetailAdapter.refreshData(backBeanList);

        } else {
            // Every other API type is taken as the result of a submitted reply. The input is
            // cleared, the keyboard hidden, and a local entry is built so the list updates without
            // fetching again.
            etComment.setText("");
            CommonUtils.hideSoftInput(this, etComment);
            WriteBackResult writeBackResult = (WriteBackResult) req.getData();
            WbDetailResult.CommentEntity commentEntity = new WbDetailResult.CommentEntity();
            commentEntity.content = writeBackResult.data.content;
            commentEntity.nickName = PDFConfig.getInstance().getUserInfo().nickName;
            // The time comes from the device clock and not from the server response.
            commentEntity.commemtTime = TimeUtil.currentLocalTimeString();
            // id takes wuserId, while writeId takes the id of the new reply from the response.
            commentEntity.id = wuserId;
            commentEntity.writeId = writeBackResult.data.id;
            // The entry is appended to the list last assigned, which is the same list handed back
            // to the adapter.
            backBeanList.add(commentEntity);
            wbDetailAdapter.refreshData(backBeanList);

        }
    }
}
