/*
 * Binds each BalanceVO row to the title, date and money text views, passing title and date through
 * TypeSafer.safeText.
 */
package com.solvania.cxl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvania.cxl.R;
import com.solvania.cxl.bean.BalanceVO;
import com.solvania.cxl.util.TypeSafer;

import java.util.List;
import java.util.Locale;

/**
 * 账单
 */
public class BalanceListAdapter extends BaseQuickAdapter<BalanceVO,BaseViewHolder> {

    public BalanceListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceVO item) {
        helper.setText(R.id.text_title, TypeSafer.safeText(item.getTitle()));
        helper.setText(R.id.text_date, TypeSafer.safeText(item.getDate()));
        // Money is shown with two decimals in the default locale, so 12.5 is displayed as 12.50
        // followed by the unit.
        helper.setText(R.id.text_money,String.format(Locale.getDefault(),"%.2f元",item.getMoney()));
    }
}
