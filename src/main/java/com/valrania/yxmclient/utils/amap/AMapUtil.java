package com.valrania.yxmclient.utils.amap;

/**
 * Checks on AMap location values.
 */
public class AMapUtil {

    /**
     * A usable fix: both values in range and not the 0,0 that a failed location reports.
     */
    public static boolean isLatLng(double lat, double lng) {
        if (lat == 0 && lng == 0) {
            return false;
        }
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }
}
