/*
 * Single-column text picker offering five fixed period labels: setType preselects the label equal
 * to the given text, and setListener turns a pick into the chosen label and its index.
 */
package com.solvania.cxl.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestTypeDialog extends PickTextDlg {
    public static final String[] str = {
            "六个月以下(含六个月)",
            "六个月至一年(含一年)",
            "一年至三年(含三年)",
            "三年至五年(含五年)",
            "五年以上",
    };
    private String curType;

    public InterestTypeDialog setType(String type) {
        fillType(type);
        return this;
    }

    public InterestTypeDialog setListener(final InterestTypeListener listener) {
        super.setListener(new PickerListener() {
            @Override
            public void onPicked(int... positions) {
                // Only the first column is used, so positions[0] is the row; for example, picking
                // the third row reports str[2] with position 2.
                listener.typePicked(getLabel(0, positions[0]), positions[0]);
            }
        });
        return this;
    }

    private void fillType(String curType) {
        // An empty or null type keeps the previously set curType; if nothing matches, positions[0]
        // stays 0 and the first label is preselected.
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

    public interface InterestTypeListener {
        void typePicked(String type, int position);
    }
}
