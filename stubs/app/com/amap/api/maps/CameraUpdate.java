// Stand-in for the AMap SDK's CameraUpdate: a pending camera change, either a new zoom level or
// a bounds to fit; AMap.moveCamera applies it.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    /** The new zoom level, or NaN when this update fits bounds. */
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(float zoom, LatLngBounds bounds, int padding) {
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
