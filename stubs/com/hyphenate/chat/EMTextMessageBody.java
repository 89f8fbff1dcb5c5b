// Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMTextMessageBody): the text of a chat
// message. The in-memory stand-in carries text messages only.
package com.hyphenate.chat;

/**
 * The text of an EMMessage.
 */
public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
