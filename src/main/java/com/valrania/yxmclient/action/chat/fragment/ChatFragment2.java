/*
 * Shows one conversation from the Hyphenate chat SDK (EMClient) as a list, and sends text messages
 * to the same user. createView reads the arguments and builds the views. onResume registers
 * messageListener and loads the conversation, and onPause removes the listener, so incoming
 * messages are watched only while the screen is visible. refreshMessages is the single path that
 * refills messageList, which MessageAdapter reads directly. Resuming, receiving and sending all go
 * through it before the adapter is notified. Profile pictures and the other user's nickname come
 * from PDFConfig.
 */
package com.valrania.yxmclient.action.chat.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.ToastUtil;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 单聊: the messages exchanged with one user (arguments "userId" and "chatType"), the user's own on
 * the right and the other's on the left, with an input and a send button.
 */
public class ChatFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Messages further apart than this get their time shown above them.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    private ListView lvMessage;
    private EditText etMessage;
    private MessageAdapter messageAdapter;
    /**
     * MessageAdapter's fillView reads this list directly, so refreshMessages refills it in place
     * instead of replacing it.
     */
    private List<EMMessage> messageList = new ArrayList<>();

    /**
     * Set in createView from the "userId" argument. It serves as the conversation id, as the
     * target of every sent message, and as the sender filter for incoming messages.
     */
    private String toChatUserId;
    /**
     * Falls back to single chat when the "chatType" argument is absent, and is applied to every
     * message sent.
     */
    private EMMessage.ChatType chatType;

    private EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Only messages from this screen's user cause a reload. The return stops the loop
            // after the first match, because one full reload of the conversation covers the whole
            // batch.
            for (EMMessage message : messages) {
                if (toChatUserId.equals(message.getFrom())) {
                    // The chat service calls from its own thread; the list is rebuilt on the main
                    // thread.
                    lvMessage.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshMessages();
                        }
                    });
                    return;
                }
            }
        }
    };

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    protected void createView() {
        toChatUserId = getArguments().getString("userId");
        chatType = (EMMessage.ChatType) getArguments().getSerializable("chatType");
        if (chatType == null) {
            chatType = EMMessage.ChatType.Chat;
        }
        // The title shows the other user's nickname, or the raw user id when there is no profile
        // or the nickname is empty.
        EaseUser otherUser = PDFConfig.getInstance().getOtherUserInfo(toChatUserId);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(otherUser != null && !TextUtils.isEmpty(otherUser.getNick())
                ? otherUser.getNick() : toChatUserId);
        rootView.findViewById(R.id.lay_title_left).setOnClickListener(this);
        rootView.findViewById(R.id.tv_send).setOnClickListener(this);
        etMessage = (EditText) rootView.findViewById(R.id.et_message);
        lvMessage = (ListView) rootView.findViewById(R.id.lv_message);
        messageAdapter = new MessageAdapter(mContext);
        lvMessage.setAdapter(messageAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so it is active only between resume
        // and pause. The reload then picks up whatever the conversation gained while the listener
        // was off.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Reloads the conversation, marks it read while it is on screen and scrolls to the newest.
     */
    private void refreshMessages() {
        // When no conversation with this user exists yet, the list simply stays empty and the
        // adapter shows no rows.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUserId);
        messageList.clear();
        if (conversation != null) {
            messageList.addAll(conversation.getAllMessages());
            // Marking the messages read here is what clears the unread badge that
            // ConversationListFragment shows for this user.
            conversation.markAllMessagesAsRead();
        }
        messageAdapter.notifyDataSetChanged();
        if (messageList.size() > 0) {
            // Selecting the last index scrolls to the newest message. It is skipped when the list
            // is empty, since -1 is not a valid position.
            lvMessage.setSelection(messageList.size() - 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_title_left:
                getActivity().finish();
                break;
            case R.id.tv_send:
                // The text is trimmed, so input made only of spaces counts as empty and is refused
                // with a toast.
                String content = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("消息不能为空哦");
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage(content, toChatUserId);
                message.setChatType(chatType);
                // No status callback is attached here. The refresh right after reloads the
                // conversation so the sent message can appear, and the input is cleared for the
                // next one.
                EMClient.getInstance().chatManager().sendMessage(message);
                etMessage.setText("");
                refreshMessages();
                break;
        }
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    private class MessageAdapter extends BaseListAdapter {
        /**
         * Time headers use month-day and 24-hour hour:minute. There is one formatter per adapter,
         * used from fillView.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        MessageAdapter(Context context) {
            super(context, messageList, R.layout.chat_message_item);
        }

        @Override
        protected BaseViewHolder createViewHolder(View convertView) {
            return new BaseViewHolder(convertView);
        }

        @Override
        public void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
            EMMessage message = messageList.get(position);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_msg_time);
            View leftLay = convertView.findViewById(R.id.left_lay);
            View rightLay = convertView.findViewById(R.id.right_lay);
            // A time header shows on the first message and wherever the gap to the previous
            // message exceeds TIME_GAP (300000 ms). For example, messages six minutes apart give
            // the second one a header, while messages four minutes apart do not.
            if (position == 0 || message.getMsgTime() - messageList.get(position - 1).getMsgTime() > TIME_GAP) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(timeFormat.format(new Date(message.getMsgTime())));
            } else {
                tvTime.setVisibility(View.GONE);
            }
            // Sent messages use the right layout with the signed-in user's picture, and received
            // ones use the left layout with the other user's avatar. Exactly one side is made
            // visible because convertView may be reused from a row of the other direction.
            if (message.direct() == EMMessage.Direct.SEND) {
                leftLay.setVisibility(View.GONE);
                rightLay.setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.tv_right_content)).setText(message.getBody().getMessage());
                GlideUtils.showIcon(mContext, PDFConfig.getInstance().getUserInfo() == null ? null
                        : PDFConfig.getInstance().getUserInfo().headImage, (ImageView) convertView.findViewById(R.id.iv_right_icon));
            } else {
                rightLay.setVisibility(View.GONE);
                leftLay.setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.tv_left_content)).setText(message.getBody().getMessage());
                // The profile is looked up for each row, so a profile that becomes available later
                // shows on the next redraw.
                EaseUser otherUser = PDFConfig.getInstance().getOtherUserInfo(toChatUserId);
                GlideUtils.showIcon(mContext, otherUser == null ? null : otherUser.getAvatar(),
                        (ImageView) convertView.findViewById(R.id.iv_left_icon));
            }
        }
    }
}
