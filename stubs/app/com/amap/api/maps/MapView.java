// Stand-in for the AMap SDK's MapView: a plain view with a map-coloured background that owns
// the in-memory AMap and passes the host's lifecycle to it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedState) {
        map = new AMap(this);
    }

    /** Nothing is rendered, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing is rendered, so there is nothing to pause. */
    public void onPause() {
    }

    /** Stops the location updates the map may still hold. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    /** The map keeps no state across a re-creation. */
    public void onSaveInstanceState(Bundle outState) {
    }
}
