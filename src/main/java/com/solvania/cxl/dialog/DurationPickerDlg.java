/*
 * A four-column duration picker: hour values, a fixed hour unit label, minute values in quarter
 * hours, and a fixed minute unit label. setDuration builds the columns with a preselection.
 * onCreate fills a 0/0 default only when no labels exist yet, so a duration set before showing is
 * kept.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class DurationPickerDlg extends PickTextDlg {
    public DurationPickerDlg setDuration(int hour, int minute) {
        fillDuration(hour, minute);

        return this;
    }

    public DurationPickerDlg setListener(final DurationtListener listener) {
        setListener(new PickerListener() {
            @Override
            public void onPicked(int... positions) {
                // Only columns 0 and 2 hold numbers; the unit columns 1 and 3 are skipped when
                // reading back.
                int hour = Integer.parseInt(getLabel(0, positions[0]));
                int minute = Integer.parseInt(getLabel(2, positions[2]));

                listener.durationPicked(hour, minute);
            }
        });

        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (labels == null) {
            fillDuration(0, 0);
        }

    }

    public interface DurationtListener {
        void durationPicked(int hour, int minute);
    }

    private void fillDuration(int hour, int minute) {
        List<String>[] durationLabels = new List[4];
        int[] durationPositions = new int[4];

        int k = 0, l;

        // hour
        {
            durationLabels[k] = new ArrayList<>();
            // Hours run from 0 to 19. An hour outside that range leaves position 0, so hour 25
            // preselects 0.
            for (int i = l = 0; i < 20; ++i, ++l) {
                if (l == hour) durationPositions[k] = i;
                durationLabels[k].add(String.format("%d", l));
            }
            k++;
        }

        // hour unit label
        {
            durationLabels[k] = new ArrayList<String>() {{
                add("小时");
            }};
            durationPositions[k++] = 0;
        }

        // minute
        {
            durationLabels[k] = new ArrayList<>();
            // Minutes step by 15, giving 0, 15, 30 and 45 at indexes 0 to 3. Minute 30 preselects
            // index 2, while a value that is not a step, such as 20, leaves index 0.
            for (int i = l = 0; l < 60; ++i, l += 15) {
                if (l == minute) durationPositions[k] = i;
                durationLabels[k].add(String.format("%d", l));
            }
            k++;
        }

        {
            durationLabels[k] = new ArrayList<String>() {{
                add("分");
            }};
            durationPositions[k++] = 0;
        }

        setLabels(durationLabels).setPositions(durationPositions);
        // Columns 1 and 3 are the single-entry unit columns.
        setFreezedColumns(1, 3);
    }
}
