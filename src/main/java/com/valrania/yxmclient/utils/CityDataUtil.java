/*
 * Reads province_data.xml from the app assets with a SAX parser and returns the province list
 * built by XmlParserHandler. Every Throwable thrown while opening or parsing the file is caught
 * and printed rather than passed to the caller.
 */
package com.valrania.yxmclient.utils;

import android.content.res.AssetManager;

import com.valrania.yxmclient.action.home.logic.XmlParserHandler;
import com.valrania.yxmclient.action.home.model.ProvinceModel;
import com.valrania.yxmclient.base.MyApp;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class CityDataUtil {


    public static List<ProvinceModel> getCityData(){
        InputStream inputStream = null;
        AssetManager assetManager = MyApp.getAppContext().getAssets();

        List<ProvinceModel> mCityList;
        XmlParserHandler handler = null;
        try
        {
            inputStream = assetManager.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            handler = new XmlParserHandler();
            // The handler collects ProvinceModel entries during parsing, and its getDataList
            // supplies the result.
            parser.parse(inputStream, handler);
            inputStream.close();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        mCityList = handler.getDataList();
        return mCityList;
    }
}
