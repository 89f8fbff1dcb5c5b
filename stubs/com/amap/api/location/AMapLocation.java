// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): one reading of the
// location device, a Location with its address parts. Built by LocationManagerProxy from the
// system properties amap.city / amap.lat / amap.lng.
package com.amap.api.location;

import android.location.Location;

/**
 * A location with the address parts AMap resolves for it. Parts AMap did not resolve are null.
 */
public class AMapLocation extends Location {
    String country;
    String province;
    String city;
    String district;
    String street;
    String address;
    String cityCode;
    String adCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
