/*
 * Blocking progress dialog assembled by a nested Builder. The constructor is private, so
 * Builder.create is the only way to get one, and it applies the collected message, visibility and
 * cancel settings to a fresh instance.
 */
package com.solvania.cxl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvania.cxl.R;

/**
 * A spinner with an optional message, made by its Builder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context, R.style.dialog);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * The message line shows unless it is turned off; a null message leaves it empty but still
         * visible.
         */
        private boolean showMessage = true;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        /**
         * When false (the default) neither back nor a touch outside closes the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            // Each call builds a new dialog from the current settings, so one Builder can create
            // several dialogs.
            LoadingDialog dialog = new LoadingDialog(context);
            // Inflated with no parent, since setContentView gives the view its place in the
            // dialog.
            View view = LayoutInflater.from(context).inflate(R.layout.dlg_loading, null);
            TextView messageTv = view.findViewById(R.id.text_loading);
            messageTv.setText(message);
            messageTv.setVisibility(showMessage ? View.VISIBLE : View.GONE);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
