// Stand-in for the AMap SDK's CameraUpdateFactory: builds the camera changes the app and its
// route overlays ask for.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom, null, 0);
    }

    /** Moves the camera so the bounds fill the map, leaving padding pixels at each edge. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(Float.NaN, bounds, padding);
    }
}
