/*
 * SAX callbacks build the province list in document order. startElement opens a ProvinceModel at
 * each province tag and appends each city inside it to that province. endElement clears the
 * current province, so city tags outside a province are skipped. getDataList returns the live
 * list, which is complete only after parsing has finished.
 */
package com.valrania.yxmclient.action.home.logic;

import com.valrania.yxmclient.action.home.model.CityModel;
import com.valrania.yxmclient.action.home.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析 province_data.xml 的 SAX 处理器：province 元素成为 ProvinceModel，其中的 city 元素成为 CityModel
 * （name、id 属性）；district 元素不读。
 */
public class XmlParserHandler extends DefaultHandler {

    private List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel provinceModel;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Tags are matched on qName as written in the file, so a namespace prefix would stop them
        // from matching.
        if ("province".equals(qName)) {
            provinceModel = new ProvinceModel();
            provinceModel.setName(attributes.getValue("name"));
            provinceList.add(provinceModel);
        } else if ("city".equals(qName) && provinceModel != null) {
            CityModel cityModel = new CityModel();
            cityModel.setName(attributes.getValue("name"));
            cityModel.setId(attributes.getValue("id"));
            provinceModel.getCityList().add(cityModel);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("province".equals(qName)) {
            provinceModel = null;
        }
    }
}
