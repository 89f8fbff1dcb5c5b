/*
 * Wraps a single int type value that is set at construction.
 */
package com.valrania.yxmclient.action.piyouhui.model;

public class ShowAllModel {
    public int type;

    public ShowAllModel(int type) {
        this.type = type;
    }
}
