package com.solvania.cxl.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.solvania.cxl.R;

import java.util.Calendar;

/**
 * Picks a date and a time of day; confirming reports both as one Calendar.
 */
public class DatePickerDlg extends BaseDialog {

    DatePicker datePicker;
    TimePicker timePicker;
    private DateListener listener;

    public DatePickerDlg setListener(DateListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_date_picker, container, false);
        ButterKnife.bind(this, view);
        timePicker.setIs24HourView(true);
        return view;
    }

    public void cancel(View view) {
        animDisAppear();
    }

    public void confirm(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        if (listener != null) {
            listener.datePicked(calendar);
        }
        animDisAppear();
    }

    public interface DateListener {
        void datePicked(Calendar calendar);
    }
}
