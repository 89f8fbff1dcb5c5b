/*
 * Keeps one shared listener that asks the AMap SDK for "lbs" location updates and holds on to the
 * first usable fix. initLocation creates the LocationManagerProxy and starts requests.
 * onLocationChanged(AMapLocation) saves a fix whose coordinates pass AMapUtil.isLatLng, stops and
 * destroys the proxy, then posts REFRESH_LOCATION on the default EventBus so subscribers can read
 * the fix with getLocation. Once stopped, the proxy is null, so a new fix needs initLocation
 * again; startLocatoin alone does nothing.
 */
package com.valrania.yxmclient.utils.amap;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.valrania.yxmclient.utils.EventType;
import com.valrania.yxmclient.utils.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名  AMapLatLng
 * 作用  高德地图客户端定位采用的是SDK定位
 */

public class AMapLatLng implements AMapLocationListener {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AMapLatLng aMapLatLng;
    /**
     * Null before initLocation and after stopLocation; startLocatoin and stopLocation both check
     * it before use.
     */
    private LocationManagerProxy aMapLocManager = null;

    private AMapLatLng() {

    }

    public static AMapLatLng getInstance() {

        if (aMapLatLng == null) {
            aMapLatLng = new AMapLatLng();
        }
        return aMapLatLng;

    }

    /**
     * 作用:初始化定位
     */
    public void initLocation(Context context) {

        aMapLocManager = LocationManagerProxy.getInstance(context);
        startLocatoin();
    }

    /**
     * 作用:启动定位
     */
    public void startLocatoin() {

        //第一个参数:定位方式
        //第二个参数:间隔时间 此处设置的是60秒
        //第三个参数:位置发生变化时 更新位置 此处设置的是100米
        if (aMapLocManager != null) {
            // Passing this routes each result to onLocationChanged(AMapLocation) below.
            aMapLocManager.requestLocationData(
                    "lbs", 60 * 1000, 100, this);
        }
    }

    /**
     * 作用:停止定位
     * <p>
     * 取消定位请求并销毁定位管理器
     */
    public void stopLocation() {
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(this);
            aMapLocManager.destory();
        }
        aMapLocManager = null;
    }

    /**
     * Static and null until the first accepted fix; it keeps the last fix after updates stop, and
     * setLocation can replace it with any value, null included.
     */
    private static AMapLocation aMapLocation;

    public AMapLocation getLocation() {
        return aMapLocation;
    }

    public void setLocation(AMapLocation location) {
        aMapLocation = location;
    }

    // 作用 定位改变
    @Override
    public void onLocationChanged(Location location) {

    }

    // 作用 定位提供商不可用
    @Override
    public void onProviderDisabled(String provider) {

    }

    // 作用 定位提供商可用
    @Override
    public void onProviderEnabled(String provider) {

    }

    /**
     * 作用 定位状态信息改变
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * 作用 定位改变
     * 经纬度有效时保存定位结果、停止定位并通知刷新位置
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            double geoLat = amapLocation.getLatitude();
            double geoLng = amapLocation.getLongitude();

            // A fix that fails this check is not stored and requests keep running; it is still
            // logged below.
            if (AMapUtil.isLatLng(geoLat, geoLng)) {
                aMapLocation = amapLocation;
                // The fix is saved before the event is posted, so subscribers that call
                // getLocation see it; stopping here ends updates after the first good fix.
                stopLocation();
                EventBus.getDefault().post(EventType.REFRESH_LOCATION);
            }

            String desc = "";
            Bundle locBundle = amapLocation.getExtras();
            if (locBundle != null) {
                // Bundle.getString yields null when the key is absent, so desc may print as null.
                desc = locBundle.getString("desc");
            }
            String str = ("lat--->" + geoLat + "," + "lng--->" + geoLng + "地址" + desc);

            Logger.i("高德地图定位成功------>" + str);
            Logger.i("获取精度信息------>" + amapLocation.getAccuracy());
            Logger.i("地址------>" + amapLocation.getAddress());
            Logger.i("国家信息------>" + amapLocation.getCountry());
            Logger.i("省信息------>" + amapLocation.getProvince());
            Logger.i("城市信息------>" + amapLocation.getCity());
            Logger.i("城区信息------>" + amapLocation.getDistrict());
            Logger.i("街道信息------>" + amapLocation.getStreet());
            Logger.i("城市编码------>" + amapLocation.getCityCode());
            Logger.i("地区编码------>" + amapLocation.getAdCode());
        }
    }
}
