// Stand-in for the AMap SDK's MarkerOptions: what a new marker looks like and where it stands.
package com.amap.api.maps.model;

public class MarkerOptions {

    BitmapDescriptor icon;
    boolean draggable;
    LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
