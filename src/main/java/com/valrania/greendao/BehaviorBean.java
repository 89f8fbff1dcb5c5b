package com.valrania.greendao;

/**
 * One recorded user behaviour: which tag (tagId) of which kind (type) the user looked at. Kept in
 * the BEHAVIOR_BEAN table and sent to the server as JSON with the home feed request.
 * Entity mapped to table "BEHAVIOR_BEAN".
 */
public class BehaviorBean {

    private Long id;
    private int tagId;
    private String type;

    public BehaviorBean() {
    }

    public BehaviorBean(Long id, int tagId, String type) {
        this.id = id;
        this.tagId = tagId;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
