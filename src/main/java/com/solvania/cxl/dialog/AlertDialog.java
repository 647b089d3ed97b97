/*
 * Configurable confirm dialog. Callers chain setContentView and setSureListener before the view is
 * created. onCreateView then inflates the base layout and adds the custom content to the
 * linear_seat container, which it makes visible. A click on the confirm text runs the listener, if
 * one is set, and dismisses the dialog.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;

public class AlertDialog extends BaseDialog {

    /**
     * -1 means no layout resource was given.
     */
    private int layoutId = -1;
    private View contentView = null;
    private SureListener sureListener;

    /**
     * Each setter returns this so calls can be chained.
     */
    public AlertDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public AlertDialog setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AlertDialog setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dlg_alert, container, false);
        LinearLayout seat = root.findViewById(R.id.linear_seat);
        ButterKnife.bind(this, root);
        // A layout id and a View can both be set; both are then added, the inflated layout first.
        if (layoutId != -1) {
            View contentView = inflater.inflate(layoutId, container, false);
            seat.setVisibility(View.VISIBLE);
            seat.addView(contentView);
        }
        if (this.contentView != null) {
            // Shown again, the view still sits in the previous layout's seat.
            if (this.contentView.getParent() != null) {
                ((ViewGroup) this.contentView.getParent()).removeView(this.contentView);
            }
            // The seat becomes visible only when it receives content.
            seat.setVisibility(View.VISIBLE);
            seat.addView(this.contentView);
        }
        return root;
    }

    @OnClick(R.id.text_confirm)
    public void onClick(View view) {
        // The listener is optional; the dialog is dismissed either way.
        if (sureListener != null) {
            sureListener.onSure();
        }
        dismiss();
    }

    public interface SureListener {
        void onSure();
    }
}
