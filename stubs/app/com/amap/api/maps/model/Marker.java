// Stand-in for the AMap SDK's Marker: a point on the in-memory map, taken off it by remove().
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> map;
    private final MarkerOptions options;

    /** Called by AMap.addMarker; map is the map's marker list. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** The icon, or null for the default pin. */
    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    /** Nothing in the app sets a marker title. */
    public String getTitle() {
        // Always null here, whereas AMap gives the title set on the marker.
        return null;
    }
}
