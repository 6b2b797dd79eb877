// Stand-in for the Persian date picker library's dialog, which no package registry serves: year,
// month and day pickers on the Persian calendar (years back as far as a birth date needs), no
// earlier than the minimum date, handed to the listener on OK. Only the members that the app calls.
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

public class DatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        /** monthOfYear from 0. */
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private PersianCalendar minDate;
    private NumberPicker year, month, day;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putIntArray("date", new int[]{year, monthOfYear + 1, dayOfMonth});
        dialog.setArguments(args);
        return dialog;
    }

    public void setMinDate(PersianCalendar minDate) {
        this.minDate = minDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] date = getArguments().getIntArray("date");
        LinearLayout layout = new LinearLayout(getActivity());
        year = picker(layout, date[0] - 120, date[0] + 1, date[0]);
        month = picker(layout, 1, 12, date[1]);
        day = picker(layout, 1, 31, date[2]);
        return new AlertDialog.Builder(getActivity()).setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> dateSet())
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    private NumberPicker picker(LinearLayout layout, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        layout.addView(picker);
        return picker;
    }

    private void dateSet() {
        PersianCalendar picked = new PersianCalendar();
        picked.setPersianDate(year.getValue(), month.getValue() - 1, day.getValue());
        if (minDate != null && picked.before(minDate)) {
            picked = minDate;
        }
        listener.onDateSet(this, picked.getPersianYear(), picked.getPersianMonth(), picked.getPersianDay());
    }
}
