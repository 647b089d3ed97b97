/*
 * Drives the map screen end to end against the stub server: a simulated GPS fix loads the nearby
 * sites as one multi-point overlay, a tap on the nearest point opens its row and draws a route, a
 * second tap clears them, and a relocate press makes the next fix move the camera. The fields
 * `main` and `map` are set once at the start of the test and read by every helper, so the helpers
 * only work after that. `fix` feeds locations, `pointsNearest` waits for the server's answer, and
 * `tap` delivers a point click. `confirmPhone` walks the service-call dialog once for each button
 * press.
 */
package com.solvania.cxl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.Polyline;
import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.WelcomeActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map screen: nearby sites from a GPS fix, a tapped site's row and ride route,
 * re-locating, and calling the service line.
 */
public class MapTest extends AppTestBase {

    /**
     * The screen under test. It is assigned at the start of the test method; `fix` and `text` read
     * it, so calling them earlier fails.
     */
    private MainActivity main;
    /**
     * The map behind `R.id.mapView`. Overlays, polylines, markers and the camera are all read from
     * it rather than from views.
     */
    private AMap map;

    /**
     * Builds a GPS location with 5 m accuracy, stamped with the current wall clock and
     * elapsed-realtime clock, and pushes it through the shadow LocationManager as if the device
     * had reported it.
     */
    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // Runs the location callbacks posted on the main looper, so the app has seen the fix
        // before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the site points show the given nearest site first, and answers the points. */
    private List<MultiPointItem> pointsNearest(final State.Site s) throws Exception {
        // Polls rather than checking once, because the points appear only after the server's site
        // list has come back.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<MultiPointOverlay> o = map.getMultiPointOverlays();
                // Ready means: exactly one overlay, not empty, and its first item at exactly the
                // site's latitude. The first item is the nearest site, so this waits for a list
                // built around the latest fix, not an earlier one.
                return o.size() == 1 && !o.get(0).getItems().isEmpty()
                        && o.get(0).getItems().get(0).getLatLng().latitude == s.lat;
            }
        });
        // Reads the overlay again after the wait, so the caller gets the list that satisfied the
        // condition.
        return map.getMultiPointOverlays().get(0).getItems();
    }

    /** A user's tap on a site point, as the map hands it on. */
    private void tap(MultiPointItem item) {
        // A disabled overlay would not take taps, so the test insists the click could have come
        // from a real user.
        assertTrue(map.getMultiPointOverlays().get(0).isEnable());
        // Hands the point straight to the app's click listener, as the map SDK would, instead of
        // simulating a touch on the map view.
        map.getOnMultiPointClickListener().onPointClick(item);
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void sitesRouteRelocateAndServiceCall() throws Exception {
        // Starts at the launcher and follows its hand-off, so the main screen gets the same intent
        // it gets in real use.
        main = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        map = ((MapView) main.findViewById(R.id.mapView)).getMap();
        State.Site s0 = server.state().sites.get(0);
        // A fix 0.002° north of site 0 leaves that site the nearest, which `pointsNearest` then
        // requires to come first.
        fix(s0.lat + 0.002, s0.lng);
        List<MultiPointItem> points = pointsNearest(s0);
        // The seed's sites all lie within the server's search radius of West Lake.
        assertEquals(server.state().sites.size(), points.size());
        assertEquals("附近有" + points.size() + "个还车点", text(R.id.text_nearby));

        // Tap the nearest site: its row and a ride route from the fix to it.
        int bikes = 0;
        // Counts the seeded bikes whose coordinates match site 0 exactly; that count is the figure
        // the site row must show.
        for (State.Bike b : server.state().bikes.values()) {
            if (b.lat == s0.lat && b.lng == s0.lng) bikes++;
        }
        tap(points.get(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_siteStatus).getVisibility());
        assertEquals(s0.name + "  可用车辆" + bikes + "辆", text(R.id.text_carAmt));
        // 0.002° of latitude times about 111.2 km per degree is about 222.4 m, which shows as 222
        // metres.
        assertEquals("距离222米", text(R.id.text_distance));
        List<Polyline> lines = map.getPolylines();
        assertEquals(1, lines.size());
        // The route runs from the fix to the site: its first point lies at the fix's latitude and
        // its last point at the site's.
        List<LatLng> route = lines.get(0).getPoints();
        assertEquals(s0.lat + 0.002, route.get(0).latitude, 1e-9);
        assertEquals(s0.lat, route.get(route.size() - 1).latitude, 1e-9);
        List<Marker> markers = map.getMapScreenMarkers();
        // One marker at each end of the route, the fix first and the site second.
        assertEquals(2, markers.size());
        assertEquals(s0.lat + 0.002, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(s0.lat, markers.get(1).getPosition().latitude, 1e-9);

        // Tapping it again closes the row and takes the route off the map.
        tap(points.get(0));
        // The second tap on the same point toggles off: the row is hidden and the route and both
        // markers are removed.
        assertEquals(View.GONE, main.findViewById(R.id.rv_siteStatus).getVisibility());
        assertTrue(map.getPolylines().isEmpty());
        assertTrue(map.getMapScreenMarkers().isEmpty());

        // A later fix reloads the sites but leaves the camera; after 定位 the next fix centres it.
        State.Site s2 = server.state().sites.get(2);
        // The camera target is captured before the next fix, so it can be shown that an ordinary
        // fix leaves the camera where it was.
        LatLng before = map.getCameraPosition().target;
        // Moves 0.001° east of site 2, so site 2 becomes the nearest and `pointsNearest` proves
        // the sites were reloaded.
        fix(s2.lat, s2.lng + 0.001);
        pointsNearest(s2);
        assertEquals(before.latitude, map.getCameraPosition().target.latitude, 1e-9);
        // The relocate press only takes effect on the fix after it: that next fix centres the
        // camera on itself at zoom 14.
        main.findViewById(R.id.image_re_locate).performClick();
        fix(s2.lat + 0.001, s2.lng);
        assertEquals(s2.lat + 0.001, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(14f, map.getCameraPosition().zoom, 0);

        // The service line: a confirm dialog first; no call on its cancel button, none without
        // CALL_PHONE, and with it the sure button calls the number the launcher stored.
        shadowOf(main).clearNextStartedActivities();
        // Cancel starts nothing.
        assertNull(confirmPhone(R.id.dlgbtn_left));
        // Confirming starts nothing either while CALL_PHONE has not been granted.
        assertNull(confirmPhone(R.id.dlgbtn_right));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same confirm press starts a call to the seed's
        // `serviceMobile` number.
        Intent call = confirmPhone(R.id.dlgbtn_right);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + server.state().seed.getString("serviceMobile"), call.getDataString());
    }

    /** Taps 客服电话, checks the confirm dialog, presses one of its buttons; the call started. */
    private Intent confirmPhone(int button) {
        // Each call reopens the dialog under the tag "phone", so the helper can be called once per
        // button.
        main.findViewById(R.id.image_customer).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dlg = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("phone");
        assertEquals("确认拨打客服电话？", ((TextView) dlg.getView().findViewById(R.id.dlg_desc)).getText().toString());
        // While the dialog is only showing, nothing may have been started.
        assertNull(shadowOf(main).getNextStartedActivity());
        dlg.getView().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        // Whichever button is pressed, the dialog is dismissed before the helper returns what that
        // press started.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("phone"));
        return shadowOf(main).getNextStartedActivity();
    }
}
