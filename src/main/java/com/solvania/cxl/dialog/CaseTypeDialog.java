/*
 * Single-column picker of the three case types in str, built on PickTextDlg. setType fills the
 * column with the fixed labels and selects the matching one. setListener turns the picked position
 * back into its label.
 */
package com.solvania.cxl.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseTypeDialog extends PickTextDlg {

    public static final String[] str = {"民事诉讼", "行政诉讼", "刑事案件"};
    private String curType;

    /**
     * 设置当前类型
     */
    public CaseTypeDialog setType(String type) {
        fillType(type);
        return this;
    }

    /**
     * 设置点击事件
     */
    public CaseTypeDialog setListener(final CaseTypeListener listener) {
        setListener(new PickerListener() {
            @Override
            public void onPicked(int... positions) {
                // positions[0] is the index picked in column 0, mapped back to its label text.
                listener.typePicked(getLabel(0, positions[0]));
            }
        });
        return this;
    }

    private void fillType(String type) {
        // An empty type keeps the previous curType. When no label matches, index 0 stays selected
        // because c[0] starts at 0. Example: passing str[1] selects index 1.
        if (!TextUtils.isEmpty(type))
            curType = type;
        int[] c = new int[1];
        List<String>[] list = new List[1];
        list[0] = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            if (TextUtils.equals(str[i], curType))
                c[0] = i;
            list[0].add(str[i]);
        }
        this.setLabels(list).setPositions(c);
        setFreezedColumns(1);
    }

    public interface CaseTypeListener {

        void typePicked(String type);

    }

}
