/*
 * Shows the running app's version name in one text view, under a title taken from a string
 * resource. The text is set once in onCreateView, right after binding.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvania.cxl.R;
import com.solvania.cxl.frg.main.TitleFragment;

public class VersionFrg extends TitleFragment {

    @BindView(R.id.frg_version_info)
    TextView tvVersion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_version, container, false);
        ButterKnife.bind(this, rootView);
        // Depends on bind above, since tvVersion stays null until bind assigns it.
        tvVersion.setText(beans.getAppInfo().getVersionName());
        return rootView;
    }


    @Override
    public int getTitleId() {
        return R.string.version;
    }
}
