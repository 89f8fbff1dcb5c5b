package com.valrania.yxmclient.action.home.model;

/**
 * 首页：预留接口
 * */

public class PreLoadBean {

}
