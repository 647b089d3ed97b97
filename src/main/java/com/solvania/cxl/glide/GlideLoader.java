/*
 * Banner image loader that sets each ImageView to CENTER_INSIDE, so the whole picture fits
 * unclipped, then has Glide load the given path or object into it.
 */
package com.solvania.cxl.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(context).load(path)
                .into(imageView);
    }

}
