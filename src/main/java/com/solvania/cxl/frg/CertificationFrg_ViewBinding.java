/*
 * Binds CertificationFrg's views. The constructor finds the two required EditTexts and the commit
 * view in source and assigns them to the target's fields. It routes clicks on the commit view to
 * target.commit() through a debouncing listener. unbind reverses all of this.
 */
package com.solvania.cxl.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvania.cxl.R;

public class CertificationFrg_ViewBinding<T extends CertificationFrg> implements Unbinder {
    protected T target;

    private View textCommitView;

    @UiThread
    public CertificationFrg_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mNameEdit'", EditText.class);
        target.mNumberEdit = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'mNumberEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_commit, "method 'commit'");
        textCommitView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mNameEdit = null;
        target.mNumberEdit = null;

        textCommitView.setOnClickListener(null);
        textCommitView = null;

        this.target = null;
    }
}
