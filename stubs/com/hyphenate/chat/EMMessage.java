// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessage): one chat message of the
// in-memory chat service (text only). Sent with EMChatManager.sendMessage; messages from other
// users come in through EMChatManager.receiveTxtMessage.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.UUID;

/**
 * A text message between the logged-in user and another IM id.
 */
public class EMMessage {

    /** One-to-one chat, group or chat room. */
    public enum ChatType {
        Chat,
        GroupChat,
        ChatRoom
    }

    /** SEND for a message of the logged-in user, RECEIVE for one from the other side. */
    public enum Direct {
        SEND,
        RECEIVE
    }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final String from;
    private final String to;
    private final Direct direct;
    private final EMTextMessageBody body;
    private ChatType chatType = ChatType.Chat;
    private EMCallBack messageStatusCallback;

    EMMessage(String from, String to, Direct direct, String text) {
        this.from = from;
        this.to = to;
        this.direct = direct;
        this.body = new EMTextMessageBody(text);
    }

    /**
     * A text message from the logged-in user to username, ready for sendMessage.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, Direct.SEND, content);
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * Milliseconds when the message was created.
     */
    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /**
     * Told onSuccess once sendMessage has delivered the message.
     */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }
}
