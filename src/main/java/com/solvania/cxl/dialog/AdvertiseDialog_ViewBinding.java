/*
 * ButterKnife binding for AdvertiseDialog. After the base binding sets the shared frame views, it
 * fills banner and imageView and wires two click targets to cancel. unbind undoes all of this,
 * nulling the fields and detaching the listeners so the dialog keeps no reference to the old
 * views.
 */
package com.solvania.cxl.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;
import com.youth.banner.Banner;

public class AdvertiseDialog_ViewBinding<T extends AdvertiseDialog> extends BaseDialog_ViewBinding<T> {

    @UiThread
    public AdvertiseDialog_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type, and names the field in its message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);

        View dlg_whole = Utils.findRequiredView(source, R.id.dlg_whole, "method 'cancel'");
        this.dlgWholeView = dlg_whole;
        // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
        // double tap triggers cancel only once.
        dlg_whole.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });

        View image_cancel = Utils.findRequiredView(source, R.id.image_cancel, "method 'cancel'");
        this.imageCancelView = image_cancel;
        image_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read before super.unbind, because super.unbind sets this.target to null.
        T target = this.target;
        super.unbind();

        target.banner = null;
        target.imageView = null;

        // The listeners are removed as well, so the views no longer point back to the dialog.
        this.dlgWholeView.setOnClickListener(null);
        this.dlgWholeView = null;
        this.imageCancelView.setOnClickListener(null);
        this.imageCancelView = null;
    }

    private View dlgWholeView;
    private View imageCancelView;
}
