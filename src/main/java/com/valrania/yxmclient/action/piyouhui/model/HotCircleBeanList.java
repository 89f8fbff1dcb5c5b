/*
 * A serializable holder for a list of groups; it keeps the list reference it is given.
 */
package com.valrania.yxmclient.action.piyouhui.model;

import java.io.Serializable;
import java.util.List;

public class HotCircleBeanList implements Serializable{
    public List<GroupBean> circle;

    public HotCircleBeanList(List<GroupBean> circle) {
        this.circle = circle;
    }
}
