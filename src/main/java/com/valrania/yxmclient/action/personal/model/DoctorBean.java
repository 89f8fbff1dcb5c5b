/*
 * Serializable doctor record with string fields only, paired with an order in OrderDetailResult.
 * Nothing here converts or checks the values.
 */
package com.valrania.yxmclient.action.personal.model;

import java.io.Serializable;

public class DoctorBean implements Serializable{

    public String docId;
    public String docName;
    public String docJobTitle;
    public String chatId;
    public String hospitalName;
    public String title;
    public String telphone;
    public String docDesc;
    public String docIcon;
    public String id;
    public String remarks;
}
