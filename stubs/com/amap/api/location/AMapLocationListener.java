// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener): how the
// location device reports. LocationManagerProxy calls onLocationChanged(AMapLocation).
package com.amap.api.location;

import android.location.LocationListener;

/**
 * Receives AMap locations, besides the plain android.location callbacks.
 */
public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
