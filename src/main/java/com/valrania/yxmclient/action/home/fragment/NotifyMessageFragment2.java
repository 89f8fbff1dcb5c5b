/*
 * Reply tab: the constructor sets type to "2", which makes the inherited code request replies and
 * read Writeback items.
 */
package com.valrania.yxmclient.action.home.fragment;

/**
 * 我的消息-回复：别人对我的回复（MESSAGE_WRITEBACK），其余同 NotifyMessageFragment1。
 */
public class NotifyMessageFragment2 extends NotifyMessageFragment1 {

    public NotifyMessageFragment2() {
        type = "2";
    }

    public static NotifyMessageFragment2 newInstance() {
        return new NotifyMessageFragment2();
    }
}
