/*
 * Serializable doctor record holding contact and chat identifiers and the hospital name, all as
 * public strings with no logic.
 */
package com.valrania.yxmclient.action.organization.model;

import java.io.Serializable;

public class DoctorBean implements Serializable {
    public String id;
    public String docId;
    public String docName;
    public String docJobTitle;
    public String docDesc;
    public String docIcon;
    public String telphone;
    public String chatId;
    public String hospitalName;
    public String remarks;
}
