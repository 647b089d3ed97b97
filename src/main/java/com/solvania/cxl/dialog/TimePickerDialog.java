/*
 * Hour-and-minute picker built as four columns: hours 0–23, a fixed hour unit label, minutes 0–59,
 * and a fixed minute unit label. setTime fills them, or onCreate does with 00:00 if setTime was
 * not called. The listener reads columns 0 and 2 back as integers.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class TimePickerDialog extends PickTextDlg {

    public TimePickerDialog setTime(int hour, int min) {
        fillTime(hour, min);
        return this;
    }

    public TimePickerDialog setListener(final TimePickerListener l) {
        setListener(new PickerListener() {
            @Override
            public void onPicked(int... ints) {
                // Labels are plain decimal strings from %d, so parseInt recovers the value; for
                // example, row 7 of column 0 gives 7.
                int hour = Integer.parseInt(getLabel(0, ints[0]));
                int min = Integer.parseInt(getLabel(2, ints[2]));
                l.timePicked(hour, min);
            }
        });
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // labels is still null only when setTime was not called before creation.
        if (labels == null) {
            fillTime(0, 0);
        }
    }

    public interface TimePickerListener {
        void timePicked(int hour, int min);
    }

    private void fillTime(int hour, int min) {
        List[] list = new List[4];
        int[] pos = new int[4];
        list[0] = new ArrayList();
        for (int i = 0; i < 24; i++) {
            // An hour outside 0–23 matches no row and leaves the selection at row 0; minutes
            // behave the same way.
            if (i == hour) {
                pos[0] = i;
            }
            list[0].add(String.format("%d", i));
        }
        list[1] = new ArrayList<String>() {
            {
                add("时");
            }
        };
        pos[1] = 0;
        list[2] = new ArrayList();
        for (int i = 0; i < 60; i++) {
            if (i == min) {
                pos[2] = i;
            }
            list[2].add(String.format("%d", i));
        }
        list[3] = new ArrayList<String>() {
            {
                add("分");
            }
        };
        pos[3] = 0;
        setLabels(list).setPositions(pos);
        // Passes the two single-entry unit columns, 1 and 3.
        setFreezedColumns(1, 3);
    }

}
