// Stand-in for the AMap SDK's Polyline: a line on the in-memory map, taken off it by remove().
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final List<Polyline> map;
    private final PolylineOptions options;

    /** Called by AMap.addPolyline; map is the map's polyline list. */
    public Polyline(List<Polyline> map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public int getColor() {
        return options.color;
    }
}
