// Stand-in for the AMap SDK's MultiPointOverlay: many same-looking tappable points on the
// in-memory map; a tap is handed to AMap's OnMultiPointClickListener with one of getItems().
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {

    private final List<MultiPointOverlay> map;
    private final MultiPointOverlayOptions options;
    private List<MultiPointItem> items = new ArrayList<>();
    private boolean enable;

    /** Called by AMap.addMultiPointOverlay; map is the map's overlay list. */
    public MultiPointOverlay(List<MultiPointOverlay> map, MultiPointOverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = new ArrayList<>(items);
    }

    public List<MultiPointItem> getItems() {
        return new ArrayList<>(items);
    }

    /** Whether taps on the points are reported. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void remove() {
        map.remove(this);
    }
}
