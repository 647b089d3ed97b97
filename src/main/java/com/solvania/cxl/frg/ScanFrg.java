/*
 * Runs a camera scanner screen. The fragment registers itself as the ZXingScannerView result
 * handler and opens the camera, then posts the preview setup. A non-empty decoded text goes back
 * to the calling activity as the "barCode" extra with RESULT_OK, and the activity finishes; empty
 * text shows a toast and resumes scanning. onPause stops the camera and resets the torch, and
 * every onResume after the first reopens it. The torch button toggles flash mode on the camera
 * opened most recently.
 */
package com.solvania.cxl.frg;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.solvania.cxl.R;
import com.solvania.cxl.actlink.NaviFullScreen;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.util.StringUtil;
import com.solvania.cxl.util.ToastUtil;

import me.dm7.barcodescanner.core.CameraUtils;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanFrg extends TitleFragment implements ZXingScannerView.ResultHandler, NaviFullScreen {
    @BindView(R.id.image_light)
    ImageView mLightImage;
    @BindView(R.id.zxingView)
    ZXingScannerView zxingView;

    /**
     * The first onResume comes right after onCreateView has opened the camera, so only later
     * resumes, after onPause stopped it, reopen it.
     */
    private boolean isFrist = true;
    /**
     * Replaced on each pmsCameraSuccess call; startLight and stopLight change the flash on this
     * instance.
     */
    private Camera camera;
    private boolean lightStatus = false;
    /**
     * Holds this same fragment, so the Runnable-free path in onDecoded can hand it back to
     * resumeCameraPreview.
     */
    private ZXingScannerView.ResultHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_scan, container, false);
        ButterKnife.bind(this, rootView);

        zxingView.setResultHandler(this);
        handler = this;
        act.hideNavi();

        pmsCameraSuccess();

        return rootView;
    }

    private void checkPmsCamera() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFrist) {
            pmsCameraSuccess();
        } else {
            isFrist = false;
        }
        // Runs on every resume, including the first, to register this fragment again as the decode
        // handler.
        zxingView.resumeCameraPreview(this);
    }

    public void pmsCameraSuccess() {
        camera = CameraUtils.getCameraInstance();
        // The Handler is built on the calling thread, which is the main thread in onCreateView and
        // onResume. The preview setup therefore runs after the current lifecycle call returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                zxingView.setupCameraPreview(CameraWrapper.getWrapper(camera, CameraUtils.getDefaultCameraId()));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the camera again at destruction, after the stop already done in onPause.
        zxingView.stopCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        zxingView.stopCamera();
        // Stopping the camera puts the torch out; onResume reopens it with the torch off.
        lightStatus = false;
        // Resets the icon to match, so the next toggle turns the torch on.
        mLightImage.setImageResource(R.mipmap.ic_flash_close);
    }

    @Override
    public void handleResult(Result result) {
        String text = result.getText();
        onDecoded(text);
    }

    private void onDecoded(String text) {
        if (StringUtil.isEmpty(text)) {
            ToastUtil.show("未识别到二维码");
            // Restarts decoding after the empty result instead of leaving the preview frozen.
            zxingView.resumeCameraPreview(handler);
        } else {
            Intent intent = new Intent();
            // The caller reads the scanned text from this extra key.
            intent.putExtra("barCode", text);
            act.setResult(Activity.RESULT_OK, intent);
            act.finishSelf();
        }
    }

    @OnClick(R.id.image_light)
    void setLight() {
        // The flag flips first, then the matching torch call updates the camera and the icon.
        if (lightStatus) {
            lightStatus = false;
            stopLight();
        } else {
            lightStatus = true;
            startLight();
        }
    }

    private void startLight() {
        // Reads, changes and writes back the camera parameters. This uses the camera from the last
        // pmsCameraSuccess, so it works only while that camera is open.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);

        mLightImage.setImageResource(R.mipmap.ic_flash_open);
    }

    private void stopLight() {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);

        mLightImage.setImageResource(R.mipmap.ic_flash_close);
    }

    @OnClick(R.id.image_back)
    void goBack() {
        act.finishSelf();
    }
}
