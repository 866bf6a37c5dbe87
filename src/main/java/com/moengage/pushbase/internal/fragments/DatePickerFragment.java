/*
 * Shows a light Holo-themed calendar dialog that opens on today's date and passes the result to a
 * DateSelectionListener. The host sets the listener and then shows the fragment. onCreateDialog
 * makes this fragment the picker's date-set callback, so a chosen date arrives in onDateSet and a
 * cancel arrives in onCancel. Each is passed straight on to the listener.
 */
package com.moengage.pushbase.internal.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;

import com.moengage.core.internal.logger.Logger;
import com.moengage.pushbase.internal.listener.DateSelectionListener;

import java.util.Calendar;

/**
 * Fragment for handling date selection dialog
 */
@Keep
public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = "PushBase_5.4.0_DatePickerFragment";
    /**
     * onCancel and onDateSet both call this directly, so it has to be set before the dialog is
     * shown.
     */
    private DateSelectionListener dateSelectedListener;

    @Override
    public void onCancel(DialogInterface dialog) {
        Logger.v(TAG + " onCancel() : Dialog cancelled.");
        super.onCancel(dialog);
        dateSelectedListener.onDateDialogCancelled();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so March gives 2. DatePickerDialog uses the same
        // numbering, so the listener also gets zero-based months.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(
                new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light), this, year,
                month,
                day);
        // Days before today cannot be picked. The lower bound is one second before the dialog is
        // built.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Logger.v(TAG + " onDateSet() : Date selected.");
        dateSelectedListener.onDateSelected(year, month, day);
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
