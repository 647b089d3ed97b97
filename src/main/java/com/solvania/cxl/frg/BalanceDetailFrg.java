/*
 * Shows two balance lists in a swipeable pager with a tab strip above it. When the view is
 * created, the layout is inflated and bound, and then a private pager adapter is built. That
 * adapter creates both list pages up front. Each page is a BalanceListFrg given the host activity
 * and a type: 0 for the first tab and 1 for the second. The tab count and the tab labels both come
 * from pageTitle.
 */
package com.solvania.cxl.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvania.cxl.R;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.widget.PagerSlidingTabStrip;

public class BalanceDetailFrg extends TitleFragment {

    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] pageTitle = {"消费明细", "充值记录"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_balance_detail, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The pager gets its adapter before the strip is bound to it. The child fragment manager
        // is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new BalancePagerAdapter(getChildFragmentManager()));
        tabStrip.setViewPager(viewPager);
    }

    private class BalancePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Sized from pageTitle but filled by hand with two entries, so adding a third title would
         * make getItem return null for that page.
         */
        private TitleFragment[] frags = new TitleFragment[pageTitle.length];

        public BalancePagerAdapter(FragmentManager fm) {
            super(fm);
            frags[0] = new BalanceListFrg();
            frags[0].setActivity(act);
            ((BalanceListFrg) frags[0]).setType(0);
            frags[1] = new BalanceListFrg();
            frags[1].setActivity(act);
            ((BalanceListFrg) frags[1]).setType(1);
        }

        @Override
        public Fragment getItem(int position) {
            return frags[position];
        }

        @Override
        public int getCount() {
            return pageTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitle[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public String getTitleName() {
        return "余额明细";
    }
}
