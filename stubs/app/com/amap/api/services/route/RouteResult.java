// Stand-in for the AMap search SDK's RouteResult: what every route answer carries (its two ends
// and the paths found between them).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteResult<P> {

    LatLonPoint startPos;
    LatLonPoint targetPos;
    List<P> paths;

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<P> getPaths() {
        return paths;
    }
}
