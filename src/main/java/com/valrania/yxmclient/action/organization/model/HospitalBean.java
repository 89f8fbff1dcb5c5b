/*
 * Serializable hospital record whose fields are all public strings, with up to three image
 * references.
 */
package com.valrania.yxmclient.action.organization.model;

import java.io.Serializable;

public class HospitalBean implements Serializable {
    public String id;
    public String telphone;
    public String hospitalName;
    public String postCode;
    public String level;
    public String address;
    public String introduce;
    public String image1;
    public String image2;
    public String image3;
    public String remarks;
    public String chatId;
}
