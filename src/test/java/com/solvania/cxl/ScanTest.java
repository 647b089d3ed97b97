/*
 * Drives the scan flow from start to result. A back camera is registered and a certified user with
 * a deposit is signed in, then MainActivity's scan row opens the scanner screen. The test reports
 * a preview surface to the scanner by replaying the fake holder's callbacks with a holder that
 * hands out a real Surface. Once the camera is previewing, frame builds one NV21 image with the QR
 * code placed where the scanner crops, and the preview callback delivers it. findSurface finds the
 * SurfaceView inside ZXingScannerView whose callbacks are replayed.
 */
package com.solvania.cxl;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solvania.cxl.act.MainActivity;
import com.solvania.cxl.act.TitleFragAct;
import com.solvania.cxl.act.WelcomeActivity;
import com.solvania.cxl.frg.ScanFrg;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.Callable;

import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner: MainActivity's scan opens ScanFrg for 104; the camera's preview frame holding a
 * bike's QR code comes back as the result extra barCode.
 */
public class ScanTest extends AppTestBase {

    @Test
    public void qrCodeInPreviewFrameIsReturnedAsBarCode() throws Exception {
        // Camera 0 is back-facing at orientation 90, which makes the scanner turn each frame once;
        // frame relies on that and asserts a rotation count of 1.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        State.User u = server.state().addUser("13900000001", "secret");
        u.deposit = true;
        u.certified = true;
        // The stub user's uid becomes the app's current user, so the start below loads that user's
        // basics.
        GlobalBeans.getSelf().getCurUser().setUid(u.uid);
        final MainActivity main = follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        // The scan is tried only after the user basics have arrived from the server.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GlobalBeans.getSelf().getCurUser().getUserBasic() != null;
            }
        });

        main.findViewById(R.id.text_scan).performClick();
        assertEquals(104, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        TitleFragAct scan = follow(main);
        settle();
        ZXingScannerView scanner = (ZXingScannerView) scan.findViewById(R.id.zxingView);
        // The system reports the preview surface; the scanner starts the camera preview on it.
        SurfaceView preview = findSurface(scanner);
        final SurfaceHolder fake = shadowOf(preview).getFakeSurfaceHolder();
        final Surface surface = new Surface(new SurfaceTexture(0));
        // The proxy returns the real Surface for getSurface and passes every other call to the
        // fake holder, so size and callback queries still see the view's fake state.
        SurfaceHolder shown = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        return "getSurface".equals(m.getName()) ? surface : m.invoke(fake, args);
                    }
                });
        // The callbacks are copied to an array first, so a callback that adds or removes itself
        // cannot disturb the loop; created comes before changed, in the order Android reports
        // them.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            cb.surfaceCreated(shown);
            cb.surfaceChanged(shown, PixelFormat.RGBX_8888, preview.getWidth(), preview.getHeight());
        }
        // The camera is read from the scanner's private mCameraWrapper field, because the shadow
        // below must wrap that exact Camera instance.
        Camera camera = ((CameraWrapper) ReflectionHelpers.getField(scanner, "mCameraWrapper")).mCamera;
        // Previewing shows that the replayed callbacks reached the scanner and started the camera
        // on the surface.
        assertTrue(shadowOf(camera).isPreviewing());

        shadowOf(camera).invokePreviewCallback(frame(scanner, camera, "https://bike.example/scan?carNum=10001"));
        settle();

        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://bike.example/scan?carNum=10001", shadowOf(scan).getResultIntent().getStringExtra("barCode"));
    }

    /**
     * An NV21 camera frame showing the QR code inside the scanner's finder rectangle. The back
     * camera, mounted at 90 degrees, gives landscape frames that the scanner turns a quarter turn
     * (camera pixel (x, y) to (h - 1 - y, x)) before it crops the rectangle.
     */
    private static byte[] frame(ZXingScannerView scanner, Camera camera, String text) throws Exception {
        // The preview size is landscape, w wide and h high.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        assertEquals(1, scanner.getRotationCount());
        // Width and height are swapped because the scanner crops after its quarter turn, when the
        // image is h wide and w high.
        Rect r = scanner.getFramingRectInPreview(h, w);
        int side = Math.min(r.width(), r.height());
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // upright is that turned image: h pixels per row, indexed row * h + column, and white to
        // start.
        byte[] upright = new byte[h * w];
        Arrays.fill(upright, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Each set QR module turns its pixel black, offset by the rectangle's top-left
                // corner.
                if (qr.get(x, y)) upright[(r.top + y) * h + r.left + x] = 0;
            }
        }
        // NV21 holds w * h luminance bytes followed by half as many chroma bytes; a 640 x 480
        // preview gives 307200 + 153600 = 460800.
        byte[] nv21 = new byte[w * h * 3 / 2];
        // A value of 128 leaves the chroma neutral, so only the luminance carries the code.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Camera pixel (x, y) takes upright column h - 1 - y, row x, which undoes the
                // scanner's turn; with h = 480, camera (0, 0) reads upright index 479.
                nv21[y * w + x] = upright[x * h + (h - 1 - y)];
            }
        }
        return nv21;
    }

    /**
     * Searches depth-first and returns the first SurfaceView under v, or null when there is none.
     */
    private static SurfaceView findSurface(View v) {
        if (v instanceof SurfaceView) return (SurfaceView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SurfaceView s = findSurface(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
