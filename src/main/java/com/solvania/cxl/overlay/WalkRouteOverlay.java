/*
 * Draws a walk path with all the behaviour of RouteOverlay; this subclass only fixes the opaque
 * line colour passed to the shared constructor.
 */
package com.solvania.cxl.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * A walk route on the map, drawn in grey.
 */
public class WalkRouteOverlay extends RouteOverlay {

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, path, start, end, Color.argb(255, 120, 120, 120));
    }
}
