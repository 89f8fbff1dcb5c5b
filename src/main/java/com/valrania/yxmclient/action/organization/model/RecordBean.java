/*
 * Record entry with an image url, a display name and an id, plus an optional hospital name and
 * user type. There is no no-arg constructor. Each constructor sets url, queryName and recordId,
 * and any field it omits stays null until its setter is called.
 */
package com.valrania.yxmclient.action.organization.model;

public class RecordBean {
    public String url;
    public String queryName;
    public String hosName;
    public String recordId;
    public String userType;

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    /**
     * Leaves hosName and userType null.
     */
    public RecordBean(String url, String queryName, String recordId) {
        super();
        this.url = url;
        this.queryName = queryName;
        this.recordId = recordId;
    }

    /**
     * Leaves userType null.
     */
    public RecordBean(String url, String queryName, String recordId, String hosName) {
        super();
        this.url = url;
        this.queryName = queryName;
        this.recordId = recordId;
        this.hosName = hosName;
    }

    public RecordBean(String url, String queryName, String recordId, String hosName, String userType) {
        super();
        this.url = url;
        this.queryName = queryName;
        this.recordId = recordId;
        this.hosName = hosName;
        this.userType = userType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
