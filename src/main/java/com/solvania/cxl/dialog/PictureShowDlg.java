/*
 * Image viewer dialog: a ViewPager whose inline adapter creates one ImageView per address on
 * demand, loads the image with Glide, and removes the view when the page leaves the pager's range.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solvania.cxl.R;

import java.util.List;

/**
 * Full-screen picture pager, one page for each address the caller gives; its binding sets pager.
 */
public class PictureShowDlg extends BaseDialog {

    ViewPager pager;
    private List<String> urls;

    public PictureShowDlg setPictures(List<String> urls) {
        this.urls = urls;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_picture_show, container, false);
        ButterKnife.bind(this, view);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // urls must be set with setPictures before the view is created, because the
                // adapter reads that list on every call.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by their own view, since instantiateItem returns the ImageView
                // it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(act);
                // Glide.with(act) ties the load to the activity's lifecycle, so loading stops when
                // the activity is destroyed.
                Glide.with(act).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return view;
    }
}
