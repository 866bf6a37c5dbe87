/*
 * Shows a date picker dialog that opens on today's date and blocks earlier days, then passes the
 * user's choice or a cancel to a DateSelectionListener. Set the listener through
 * setDateSelectedListener before the dialog can fire, because both callbacks use it without a null
 * check.
 */
package com.moengage.pushbase.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.view.ContextThemeWrapper;
import android.widget.DatePicker;

import com.moengage.core.Logger;
import com.moengage.pushbase.listener.DateSelectionListener;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = "PushBase_4.2.02_DatePickerFragment";

    public DateSelectionListener dateSelectedListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(),
                android.R.style.Theme_Holo_Light), this, year, month, day);

        // The minimum is one second before now, so today can still be picked while every past day
        // is disabled.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Logger.v(TAG + " onDateSet() : Date selected.");
        // The month comes from DatePickerDialog, so it is zero-based like Calendar (March arrives
        // as 2).
        dateSelectedListener.onDateSelected(year, month, day);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Logger.v(TAG + " onCancel() : Dialog cancelled.");
        super.onCancel(dialog);
        // Only a cancel, such as a back press or an outside touch, reaches the listener. A plain
        // dismiss in onDismiss is only logged.
        dateSelectedListener.onDateDialogCancelled();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Logger.v(TAG + " onDismiss() : Dialog dismissed.");
        super.onDismiss(dialog);
    }

    public void setDateSelectedListener(DateSelectionListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }
}
