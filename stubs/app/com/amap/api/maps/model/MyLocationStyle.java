// Stand-in for the AMap SDK's MyLocationStyle: how the "my location" layer locates (fix interval,
// whether the camera follows) and whether it shows the fix.
package com.amap.api.maps.model;

public class MyLocationStyle {

    private long interval = 1000;
    private int myLocationType = 4;
    private boolean showMyLocation = true;

    /** Milliseconds between fixes. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Below 5 the camera follows each fix; 5 and above it stays where it is. */
    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        // Stored only, since nothing is drawn; in AMap, false hides the location dot but keeps
        // locating.
        showMyLocation = show;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
