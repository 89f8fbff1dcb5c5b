package com.valrania.yxmclient.action.home.model;

/**
 * 浏览记录
 * */

public class BrowseRecordBean {

}
