// Stand-in for the AMap SDK's MultiPointOverlayOptions: the icon and anchor every point of a
// multipoint overlay is drawn with.
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {

    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
