/*
 * Callback contract for the date dialog: a chosen date, or a cancel.
 */
package com.moengage.pushbase.listener;

public interface DateSelectionListener {

    void onDateSelected(int year, int month, int day);

    void onDateDialogCancelled();
}
