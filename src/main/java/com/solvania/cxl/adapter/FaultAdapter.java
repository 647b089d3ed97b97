/*
 * Shows fault reasons as toggleable rows and collects the codes of the selected ones. Tapping a
 * row's reason text flips that item's select flag and rebinds the list, and convert draws the flag
 * as the view's selected state. The isHard flag is fixed at construction and picks both the label
 * that is shown and the code that getSelectString joins.
 */
package com.solvania.cxl.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvania.cxl.R;
import com.solvania.cxl.bean.FaultTypeVO;
import com.solvania.cxl.util.StringUtil;

import java.util.List;

public class FaultAdapter extends BaseQuickAdapter<FaultTypeVO, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{

    private boolean isHard = true;

    public FaultAdapter(int layoutResId, @Nullable List<FaultTypeVO> data,boolean isHard) {
        super(layoutResId, data);
        // The adapter listens to its own child clicks, so taps on the views registered in convert
        // arrive at onItemChildClick below.
        setOnItemChildClickListener(this);
        this.isHard = isHard;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaultTypeVO item) {
        if(item.isSelect())
            helper.getView(R.id.text_reason).setSelected(true);
        else
            helper.getView(R.id.text_reason).setSelected(false);

        helper.addOnClickListener(R.id.text_reason);
        if(isHard)
            helper.setText(R.id.text_reason,item.getHardFail());
        else
            helper.setText(R.id.text_reason,item.getNoHardFail());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(mData.get(position).isSelect())
            mData.get(position).setSelect(false);
        else
            mData.get(position).setSelect(true);
        // Rebinding every row makes convert redraw the changed selected state.
        notifyDataSetChanged();
    }

    public String getSelectString(){
        String s = "";
        for(FaultTypeVO vo:mData) {
            if (vo.isSelect()){
                // A comma goes only between codes, so with codes 2 and 5 selected the result is
                // "2,5".
                if(!StringUtil.isEqual("",s))
                s+=",";
                if(isHard)
                    s += vo.getHardFailNum();
                else
                    s += vo.getNoHardFailNum();
            }
        }
        return s;
    }

    public boolean isSelect(){
        // When nothing is selected the joined string is empty, so this returns false.
        return !StringUtil.isEqual("",getSelectString());
    }
}
