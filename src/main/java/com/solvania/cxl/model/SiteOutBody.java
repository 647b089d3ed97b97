/*
 * Nearby-site request holding the current latitude and longitude; both stay 0 until they are set.
 */
package com.solvania.cxl.model;

import com.solvania.cxl.model.base.OutBody;

/**
 * 附近站点的入参：当前位置
 */
public class SiteOutBody extends OutBody {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
