/*
 * Single-column picker over three fixed stage labels: setType preselects the row equal to the
 * given text, and setListener reports the picked label only.
 */
package com.solvania.cxl.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PenalTypeDialog extends PickTextDlg {
    public static final String[] str = {
            "侦查阶段",
            "审查起诉阶段",
            "审判阶段",
    };
    private String curType;

    public PenalTypeDialog setType(String type) {
        fillType(type);
        return this;
    }

    public PenalTypeDialog setListener(final PenalTypeListener listener) {
        super.setListener(new PickerListener() {
            @Override
            public void onPicked(int... positions) {
                // Only column 0 exists, so positions[0] is the chosen row, and the label at that
                // row is passed on.
                listener.typePicked(getLabel(0, positions[0]));
            }
        });
        return this;
    }

    private void fillType(String curType) {
        // A null or empty type keeps the earlier curType; an unmatched type leaves row 0 selected.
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

    public interface PenalTypeListener {
        void typePicked(String type);
    }
}
