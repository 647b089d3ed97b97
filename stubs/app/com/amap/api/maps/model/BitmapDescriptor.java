// Stand-in for the AMap SDK's BitmapDescriptor: names the drawable resource an icon is made of.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
