/*
 * Shows violation reasons as toggleable rows and joins the types of the selected ones. Tapping a
 * row's reason text flips its select flag and rebinds the list. convert then draws the flag as the
 * view's selected state.
 */
package com.solvania.cxl.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvania.cxl.R;
import com.solvania.cxl.bean.ViolationTypeVO;
import com.solvania.cxl.util.StringUtil;

import java.util.List;

public class ViolationAdapter extends BaseQuickAdapter<ViolationTypeVO, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{

    private boolean isHard = true;

    public ViolationAdapter(int layoutResId, @Nullable List<ViolationTypeVO> data) {
        super(layoutResId, data);
        // Registers itself as the child click listener, so taps on text_reason reach
        // onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationTypeVO item) {
        if(item.isSelect())
            helper.getView(R.id.text_reason).setSelected(true);
        else
            helper.getView(R.id.text_reason).setSelected(false);

        helper.addOnClickListener(R.id.text_reason);
        helper.setText(R.id.text_reason,item.getViolationa());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(mData.get(position).isSelect())
            mData.get(position).setSelect(false);
        else
            mData.get(position).setSelect(true);
        // Rebinding every row redraws the toggled selected state.
        notifyDataSetChanged();
    }

    public String getSelectString(){
        String s = "";
        for(ViolationTypeVO vo:mData) {
            if (vo.isSelect()){
                if(!StringUtil.isEqual("",s))
                    s+=",";
                // Types are joined with commas in list order, so with types 1 and 3 selected the
                // result is "1,3".
                s += vo.getViolationaType();
            }
        }
        return s;
    }

    public boolean isSelect(){
        // When nothing is selected the joined string is empty, so this returns false.
        return !StringUtil.isEqual("",getSelectString());
    }
}
