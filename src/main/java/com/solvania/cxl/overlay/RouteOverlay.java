/*
 * Turns one route path into map objects. The constructor flattens the path once into two lists:
 * points, which holds start, every step's polyline point and end, and nodes. addToMap draws from
 * those lists, removeFromMap deletes what addToMap created, and zoomToSpan fits the camera to
 * points. Calls should alternate addToMap and removeFromMap, because addToMap overwrites polyline
 * and appends to markers, so only the latest polyline stays reachable.
 */
package com.solvania.cxl.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RouteStep;
import com.solvania.cxl.R;
import com.solvania.cxl.mapUtil.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one route path on the map: a line through all its steps, a marker at the start and the
 * end, and, when node icons are visible, a marker where each later step begins.
 */
public class RouteOverlay {

    /**
     * Pixels kept between the route's bounds and the map edge when zoomToSpan moves the camera.
     */
    private static final int SPAN_PADDING = 100;
    private final AMap aMap;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLng> points = new ArrayList<>();
    private final List<LatLng> nodes = new ArrayList<>();
    private final int color;
    private final float width;
    /**
     * Read only inside addToMap, so setNodeIconVisibility must run before addToMap to change what
     * gets drawn.
     */
    private boolean nodeIconVisible = true;
    /**
     * Every marker addToMap placed, kept so removeFromMap can take each off the map again.
     */
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    RouteOverlay(Context context, AMap aMap, Path<? extends RouteStep> path, LatLonPoint start, LatLonPoint end, int color) {
        this.aMap = aMap;
        this.start = AMapUtil.convertToLatLng(start);
        this.end = AMapUtil.convertToLatLng(end);
        this.color = color;
        // Six density-independent pixels in screen pixels, e.g. 18 px at density 3.
        width = 6 * context.getResources().getDisplayMetrics().density;
        points.add(this.start);
        List<? extends RouteStep> steps = path.getSteps();
        for (int i = 0; i < steps.size(); i++) {
            List<LatLonPoint> line = steps.get(i).getPolyline();
            // Step 0 begins at the route start, which already gets the start marker, so only later
            // steps add a node; an empty step polyline adds neither a node nor points.
            if (i > 0 && !line.isEmpty())
                nodes.add(AMapUtil.convertToLatLng(line.get(0)));
            for (LatLonPoint p : line)
                points.add(AMapUtil.convertToLatLng(p));
        }
        // The end point closes the line even when the last step's polyline stops short of it.
        points.add(this.end);
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void addToMap() {
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(width));
        markers.add(aMap.addMarker(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_route_start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_main_park))));
        if (nodeIconVisible) {
            for (LatLng node : nodes)
                markers.add(aMap.addMarker(new MarkerOptions().position(node)));
        }
    }

    public void removeFromMap() {
        if (polyline != null)
            polyline.remove();
        // Nulling polyline and clearing markers means a second call removes nothing twice.
        polyline = null;
        for (Marker marker : markers)
            marker.remove();
        markers.clear();
    }

    /**
     * Moves the camera so the whole route is in view.
     */
    public void zoomToSpan() {
        // The bounds cover start and end too, because points holds them alongside every step
        // point.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng p : points)
            builder.include(p);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }
}
