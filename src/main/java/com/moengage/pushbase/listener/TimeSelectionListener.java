/*
 * Callback contract for the time dialog: a chosen hour and minute, or a cancel.
 */
package com.moengage.pushbase.listener;

public interface TimeSelectionListener {

    void onTimeSelected(int hour, int minute);

    void onTimeDialogCancelled();

}
