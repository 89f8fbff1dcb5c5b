/*
 * One province's name and its cities. getCityList returns the live list, which XmlParserHandler
 * appends to directly while parsing.
 */
package com.valrania.yxmclient.action.home.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份：名称和其下的城市，来自 assets/province_data.xml。
 */
public class ProvinceModel {

    private String name;
    private List<CityModel> cityList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
}
