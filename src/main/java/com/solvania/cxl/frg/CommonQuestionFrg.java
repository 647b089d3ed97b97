/*
 * Shows the common-question help pages as four web tabs. The pager adapter reads the saved
 * base-URL record from HtPrefs and builds one CommonQuestionDetailFrg per tab up front. Each page
 * gets its tab title, one URL from that record and the host activity. The tab count and labels
 * come from pageTitle, and the tab strip is bound only after the pager has its adapter.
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
import com.solvania.cxl.biz.HtPrefs;
import com.solvania.cxl.frg.main.TitleFragment;
import com.solvania.cxl.model.BaseUrlInBody;
import com.solvania.cxl.widget.PagerSlidingTabStrip;

public class CommonQuestionFrg extends TitleFragment {

    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] pageTitle = {"注册与认证", "押金与车费", "用车相关", "行程与计费"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_common_question, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        viewPager.setAdapter(new QuestionPagerAdapter(getChildFragmentManager()));
        tabStrip.setViewPager(viewPager);
    }

    private class QuestionPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Indexes 0 to 3 are filled by hand to match the four titles; a title added without a
         * fragment would make getItem return null.
         */
        private TitleFragment[] frags = new TitleFragment[pageTitle.length];

        public QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
            BaseUrlInBody urlBody = HtPrefs.getBaseUrl(act);
            // With no saved record, an empty BaseUrlInBody is used. The four getters are still
            // called, and the pages receive whatever those defaults return instead of failing on
            // null.
            if (urlBody == null) {
                urlBody = new BaseUrlInBody();
            }

            frags[0] = new CommonQuestionDetailFrg().setTitleUrl(pageTitle[0], urlBody.getRegistAndCerUrl());
            frags[0].setActivity(act);
            frags[1] = new CommonQuestionDetailFrg().setTitleUrl(pageTitle[1], urlBody.getDepositAndCostUrl());
            frags[1].setActivity(act);
            frags[2] = new CommonQuestionDetailFrg().setTitleUrl(pageTitle[2], urlBody.getCarAndRelatedrUrl());
            frags[2].setActivity(act);
            frags[3] = new CommonQuestionDetailFrg().setTitleUrl(pageTitle[3], urlBody.getTravelAndBillingUrl());
            frags[3].setActivity(act);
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

        /**
         * Overridden with no body, so the superclass's removal of a page fragment does not run
         * when that page leaves the pager's range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public String getTitleName() {
        return "常见问题";
    }
}
