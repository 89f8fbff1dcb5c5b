/*
 * Serializable, read-only holder of one type id string, set once by the constructor and read
 * through getTypeId.
 */
package com.valrania.yxmclient.action.freeActivity.model;

import java.io.Serializable;

public class ItemModel implements Serializable{
    private String typeId;

    public ItemModel(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }
}
