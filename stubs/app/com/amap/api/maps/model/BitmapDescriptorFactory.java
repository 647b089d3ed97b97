// Stand-in for the AMap SDK's BitmapDescriptorFactory: icons from the app's resources.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
