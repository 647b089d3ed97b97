/*
 * Recharge amount picker in which fixed-amount rows (type 0) and a custom-amount row (type 1)
 * share one selected position. Tapping a row's amount text stores its position in selectIndex and
 * rebinds every row. Each row then redraws as selected or not, and the keyboard is shown or hidden
 * to match. getMoney returns the selected fixed row's amount, or the typed text when the selection
 * is the last row, so the custom row is expected at the end of the data.
 */
package com.solvania.cxl.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvania.cxl.R;
import com.solvania.cxl.frg.RechargeVO;
import com.solvania.cxl.util.KeyboardUtil;

import java.util.List;

/**
 * 充值
 */
public class MyWalletAdapter extends BaseMultiItemQuickAdapter<RechargeVO,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Holds the latest text typed into the custom field. It stays null until the watcher first
     * fires.
     */
    private String customMoney;
    /**
     * Starts at 0, matching the row at layout position 0.
     */
    private int selectIndex = 0;
    private String money = "0";
    Activity act ;

    public MyWalletAdapter(Activity act,List data) {
        super(data);
        this.act = act;
        addItemType(0, R.layout.cell_static_money);
        addItemType(1, R.layout.cell_free_money);
        setOnItemChildClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeVO item) {
        // 0: 固定金额, 1: 自定义金额
        switch (item.getItemType()) {
            case 0:
                fillData(helper,item);
                break;
            case 1:
                fillEdit(helper,item);
                break;
        }
    }

    private void fillEdit(BaseViewHolder helper, RechargeVO item) {
        // When the custom row is selected, its EditText replaces the static label and takes focus
        // with the keyboard up. Otherwise the field is hidden and cleared, and the keyboard is
        // dismissed.
        if( selectIndex == helper.getLayoutPosition()) {
            helper.getView(R.id.edit_amount).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_amount).setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(helper.getView(R.id.edit_amount));
            helper.getView(R.id.edit_amount).requestFocus();
        }else{
            helper.getView(R.id.edit_amount).setVisibility(View.GONE);
            helper.getView(R.id.text_amount).setVisibility(View.VISIBLE);
            ((EditText)helper.getView(R.id.edit_amount)).setText("");
            KeyboardUtil.hideKeyboard(act);
        }
        helper.addOnClickListener(R.id.text_amount);
        // The field keeps its one watcher across rebinds.
        if (helper.getView(R.id.edit_amount).getTag() != null) return;
        helper.getView(R.id.edit_amount).setTag(true);
        ((EditText)helper.getView(R.id.edit_amount)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change overwrites customMoney with the whole field text, and getMoney
                // returns that text for the custom row.
                customMoney = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private void fillData(BaseViewHolder helper, RechargeVO item) {

        // Selecting a fixed row closes any keyboard that the custom row opened.
        if( selectIndex == helper.getLayoutPosition()) {
            helper.getView(R.id.text_static).setSelected(true);
            KeyboardUtil.hideKeyboard(act);
        }else{
            helper.getView(R.id.text_static).setSelected(false);
        }
        helper.addOnClickListener(R.id.text_static);
        helper.setText(R.id.text_static,item.getMoney() + "元");
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rebinding all rows moves the highlight and shows or hides the custom field to match the
        // new position.
        selectIndex = position;
        notifyDataSetChanged();
    }

    public String getMoney() {
        // Every index below the last counts as a fixed amount. With four rows, indices 0 to 2
        // return that row's money and index 3 returns customMoney, which may be null or empty.
        if(selectIndex < mData.size() -1){
            return "" + mData.get(selectIndex).getMoney();
        }else{
            return customMoney;
        }
    }
}
