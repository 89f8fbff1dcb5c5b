/*
 * Response model for an address list: the data field holds AddressBean entries, and each entry is
 * Serializable with all of its fields, including defaults, kept as strings.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.io.Serializable;
import java.util.List;

public class AddressListResult extends ResponseResult {

    public List<AddressBean> data;

    public static class AddressBean implements Serializable{

        public String id;
        public String consignee;
        public String phone;
        public String postcode;
        public String areasId;
        public String address;
        public String defaults;

    }
}
