/*
 * Two-choice dialog for the image source; both the pick and cancel actions fade the backdrop out
 * and then dismiss.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solvania.cxl.R;

/**
 * Asks where a picture should come from: the camera or the gallery.
 */
public class ImagePickerDialog extends BaseDialog {

    private ImagePickerListener listener;

    public ImagePickerDialog setListener(ImagePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_image_picker, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void cancel(View view) {
        // Cancel closes without calling the listener, so the caller hears nothing when the user
        // cancels.
        animDisAppear();
    }

    public void onPick(View view) {
        if (listener != null) {
            // Only the take_photo view counts as the camera; any other view passed to onPick
            // reports the gallery.
            listener.imagePicked(view.getId() == R.id.take_photo);
        }
        animDisAppear();
    }

    public interface ImagePickerListener {
        /**
         * @param camera true for the camera, false for the gallery
         */
        void imagePicked(boolean camera);
    }
}
