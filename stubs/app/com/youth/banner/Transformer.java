// Stand-in for the youth banner library's Transformer: the page animations a Banner can use.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    /**
     * Pages shrink (down to 85%) and fade (down to half) as they slide away from the centre.
     */
    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;

        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
                return;
            }
            // Unlike the library's ZoomOutSlideTransformer, no horizontal translation is set, so
            // shrunken pages keep their gaps instead of sliding together.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(0.5f + 0.5f * (scale - MIN_SCALE) / (1 - MIN_SCALE));
        }
    }
}
