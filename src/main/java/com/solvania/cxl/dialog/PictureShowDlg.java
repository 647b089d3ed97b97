package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solvania.cxl.R;

/**
 * Full-screen picture pager; its binding sets pager.
 */
public class PictureShowDlg extends BaseDialog {

    ViewPager pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_picture_show, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
