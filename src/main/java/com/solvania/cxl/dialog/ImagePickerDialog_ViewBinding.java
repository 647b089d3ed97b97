/*
 * Finds five required views in the dialog's layout by id and gives each a debouncing click
 * listener that forwards to the target dialog. The whole-dialog area, the frame and the cancel
 * button all call cancel, while the take-photo and gallery views both call onPick. The constructor
 * runs on the UI thread and throws if any id is absent from source. unbind removes every listener
 * and drops the view references so they no longer hold the target.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class ImagePickerDialog_ViewBinding<T extends ImagePickerDialog> extends BaseDialog_ViewBinding<T> {
  private View dlgWholeView;
  private View dlgFrameView;
  private View btnCancelView;
  private View takePhotoView;
  private View imageGalleryView;

  @UiThread
  public ImagePickerDialog_ViewBinding(final T target, View source) {
    super(target, source);

    // The description string only appears in the exception message thrown when this id is missing
    // from source.
    dlgWholeView = Utils.findRequiredView(source, R.id.dlg_whole, "method 'cancel'");
    dlgWholeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    dlgFrameView = Utils.findRequiredView(source, R.id.dlg_frame, "method 'cancel'");
    dlgFrameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    // Both pick views reach the same onPick, so the clicked view passed as p0 is what tells photo
    // from gallery.
    takePhotoView = Utils.findRequiredView(source, R.id.take_photo, "method 'onPick'");
    takePhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPick(p0);
      }
    });
    imageGalleryView = Utils.findRequiredView(source, R.id.image_gallery, "method 'onPick'");
    imageGalleryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    dlgWholeView.setOnClickListener(null);
    dlgWholeView = null;
    dlgFrameView.setOnClickListener(null);
    dlgFrameView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    imageGalleryView.setOnClickListener(null);
    imageGalleryView = null;
  }
}
