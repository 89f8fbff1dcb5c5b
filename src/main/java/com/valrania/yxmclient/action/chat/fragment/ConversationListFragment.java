/*
 * Lists the signed-in user's chat conversations from the Hyphenate SDK, the most recent first, and
 * opens ChatActivity for the one tapped. onResume registers messageListener and rebuilds the list,
 * and onPause removes the listener, so incoming messages refresh the list only while it is
 * visible. refreshConversations is the single place that refills conversationList, which both
 * ConversationAdapter and the click handler index into, and it also toggles the empty-state text.
 * Each row shows the other user's PDFConfig profile, the last message with its time, and an unread
 * badge.
 */
package com.valrania.yxmclient.action.chat.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.chat.activity.ChatActivity;
import com.valrania.yxmclient.base.BaseFragment;
import com.valrania.yxmclient.base.BaseListAdapter;
import com.valrania.yxmclient.okhttp.GoRequest;
import com.valrania.yxmclient.utils.PDFConfig;
import com.valrania.yxmclient.utils.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息: the user's conversations, newest first, each with the other user's picture and nickname,
 * the last message and the unread count. A conversation opens ChatActivity.
 */
public class ConversationListFragment extends BaseFragment {

    private ListView lvConversation;
    private TextView tvEmpty;
    private ConversationAdapter conversationAdapter;
    /**
     * Refilled in place by refreshConversations. The adapter and the item-click handler both read
     * it by position, so a tapped row maps to the conversation it shows.
     */
    private List<EMConversation> conversationList = new ArrayList<>();

    private EMMessageListener messageListener = new EMMessageListener() {
        // Any incoming message, from any user, triggers a full rebuild, because it can change both
        // the order of the list and an unread count.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The chat service calls from its own thread; the list is rebuilt on the main thread.
            lvConversation.post(new Runnable() {
                @Override
                public void run() {
                    refreshConversations();
                }
            });
        }
    };

    @Override
    protected View getLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_conversation_list, container, false);
    }

    @Override
    protected void createView() {
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        lvConversation = (ListView) rootView.findViewById(R.id.lv_conversation);
        conversationAdapter = new ConversationAdapter(mContext);
        lvConversation.setAdapter(conversationAdapter);
        lvConversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The conversation id is passed as the other user's id in the "userId" extra.
                // Every conversation opens as a single chat.
                intent.putExtra("userId", conversationList.get(position).conversationId());
                intent.putExtra("chatType", EMMessage.ChatType.Chat);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a chat shows its new messages and cleared unread count.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshConversations();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Conversations with at least one message, the one with the newest message first.
     */
    private void refreshConversations() {
        conversationList.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are dropped. That way the comparator and
            // fillView can call getLastMessage without getting null.
            if (conversation.getLastMessage() != null) {
                conversationList.add(conversation);
            }
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                long t1 = c1.getLastMessage().getMsgTime();
                long t2 = c2.getLastMessage().getMsgTime();
                // This sorts by last-message time, descending. For example, times 200 and 100
                // compare as -1, so 200 comes first. Comparing, rather than subtracting and
                // casting to int, gives the right sign for any two long values.
                return t1 == t2 ? 0 : (t1 > t2 ? -1 : 1);
            }
        });
        conversationAdapter.notifyDataSetChanged();
        // The empty text shows only when no conversation has a message.
        tvEmpty.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResponsed(GoRequest req) {

    }

    private class ConversationAdapter extends BaseListAdapter {
        /**
         * Last-message times use month-day and 24-hour hour:minute. There is one formatter per
         * adapter.
         */
        private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        ConversationAdapter(Context context) {
            super(context, conversationList, R.layout.conversation_item);
        }

        @Override
        protected BaseViewHolder createViewHolder(View convertView) {
            return new BaseViewHolder(convertView);
        }

        @Override
        public void fillView(BaseViewHolder holder, int position, View convertView, ViewGroup parent) {
            EMConversation conversation = conversationList.get(position);
            EMMessage lastMessage = conversation.getLastMessage();
            // Without a profile, the row falls back to the conversation id as its name and passes
            // a null image to GlideUtils.
            EaseUser otherUser = PDFConfig.getInstance().getOtherUserInfo(conversation.conversationId());
            GlideUtils.showIcon(mContext, otherUser == null ? null : otherUser.getAvatar(),
                    (ImageView) convertView.findViewById(R.id.iv_avatar));
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(otherUser != null && !TextUtils.isEmpty(otherUser.getNick())
                    ? otherUser.getNick() : conversation.conversationId());
            ((TextView) convertView.findViewById(R.id.tv_message)).setText(lastMessage.getBody().getMessage());
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(timeFormat.format(new Date(lastMessage.getMsgTime())));
            TextView tvUnread = (TextView) convertView.findViewById(R.id.tv_unread);
            int unread = conversation.getUnreadMsgCount();
            if (unread > 0) {
                tvUnread.setVisibility(View.VISIBLE);
                // Counts above 99 show as "99+", so 150 gives "99+" and 7 gives "7". A count of
                // zero hides the badge, which also resets a reused row that showed one before.
                tvUnread.setText(unread > 99 ? "99+" : unread + "");
            } else {
                tvUnread.setVisibility(View.GONE);
            }
        }
    }
}
