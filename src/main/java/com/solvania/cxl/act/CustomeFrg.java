/*
 * Customer service menu fragment: it inflates three clickable rows and opens a separate title
 * screen for whichever row is tapped.
 */
package com.solvania.cxl.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvania.cxl.R;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.frg.CommonQuestionFrg;
import com.solvania.cxl.frg.FaultFrg;
import com.solvania.cxl.frg.ViolationFrg;
import com.solvania.cxl.frg.main.TitleFragment;

/**
 * 客户服务: rows leading to the common questions, the fault report and the violation report.
 */
public class CustomeFrg extends TitleFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is a field of TitleFragment. It is assigned here before the listeners are
        // attached and is then returned as the fragment's view.
        rootView = inflater.inflate(R.layout.frg_custome, container, false);
        rootView.findViewById(R.id.row_question).setOnClickListener(this);
        rootView.findViewById(R.id.row_fault).setOnClickListener(this);
        rootView.findViewById(R.id.row_violation).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.row_question:
                // Each row starts a new TitleFragAct hosting the chosen fragment with no
                // arguments; act is the hosting activity held by TitleFragment.
                ActivitySwitcher.startFragment(act, CommonQuestionFrg.class);
                break;
            case R.id.row_fault:
                ActivitySwitcher.startFragment(act, FaultFrg.class);
                break;
            case R.id.row_violation:
                ActivitySwitcher.startFragment(act, ViolationFrg.class);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitleName() {
        // Fixed text that TitleFragAct shows in the title bar; because it is non-empty, any title
        // resource id is ignored.
        return "客户服务";
    }
}
