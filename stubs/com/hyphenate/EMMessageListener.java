// Stand-in for the Hyphenate IM SDK (com.hyphenate.EMMessageListener): receives messages other
// users send. In the in-memory stand-in, messages arrive through
// EMChatManager.receiveTxtMessage and are handed over on a thread of the service's own.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Registered with EMChatManager.addMessageListener.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
