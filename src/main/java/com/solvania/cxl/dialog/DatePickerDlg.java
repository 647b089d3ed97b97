/*
 * Date-and-time dialog: ButterKnife binds the two pickers, and confirming passes the picked values
 * to the listener before the fade-out dismisses the dialog.
 */
package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.solvania.cxl.R;

/**
 * Picks a date and a time of day.
 */
public class DatePickerDlg extends BaseDialog {

    DatePicker datePicker;
    TimePicker timePicker;
    private DatePickerListener listener;

    public DatePickerDlg setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_date_picker, container, false);
        ButterKnife.bind(this, view);
        // The time picker is in 24-hour mode, so getHour returns 0 to 23.
        timePicker.setIs24HourView(true);
        return view;
    }

    public void cancel(View view) {
        animDisAppear();
    }

    public void confirm(View view) {
        if (listener != null) {
            // DatePicker months count from 0, hence the + 1: March is 2 here and reaches the
            // listener as 3.
            listener.datePicked(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute());
        }
        // Dismissal runs whether or not a listener is set.
        animDisAppear();
    }

    public interface DatePickerListener {
        /**
         * @param month 1 to 12
         */
        void datePicked(int year, int month, int day, int hour, int min);
    }
}
