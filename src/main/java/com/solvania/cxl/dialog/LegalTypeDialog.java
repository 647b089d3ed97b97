/*
 * Single-column picker over nine fixed case-type labels: setType preselects the row whose text
 * equals the given type, and setListener reports only the chosen label, not its index.
 */
package com.solvania.cxl.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LegalTypeDialog extends PickTextDlg {
    public static final String[] str = {
            "财产案件",
            "知识产权案件",
            "普通非财产案件",
            "离婚案件",
            "人格权",
            "劳动争议案件",
            "行政案件",
            "商标、专利、海事行政案件",
            "管辖权异议不成立案件"
    };
    /**
     * Five of the nine labels in str, spelled identically, so a picked label can be matched
     * against them by plain text equality.
     */
    public static final String[] noAction={
            "普通非财产案件",
            "劳动争议案件",
            "行政案件",
            "商标、专利、海事行政案件",
            "管辖权异议不成立案件"
    };
    private String curType;

    public LegalTypeDialog setType(String type) {
        fillType(type);
        return this;
    }


    public LegalTypeDialog setListener(final LegalTypeListener listener) {
        super.setListener(new PickerListener() {
            @Override
            public void onPicked(int... positions) {
                listener.typePicked(getLabel(0, positions[0]));
            }
        });
        return this;
    }


    private void fillType(String curType) {
        // Null or empty input leaves curType as before, so setType(null) rebuilds the list around
        // the last type; with no match the row index defaults to 0.
        if (!TextUtils.isEmpty(curType)) this.curType = curType;
        List<String>[] labels = new List[]{new ArrayList<String>()};
        int[] positions = new int[1];
        for (int i = 0; i < str.length; i++) {
            if (TextUtils.equals(str[i], this.curType)) {
                positions[0] = i;
            }
            labels[0].add(str[i]);

        }
        setLabels(labels).setPositions(positions);
        setFreezedColumns(1);
    }


    public interface LegalTypeListener {
        void typePicked(String type);
    }
}
