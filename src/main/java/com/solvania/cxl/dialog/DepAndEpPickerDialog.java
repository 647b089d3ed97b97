/*
 * A one-column text picker over a caller-supplied list of strings. It preselects a given entry and
 * reports the picked string together with its index. setList must be called before setContent,
 * because fillType walks the list to build the column.
 */
package com.solvania.cxl.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DepAndEpPickerDialog extends PickTextDlg {
    public List<String> list;

    public List<String> getList() {
        return list;
    }

    public DepAndEpPickerDialog setList(List<String> list) {
        this.list = list;
        return this;
    }

    public DepAndEpPickerDialog setContent(String type) {
        fillType(type);
        return this;
    }

    public DepAndEpPickerDialog setListener(final TextPickListener listener) {
        setListener(new PickerListener() {
            @Override
            public void onPicked(int... positions) {
                // Column 0 is the only column, so positions[0] is both the list index and the key
                // for its label.
                listener.textPicked(
                        getLabel(0, positions[0]),
                        positions[0]
                );
            }
        });
        return this;
    }


    private String content;
    private int index;

    public interface TextPickListener {
        void textPicked(String content, int index);
    }

    private void fillType(String type) {
        // An empty type keeps the previously stored content. If no list entry equals content, the
        // preselected position stays 0: content "B" in [A, B, C] selects 1, while "Z" selects 0.
        if (!TextUtils.isEmpty(type)) this.content = type;

        List<String>[] typePickerLabels = new List[1];
        int[] typePickerPositions = new int[1];

        int k = 0;

        {
            typePickerLabels[k] = new ArrayList<>();
            for (int i = 0; i < list.size(); ++i) {
                if (TextUtils.equals(list.get(i), content))
                    typePickerPositions[k] = i;
                typePickerLabels[k].add(list.get(i));
            }
            k++;
        }

        setLabels(typePickerLabels).setPositions(typePickerPositions);
        setFreezedColumns(1);
    }
}
