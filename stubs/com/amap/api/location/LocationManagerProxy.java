// Stand-in for the AMap location SDK (com.amap.api.location.LocationManagerProxy): the location
// device. While a listener is registered it reports, at once and then every minTime ms, the
// location given by the system properties amap.city (and optionally amap.lat, amap.lng, in
// degrees); without amap.city it reports an error location (no fix: latitude and longitude 0,
// no city). Reports are posted to the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests location updates for listeners.
 */
public class LocationManagerProxy {
    private static LocationManagerProxy instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending report of each registered listener.
     */
    private final Map<AMapLocationListener, Runnable> requests = new HashMap<>();

    private LocationManagerProxy() {
    }

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManagerProxy();
        }
        return instance;
    }

    /**
     * Reports to listener now and every minTime ms (once when minTime is 0) until removeUpdates.
     * minDistance has no effect: the device does not move.
     */
    public void requestLocationData(final String provider, final long minTime, float minDistance, final AMapLocationListener listener) {
        removeUpdates(listener);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(readLocation(provider));
                if (minTime > 0 && requests.get(listener) == this) {
                    handler.postDelayed(this, minTime);
                }
            }
        };
        requests.put(listener, report);
        handler.post(report);
    }

    public void removeUpdates(AMapLocationListener listener) {
        Runnable report = requests.remove(listener);
        if (report != null) {
            handler.removeCallbacks(report);
        }
    }

    /**
     * Stops every request; the next getInstance makes a new proxy.
     */
    public void destory() {
        for (Runnable report : requests.values()) {
            handler.removeCallbacks(report);
        }
        requests.clear();
        synchronized (LocationManagerProxy.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static AMapLocation readLocation(String provider) {
        AMapLocation location = new AMapLocation(provider);
        Bundle extras = new Bundle();
        String city = System.getProperty("amap.city");
        if (city == null || city.isEmpty()) {
            extras.putString("desc", "定位失败");
            location.setExtras(extras);
            return location;
        }
        location.setLatitude(parseDegrees(System.getProperty("amap.lat")));
        location.setLongitude(parseDegrees(System.getProperty("amap.lng")));
        location.city = city;
        location.address = city;
        extras.putString("desc", city);
        location.setExtras(extras);
        return location;
    }

    private static double parseDegrees(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
