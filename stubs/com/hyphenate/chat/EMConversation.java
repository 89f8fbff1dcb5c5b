// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMConversation): the messages exchanged
// with one other IM id, kept in memory by the stand-in EMChatManager.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one conversation, named by the other user's id; messages oldest first.
 */
public class EMConversation {
    private final String conversationId;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadCount;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The other user's IM id.
     */
    public String conversationId() {
        return conversationId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * The newest message, or null.
     */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Received messages not yet marked read.
     */
    public synchronized int getUnreadMsgCount() {
        return unreadCount;
    }

    public synchronized void markAllMessagesAsRead() {
        unreadCount = 0;
    }

    synchronized void append(EMMessage message) {
        messages.add(message);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            unreadCount++;
        }
    }
}
