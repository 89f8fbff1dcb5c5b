/*
 * Response model whose informations list reuses the InfoBean type from HomeInfoResultNew instead
 * of defining its own entry class.
 */
package com.valrania.yxmclient.action.personal.model;

import com.valrania.yxmclient.action.home.model.HomeInfoResultNew;
import com.valrania.yxmclient.okhttp.ResponseResult;

import java.util.List;

public class InformationBeanResult extends ResponseResult {

    public List<HomeInfoResultNew.InfoBean> informations;

}
