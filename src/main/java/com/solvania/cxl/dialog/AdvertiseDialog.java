/*
 * Dialog that shows a banner of images, taken in order from the image list in HtPrefs' base-url
 * settings. GlideLoader loads the images, and auto play is off. ButterKnife binds the views when
 * the view is created. Showing and hiding run the inherited pop-up and pop-down animations.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvania.cxl.R;
import com.solvania.cxl.bean.ImageVO;
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.glide.GlideLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseDialog extends BaseDialog {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imageView)
    ImageView imageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dlg_advertise, container, false);
        // Binding must come before initView, because initView uses the banner field.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initView() {
        List<ImageVO> imgArr = HtPrefs.getBaseUrl(act).getImgArr();
        List<String> images = new ArrayList<>();
        // One URL per ImageVO, in list order; an empty list gives the banner no images.
        for (ImageVO img : imgArr) {
            images.add(img.getImgUrl());
        }
        banner.setImages(images);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideLoader());
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.isAutoPlay(false);
        // start is called last, after images, style, loader and animation are all set.
        banner.start();
    }

    /**
     * Both the full-dialog area and the cancel image close the dialog with the pop-down animation.
     */
    @OnClick({R.id.dlg_whole, R.id.image_cancel})
    void cancel() {
        animDisAppear();
    }

    @Override
    protected void animDisAppear() {
        animPopDown();
    }

    @Override
    protected void animAppear() {
        animPopup();
    }

    /**
     * Showing only runs animAppear, which is the pop-up animation.
     */
    public void show() {
        animAppear();
    }
}
