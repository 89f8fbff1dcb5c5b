package com.valrania.yxmclient.action.freeActivity.model;

import java.io.Serializable;

/**
 * Row of a free-trial detail list that leads to the full winners list: the activity's type
 * (proType) and its id, handed on to AllWinnerActivity.
 */
public class FreeItemModel implements Serializable {
    private String type;
    private String proId;

    public FreeItemModel(String type, String proId) {
        this.type = type;
        this.proId = proId;
    }

    public String getType() {
        return type;
    }

    public String getProId() {
        return proId;
    }
}
