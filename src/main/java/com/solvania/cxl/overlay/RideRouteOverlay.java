/*
 * Draws a ride path with all the behaviour of RouteOverlay (flattened line, start and end markers,
 * step nodes, camera span); this subclass only fixes the opaque line colour passed up.
 */
package com.solvania.cxl.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

/**
 * A ride route on the map, drawn in blue.
 */
public class RideRouteOverlay extends RouteOverlay {

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, path, start, end, Color.argb(255, 30, 144, 255));
    }
}
