// Stand-in for EaseUI's com.hyphenate.easeui.domain.EaseUser (the Hyphenate chat UI kit): the
// nickname and avatar shown for a chat user id. Saved by the app as JSON (Gson), so it is a plain
// bean.
package com.hyphenate.easeui.domain;

/**
 * A chat contact: IM user id, nickname and avatar URL.
 */
public class EaseUser {
    private String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
