/*
 * Multi-column text picker dialog: onCreateView adds one view per label list to pickerGroup,
 * either a wheel or a fixed label, and confirm reads the wheels back into positions before calling
 * the listener. labels and positions must both be set before the view is built, with one position
 * per column that lies inside its list.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvania.cxl.R;

import java.util.List;

/**
 * Picker of text labels in columns, side by side in pickerGroup. Each column is a wheel that
 * starts at its position; a frozen column is a fixed label (e.g. a unit). Confirming reports the
 * row picked in every column.
 */
public class PickTextDlg extends BaseDialog {

    LinearLayout pickerGroup;
    protected List<String>[] labels;
    private int[] positions;
    /**
     * Starts as an empty array, so isFreezed works when the setter is never called.
     */
    private int[] freezedColumns = new int[0];
    private PickerListener listener;

    public PickTextDlg setLabels(List<String>[] labels) {
        this.labels = labels;
        return this;
    }

    public PickTextDlg setPositions(int[] positions) {
        this.positions = positions;
        return this;
    }

    /**
     * Column indexes shown as fixed labels; an index past the last column has no effect.
     */
    public PickTextDlg setFreezedColumns(int... columns) {
        this.freezedColumns = columns;
        return this;
    }

    public PickTextDlg setListener(PickerListener listener) {
        this.listener = listener;
        return this;
    }

    public String getLabel(int column, int row) {
        return labels[column].get(row);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_pick_text, container, false);
        ButterKnife.bind(this, view);
        for (int col = 0; col < labels.length; col++) {
            View column;
            if (isFreezed(col)) {
                TextView label = new TextView(act);
                label.setGravity(Gravity.CENTER);
                label.setText(getLabel(col, positions[col]));
                column = label;
            } else {
                NumberPicker picker = new NumberPicker(act);
                // Blocking descendant focus keeps the wheel's inner text field from taking focus
                // and opening the keyboard.
                picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                picker.setMinValue(0);
                picker.setMaxValue(labels[col].size() - 1);
                picker.setDisplayedValues(labels[col].toArray(new String[0]));
                // Called after the range is set, because setMaxValue recomputes the wrap flag and
                // would undo an earlier call.
                picker.setWrapSelectorWheel(false);
                picker.setValue(positions[col]);
                column = picker;
            }
            // Zero width with weight 1 gives every column an equal share of the row.
            pickerGroup.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return view;
    }

    private boolean isFreezed(int column) {
        for (int c : freezedColumns) {
            if (c == column) {
                return true;
            }
        }
        return false;
    }

    public void cancel(View view) {
        animDisAppear();
    }

    /**
     * Column i of pickerGroup is label column i.
     */
    public void confirm(View view) {
        for (int col = 0; col < labels.length; col++) {
            View column = pickerGroup.getChildAt(col);
            if (column instanceof NumberPicker) {
                // Frozen columns are TextViews, so their entries in positions pass through
                // unchanged.
                positions[col] = ((NumberPicker) column).getValue();
            }
        }
        if (listener != null) {
            // The listener gets the same array given to setPositions, updated in place. Example:
            // with positions {1, 0}, column 1 frozen and the wheel moved to 3, the listener
            // receives {3, 0}, and the caller's array now holds {3, 0} too.
            listener.onPicked(positions);
        }
        animDisAppear();
    }

    public interface PickerListener {
        void onPicked(int... positions);
    }
}
