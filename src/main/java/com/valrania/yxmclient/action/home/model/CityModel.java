/*
 * Plain name and id pair for one city. HomeNewFragment matches located city names against name and
 * stores id as the current city.
 */
package com.valrania.yxmclient.action.home.model;

/**
 * 城市：名称和城市 id（行政区划代码，作为 areaId 发给服务器），来自 assets/province_data.xml。
 */
public class CityModel {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
