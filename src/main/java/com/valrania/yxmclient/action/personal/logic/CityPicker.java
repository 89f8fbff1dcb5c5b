/*
 * Builds a three-level province, city and district picker from three wheels inside a given view.
 * The constructor finds the wheels, parses the bundled city.json asset into a province list and
 * two maps keyed by name, and fills the province wheel. Turning a wheel cascades: a province
 * change reloads the city wheel at its first item, which in turn reloads the district wheel at its
 * first item. The current names are kept in three fields that getAddress joins, and cancel and
 * confirm clicks go to an optional listener.
 */
package com.valrania.yxmclient.action.personal.logic;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrania.yxmclient.R;
import com.valrania.yxmclient.action.personal.model.AddressModel;
import com.valrania.yxmclient.view.wheel.OnWheelChangedListener;
import com.valrania.yxmclient.view.wheel.WheelView;
import com.valrania.yxmclient.view.wheel.adapter.ArrayWheelAdapter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择省市区
 */

public class CityPicker implements OnWheelChangedListener, View.OnClickListener {

    private Context mContext;
    /**
     * 所有省
     */
    private List<String> mProvinceDatas;
    /**
     * key - 省 value - 市
     */
    private Map<String, List<String>> mCitisDatasMap;
    /**
     * key - 市 value - 区
     */
    private Map<String, List<String>> mAreaDatasMap;

    private WheelView provWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    /**
     * Initial values only. setAddressData overwrites all three from the first province before the
     * constructor returns.
     */
    private String mCurrentProviceName = "北京";//当前省名称
    private String mCurrentCityName = "北京";//当前省下城市名称
    private String mCurrentAreaName = "东城区";//当前市下区名称

    private int DEFULT_VIS_ITEM = 7;//可见item数目
    private int DEFULT_TEXT_SIZE = 16;//item字的大小
    private int DEFULT_TEXT_COLOR = 0xff585858;//item字的颜色
    private AddressModel addressModel;
    private OnPickerClickListener onPickerClickListener;

    /**
     * The order matters: the wheels must be found first, and the data lists must exist before
     * setAddressData reads them.
     */
    public CityPicker(View pickerView, Context context) {
        this.mContext = context;
        initView(pickerView);
        initCityDatas();
        setAddressData();
    }

    private void initView(View pickerView) {
        provWheel = (WheelView) pickerView.findViewById(R.id.province);
        cityWheel = (WheelView) pickerView.findViewById(R.id.city);
        areaWheel = (WheelView) pickerView.findViewById(R.id.area);
        provWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);
        pickerView.findViewById(R.id.address_cancel).setOnClickListener(this);
        pickerView.findViewById(R.id.address_sure).setOnClickListener(this);
    }

    private void initCityDatas() {
        // addressModel is null for a new instance, so each picker parses the asset once.
        if (addressModel == null) {
            AssetManager assetManager = mContext.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open("city.json");
                JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
                Gson gson = new Gson();
                addressModel = gson.fromJson(reader, AddressModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        mProvinceDatas = new ArrayList<>();
        mCitisDatasMap = new HashMap<>();
        mAreaDatasMap = new HashMap<>();
        // Provinces keep the file's order, so a province wheel index is also an index into
        // mProvinceDatas.
        for (AddressModel.CityEntity entity : addressModel.city) {
            mProvinceDatas.add(entity.name);
            List<String> cityNames = new ArrayList<>();
            // For type 0 the province is its own single city and its sub entries are the
            // districts. A province named X gets the city list [X] and becomes the district map
            // key X.
            if (entity.type == 0) {//直辖市
                cityNames.add(entity.name);
                List<String> areaNames = new ArrayList<>();
                for (AddressModel.CityEntity.Sub area : entity.sub) {
                    areaNames.add(area.name);
                }
                mAreaDatasMap.put(entity.name, areaNames);
            } else {
                for (AddressModel.CityEntity.Sub city : entity.sub) {
                    cityNames.add(city.name);
                    List<String> areaNames = new ArrayList<>();
                    for (AddressModel.CityEntity.Sub area : city.sub) {
                        areaNames.add(area.name);
                    }
                    // Keys are plain names, so a later city with the same name replaces the
                    // earlier district list.
                    mAreaDatasMap.put(city.name, areaNames);
                }
            }
            mCitisDatasMap.put(entity.name, cityNames);
        }
    }

    private void setAddressData() {
        // 设置可见条目数量
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<>(mContext, mProvinceDatas.toArray(new String[mProvinceDatas.size()]));
        provWheel.setViewAdapter(arrayWheelAdapter);
        provWheel.setCurrentItem(0);
        provWheel.setVisibleItems(DEFULT_VIS_ITEM);
        cityWheel.setVisibleItems(DEFULT_VIS_ITEM);
        areaWheel.setVisibleItems(DEFULT_VIS_ITEM);
        provWheel.setCyclic(false);
        cityWheel.setCyclic(false);
        areaWheel.setCyclic(false);
        arrayWheelAdapter.setTextColor(DEFULT_TEXT_COLOR);
        arrayWheelAdapter.setTextSize(DEFULT_TEXT_SIZE);
        // Fills the city and district wheels for province index 0.
        updateCities();
    }

    /**
     * 更新城市
     */
    private void updateCities() {
        int pCurrent = provWheel.getCurrentItem();
        mCurrentProviceName = mProvinceDatas.get(pCurrent);
        List<String> cities = mCitisDatasMap.get(mCurrentProviceName);
        if (cities == null) {
            cities = new ArrayList<>();
        }
        ArrayWheelAdapter cityAdapater = new ArrayWheelAdapter<>(mContext, cities.toArray(new String[cities.size()]));
        cityAdapater.setTextColor(DEFULT_TEXT_COLOR);
        cityAdapater.setTextSize(DEFULT_TEXT_SIZE);
        cityWheel.setViewAdapter(cityAdapater);
        cityWheel.setCurrentItem(0);
        updateAreas();
    }

    /**
     * 更新区
     */
    private void updateAreas() {
        int pCurrent = cityWheel.getCurrentItem();
        // The city index is read from the wheel that updateCities has just reset, so it looks up a
        // city in the province chosen there.
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName).get(pCurrent);
        List<String> areas = mAreaDatasMap.get(mCurrentCityName);
        if (areas == null) {
            areas = new ArrayList<>();
        }
        ArrayWheelAdapter arearAdapter = new ArrayWheelAdapter<>(mContext, areas.toArray(new String[areas.size()]));
        arearAdapter.setTextColor(DEFULT_TEXT_COLOR);
        arearAdapter.setTextSize(DEFULT_TEXT_SIZE);
        areaWheel.setViewAdapter(arearAdapter);
        areaWheel.setCurrentItem(0);
        // Records the first district as current, to match the wheel reset just above.
        mCurrentAreaName = mAreaDatasMap.get(mCurrentCityName).get(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateAreas();
        } else if (wheel == areaWheel) {
            // Only the district name changes here. Province and city stay as the earlier cascades
            // set them.
            mCurrentAreaName = mAreaDatasMap.get(mCurrentCityName).get(newValue);
        }
    }

    public String getAddress() {
        // Joined with no separator, so the three names come back to back in a single string.
        return mCurrentProviceName + mCurrentCityName + mCurrentAreaName;
    }


    @Override
    public void onClick(View view) {
        if (onPickerClickListener != null) {
            // Only the cancel and confirm views register this listener, so any id other than
            // cancel is treated as confirm. Without a listener, clicks do nothing.
            if (view.getId() == R.id.address_cancel) {
                onPickerClickListener.onCancelClick();
            } else {
                onPickerClickListener.onSureClick();
            }
        }
    }

    public void setOnPickerClickListener(OnPickerClickListener onPickerClickListener) {
        this.onPickerClickListener = onPickerClickListener;
    }

    public interface OnPickerClickListener {
        void onCancelClick();

        void onSureClick();
    }
}
