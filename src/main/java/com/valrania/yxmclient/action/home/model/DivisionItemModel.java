/*
 * Serializable carrier for one typeId string, which is fixed at construction and read back through
 * getTypeId.
 */
package com.valrania.yxmclient.action.home.model;

import java.io.Serializable;

/**
 * 项目间的广告位都传递过去
 * */
public class DivisionItemModel implements Serializable {

    /**
     * It is private and has no setter, so the value cannot change after the constructor runs.
     */
    private String typeId;

    public DivisionItemModel(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

}
