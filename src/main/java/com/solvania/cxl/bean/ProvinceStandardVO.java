/*
 * Holds a province and its StandardVO list; getBaseFee turns consecutive list entries into one
 * fee-range string per level.
 */
package com.solvania.cxl.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class ProvinceStandardVO {
    private String province;
    private List<StandardVO> list;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<StandardVO> getList() {
        return list;
    }

    public void setList(List<StandardVO> list) {
        this.list = list;
    }

    /**
     * Needs a non-null list with at least lv entries, or indexing fails; an lv of 0 returns an
     * empty array.
     */
    public String[] getBaseFee(int lv) {
        String[] fees = new String[lv];
        for (int i = 0; i < lv; i++) {
            if (i == 0) {
                // Level 0 becomes a range only for this literal province: maxMoney times min to
                // maxMoney times max, rounded to whole numbers. For any other province it is the
                // fixed text 2500.
                if (TextUtils.equals(province, "浙江")) {
                    fees[i] = String.format(Locale.getDefault(), "%.0f-%.0f", list.get(i).getMaxMoney() * list.get(i).getMin(), list.get(i).getMaxMoney() * list.get(i).getMax());
                } else {
                    fees[i] = "2500";
                }
            } else {
                // Later levels scale the band between this entry's maxMoney and the previous
                // one's. For example, maxMoney 10000 then 50000 gives a band of 40000, and with
                // min 0.04 and max 0.06 the range is 1600-2400.
                fees[i] = String.format(Locale.getDefault(), "%.0f-%.0f",
                        (list.get(i).getMaxMoney() - list.get(i - 1).getMaxMoney()) * list.get(i).getMin(),
                        (list.get(i).getMaxMoney() - list.get(i - 1).getMaxMoney()) * list.get(i).getMax());
            }
        }
        return fees;
    }

}
