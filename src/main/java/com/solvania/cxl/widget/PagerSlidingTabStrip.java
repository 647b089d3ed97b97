/*
 * Horizontal tab bar bound to a ViewPager. setViewPager builds one equal-weight TextView per
 * adapter page inside the single LinearLayout child and listens for page changes. select, called
 * from that listener and once at binding, recolours the tabs, scrolls the chosen one toward the
 * centre and asks for a redraw. onDraw paints the underline under the child at selected, which is
 * the only state shared between select and onDraw.
 */
package com.solvania.cxl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager: one tab per page titled by the adapter's getPageTitle. Tapping a
 * tab shows its page; the current page's tab is selected, coloured and underlined. The tabs share
 * the width and scroll when their titles do not fit.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.rgb(46, 125, 50);
    private static final int COLOR_NORMAL = Color.rgb(102, 102, 102);

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    /**
     * Index of the underlined tab; before setViewPager no tab exists and onDraw draws nothing.
     */
    private int selected;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab row to the full width when the titles need less room.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; this enables the underline drawing.
        setWillNotDraw(false);
        indicatorPaint.setColor(COLOR_SELECTED);
        // 2 dp, e.g. 6 px at density 3.
        indicatorHeight = dp(2);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager pager) {
        // Rebinding replaces all tabs with the new adapter's pages.
        tabs.removeAllViews();
        // The pager must already have an adapter; tabs reflect its page count at this moment, so
        // later adapter changes need another setViewPager call.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(4), 0, dp(4), 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            // Zero width with weight 1 splits the row equally, e.g. four tabs get a quarter each.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Both swipes and tab taps end here, so the selection follows the pager either way.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page right away, since no page-selected event fires for it.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the view: a 200 px tab at left 500 in a 1000 px view scrolls to
            // 500 - 400 = 100; HorizontalScrollView clamps values outside its scroll range, such
            // as negatives.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so onDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(selected);
        if (tab != null) {
            // Drawn in content coordinates, so the underline scrolls with its tab and fills the
            // bottom indicatorHeight pixels.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        // The cast truncates, e.g. 2 dp at density 1.5 gives 3 px and 4 dp at density 2.75 gives
        // 11 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
