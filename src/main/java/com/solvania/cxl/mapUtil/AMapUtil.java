/*
 * Static helpers that turn route durations and distances into Chinese display text and convert
 * search-service points to map points.
 */
package com.solvania.cxl.mapUtil;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Text and coordinate helpers for the map screen and the route overlays.
 */
public class AMapUtil {

    /**
     * A duration in seconds as "N秒", "N分钟" or "N小时M分钟".
     */
    public static String getFriendlyTime(int seconds) {
        if (seconds < 60)
            return seconds + "秒";
        if (seconds < 3600)
            return seconds / 60 + "分钟";
        // Example: 3725 s gives 1小时2分钟. Leftover seconds are dropped, as in the branch above,
        // where 119 s shows 1分钟.
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
    }

    /**
     * A length in metres as "N米" below one kilometre, otherwise "N.N公里".
     */
    public static String getFriendlyLength(int metres) {
        if (metres < 1000)
            return metres + "米";
        // Example: 1500 m gives 1.5公里. format uses the default locale, which can change the
        // decimal mark.
        return String.format("%.1f公里", metres / 1000f);
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
