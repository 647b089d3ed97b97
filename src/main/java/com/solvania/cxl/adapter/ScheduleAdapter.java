/*
 * Binds ride records to list rows and opens an order detail screen on demand. convert fills in the
 * date, car number, ride time, fare and distance. It then shows either a pay button for unpaid
 * rides or the amount actually paid. Tapping the pay button serializes that row's ScheduleVO to
 * JSON and passes it in a Bundle to OrderDetailFrg through ActivitySwitcher.
 */
package com.solvania.cxl.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvania.cxl.R;
import com.solvania.cxl.bean.ScheduleVO;
import com.solvania.cxl.biz.ActivitySwitcher;
import com.solvania.cxl.frg.OrderDetailFrg;
import com.solvania.cxl.util.TypeSafer;

import java.util.List;
import java.util.Locale;

/**
 * 租车档案
 */
public class ScheduleAdapter extends BaseQuickAdapter<ScheduleVO,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private Activity act;
    public ScheduleAdapter(int layoutResId, List data, Activity act) {
        super(layoutResId, data);
        this.act = act;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleVO item) {
        helper.setText(R.id.text_date,item.getRidingDate());
        helper.setText(R.id.text_carNum,"车辆编号："+TypeSafer.safeText(item.getCarNum()));
        // %.0f rounds the minutes to a whole number, so 12.6 is displayed as 13.
        helper.setText(R.id.text_ridding,
                String.format(Locale.getDefault(),"骑行时间:%.0f分钟",item.getRidingTime()));
        helper.setText(R.id.text_money,
                String.format(Locale.getDefault(),"￥%.2f",item.getRidingMoney()));
        // The distance is divided by 1000, so 2500 is displayed as 2.50, which the label reads as
        // kilometres.
        helper.setText(R.id.text_distance,
                String.format(Locale.getDefault(),"骑行距离%.2f公里",item.getRidingDistance() / 1000.0F));
        if(!item.isPay()){
            helper.getView(R.id.text_real).setVisibility(View.GONE);
            helper.getView(R.id.text_pay).setVisibility(View.VISIBLE);
            // Only unpaid rows register this click, so paid rows never open the detail screen from
            // this adapter.
            helper.addOnClickListener(R.id.text_pay);
        }else {
            helper.getView(R.id.text_real).setVisibility(View.VISIBLE);
            helper.getView(R.id.text_pay).setVisibility(View.GONE);
            helper.setText(R.id.text_real,
                    String.format(Locale.getDefault(), "行程实付￥%.2f", item.getRealMoney()));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        // The whole record is sent as a single JSON string under the order_detail key.
        b.putString("order_detail",JSONObject.toJSONString(mData.get(position)));
        ActivitySwitcher.startFragment(act, OrderDetailFrg.class,b);
    }
}
