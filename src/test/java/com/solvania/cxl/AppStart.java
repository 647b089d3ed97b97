/*
 * Runs one Robolectric session that starts the welcome screen and follows it to the main screen.
 * It then simulates a GPS fix near the server's first site, prints the visible texts and saves a
 * PNG of the screen. It can also run as a plain program through main.
 */
package com.solvania.cxl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.WelcomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): does a phone's part in the host, Robolectric. It starts the backend
 * stand-in, launches the manifest's launcher, follows it to the main screen, gives the map a
 * location fix, prints what the screen shows and writes it to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    /**
     * Runs this class with JUnitCore, prints each failure's trace and exits with status 0 on
     * success, 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = follow(welcome);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The fix lies 0.002 degrees of latitude north of the first site, at its longitude.
        fix.setLatitude(server.state().sites.get(0).lat + 0.002);
        fix.setLongitude(server.state().sites.get(0).lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        settle();
        View screen = main.getWindow().getDecorView();
        System.out.println("Main screen shows: " + texts(screen));
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; try-with-resources closes the file even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }
}
