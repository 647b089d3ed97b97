/*
 * Single-column text picker over the array passed to setStr. setType builds that column and
 * preselects the entry equal to the given content, and setListener turns the picked index back
 * into its string.
 */
package com.solvania.cxl.dialog;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TextPickDialog extends PickTextDlg {

    private String content;
    public String[] str;

    public String[] getStr() {
        return str;
    }

    public TextPickDialog setStr(String[] str) {
        this.str = str;
        return this;
    }

    public TextPickDialog setType(String content) {
        fillType(content);
        return this;
    }

    public TextPickDialog setListener(final TextPickListener listener) {
        setListener(new PickerListener() {
            @Override
            public void onPicked(int... ints) {
                listener.textPicked(getLabel(0, ints[0]));
            }
        });
        return this;
    }

    public interface TextPickListener {
        void textPicked(String text);
    }

    /**
     * setStr must come first, since str.length is read here. An empty content keeps the previously
     * stored value; with no match row 0 is chosen, and with duplicates the last match wins.
     */
    private void fillType(String content) {
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        List[] list = new List[1];
        int[] pos = new int[1];
        list[0] = new ArrayList();
        for (int i = 0; i < str.length; i++) {
            if (TextUtils.equals(str[i], this.content)) {
                pos[0] = i;
            }
            list[0].add(str[i]);
        }
        setLabels(list).setPositions(pos);
        setFreezedColumns(1);
    }
}
