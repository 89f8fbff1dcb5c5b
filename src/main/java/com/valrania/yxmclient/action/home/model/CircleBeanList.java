/*
 * Serializable wrapper around a list of HomeInfoResultMixNew.CyclesBean, so the list travels as
 * one object.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;
import java.util.List;

public class CircleBeanList implements Serializable {

    public List<HomeInfoResultMixNew.CyclesBean> circle;

    public CircleBeanList(List<HomeInfoResultMixNew.CyclesBean> circle) {
        // Keeps the given list reference rather than a copy.
        this.circle = circle;
    }
    
}
