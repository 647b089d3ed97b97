/*
 * Single-column picker over a fixed list of 31 province-level names. setProvince preselects the
 * row whose text equals the given name, and setListener reports the chosen name as a String. Both
 * setters return this, so they can be chained.
 */
package com.solvania.cxl.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvicePickDialog extends PickTextDlg {
    /**
     * The array order is the display order and the index space of positions, so inserting a name
     * shifts the row of every later entry.
     */
    public static final String[] PROVINCES = {
            "黑龙江",
            "吉林",
            "辽宁",
            "北京",
            "内蒙古",
            "新疆",
            "甘肃",
            "天津",
            "河北",
            "宁夏",
            "青海",
            "江苏",
            "河南",
            "陕西",
            "上海",
            "西藏",
            "安徽",
            "湖北",
            "四川",
            "重庆",
            "浙江",
            "江西",
            "湖南",
            "贵州",
            "福建",
            "云南",
            "广西",
            "广东",
            "山西",
            "山东",
            "海南"
    };
    private String curProvince;

    public ProvicePickDialog setProvince(String province) {
        fillProvince(province);
        return this;
    }


    public ProvicePickDialog setListener(final ProvincePickListener listener) {
        super.setListener(new PickerListener() {
            @Override
            public void onPicked(int... positions) {
                listener.provincePicked(getLabel(0, positions[0]));
            }
        });
        return this;
    }


    private void fillProvince(String province) {
        // A null or empty province keeps the last one set; when nothing matches, positions[0]
        // stays 0 and the first entry is preselected.
        if (!TextUtils.isEmpty(province)) this.curProvince = province;
        // A raw List array is needed because Java does not allow creating an array of a generic
        // type; the assignment is unchecked.
        List<String>[] labels = new List[]{new ArrayList<String>()};
        int[] positions = new int[1];
        for (int i = 0; i < PROVINCES.length; i++) {
            if (TextUtils.equals(PROVINCES[i], this.curProvince)) {
                positions[0] = i;
            }
            labels[0].add(PROVINCES[i]);

        }
        setLabels(labels).setPositions(positions);
        setFreezedColumns(1);
    }


    public interface ProvincePickListener {
        void provincePicked(String province);
    }
}
