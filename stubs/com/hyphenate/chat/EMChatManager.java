// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMChatManager): the in-memory chat
// service. Conversations are kept per logged-in user, each named by the other user's id: a sent
// message goes into the conversation of its receiver, a received one into that of its sender.
// receiveTxtMessage is how a message from another user arrives (the network side of the real
// service); registered listeners get it on a thread of the service's own, as from the real one.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends and keeps the messages of the logged-in user.
 */
public class EMChatManager {
    /**
     * Logged-in IM id ("" when nobody is logged in) to its conversations by the other user's id.
     */
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /**
     * Loads the stored conversations; the stand-in keeps them all in memory already.
     */
    public void loadAllConversations() {
    }

    /**
     * The conversation with username, or null when no message has been exchanged.
     */
    public synchronized EMConversation getConversation(String username) {
        return conversations().get(username);
    }

    /**
     * All conversations of the logged-in user, by the other user's id.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations());
    }

    /**
     * Removes the conversation with username and its messages; false if there was none.
     */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations().remove(username) != null;
    }

    /**
     * Delivers message to its receiver: it is added to the conversation with getTo(), and the
     * message's status callback is told onSuccess.
     */
    public void sendMessage(EMMessage message) {
        synchronized (this) {
            conversation(message.getTo()).append(message);
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * A text message from the user with id from arrives for the logged-in user: it is added,
     * unread, to the conversation with from, and each registered listener gets it on a thread of
     * its own; this returns once they have.
     */
    public void receiveTxtMessage(String from, String content) {
        final EMMessage message = new EMMessage(from, EMClient.getInstance().getCurrentUser(), EMMessage.Direct.RECEIVE, content);
        synchronized (this) {
            conversation(from).append(message);
        }
        Thread delivery = new Thread(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : listeners) {
                    List<EMMessage> messages = new ArrayList<>();
                    messages.add(message);
                    listener.onMessageReceived(messages);
                }
            }
        });
        delivery.start();
        try {
            delivery.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        String key = user == null ? "" : user;
        Map<String, EMConversation> conversations = conversationsByUser.get(key);
        if (conversations == null) {
            conversations = new HashMap<>();
            conversationsByUser.put(key, conversations);
        }
        return conversations;
    }

    private EMConversation conversation(String username) {
        Map<String, EMConversation> conversations = conversations();
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }
}
