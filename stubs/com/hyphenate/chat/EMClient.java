// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient): the chat service, kept in
// memory. login and createAccount succeed for any id; messages sent and received are kept per
// conversation (see EMChatManager) for as long as the program runs.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Entry of the IM service: account, login and the chat manager.
 */
public class EMClient {
    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /**
     * The logged-in IM id, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Registers an IM account (synchronous). Every id can have one, so this always succeeds.
     */
    public void createAccount(String username, String password) throws HyphenateException {
    }

    /**
     * Logs in as username; succeeds for any id and reports onSuccess before returning.
     */
    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }
}
