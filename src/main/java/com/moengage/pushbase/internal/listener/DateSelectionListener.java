/*
 * Callbacks that report a picked date or a cancelled date dialog.
 */
package com.moengage.pushbase.internal.listener;

/**
 * Listener for date selection
 */
public interface DateSelectionListener {
    void onDateDialogCancelled();

    void onDateSelected(int year, int month, int date);
}
