package com.valrania.greendao;

import java.io.Serializable;

/**
 * A home channel (tab), as the server sends it and as it is kept in the CHANNEL_ITEM_BEAN table.
 * Entity mapped to table "CHANNEL_ITEM_BEAN"; id is the server's channel id and the primary key.
 * sort is "1" for a channel the user selected and "2" for one the user removed.
 */
public class ChannelItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String sort;

    public ChannelItemBean() {
    }

    public ChannelItemBean(String id, String name, String sort) {
        this.id = id;
        this.name = name;
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

}
