/*
 * Response model that lists users under the attention field. Each AttentionBean has an int id,
 * names, a head image, and attention and atten values kept as strings.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class AttentionUsersResult extends ResponseResult {


    public List<AttentionBean> attention;




    public static class AttentionBean {

        public int id;
        public String username;
        public String nickName;
        public String headImage;
        public String attention;
        public String atten;


    }
}
