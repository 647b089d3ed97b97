// Stand-in for the AMap SDK's AMap: the map is kept in memory (markers, polylines, multipoint
// overlays, camera, listeners) and its "my location" layer takes fixes from Android's
// LocationManager (GPS provider) on the main looper.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationListener;
    private OnMultiPointClickListener multiPointClickListener;
    private boolean myLocationEnabled;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Types below 5 keep the map centred on the user; 5 and above leave the camera alone.
            if (myLocationStyle.getMyLocationType() < 5)
                camera = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom);
            if (myLocationListener != null)
                myLocationListener.onMyLocationChange(location);
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * true (re)starts GPS updates at the style's interval, false stops them.
     */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (myLocationEnabled)
            lm.removeUpdates(gpsListener);
        myLocationEnabled = enabled;
        if (!enabled)
            return;
        // Only the GPS provider is used, so there is no fix indoors or before a GPS lock, whereas
        // AMap's own locating also uses network positioning.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.getInterval(), 0f,
                gpsListener, Looper.getMainLooper());
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            camera = new CameraPosition(camera.target, update.zoom);
            return;
        }
        LatLngBounds b = update.bounds;
        LatLng center = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2);
        // Web Mercator: the whole world is 256 * 2^zoom pixels wide; pick the largest zoom at
        // which the bounds fit inside the view less its padding.
        double w = Math.max(1, view.getWidth() - 2 * update.padding);
        double h = Math.max(1, view.getHeight() - 2 * update.padding);
        double lngFraction = Math.max(1e-9, (b.northeast.longitude - b.southwest.longitude) / 360);
        double latFraction = Math.max(1e-9, (mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude)) / (2 * Math.PI));
        double zoom = Math.min(log2(w / 256 / lngFraction), log2(h / 256 / latFraction));
        camera = new CameraPosition(center, (float) Math.max(3, Math.min(20, zoom)));
    }

    private static double mercatorY(double latitude) {
        double r = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + r / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers now on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Gives every marker added and not removed, wherever it lies, whereas AMap gives only the
        // markers inside the current screen.
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** The polylines now on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MultiPointOverlay(multiPointOverlays, options);
        multiPointOverlays.add(overlay);
        return overlay;
    }

    /** The multipoint overlays now on the map. */
    public List<MultiPointOverlay> getMultiPointOverlays() {
        return new ArrayList<>(multiPointOverlays);
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    /** The listener a tap on a multipoint item goes to. */
    public OnMultiPointClickListener getOnMultiPointClickListener() {
        return multiPointClickListener;
    }
}
