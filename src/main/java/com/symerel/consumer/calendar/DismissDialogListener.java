/*
 * Callback with one method for a dialog being dismissed.
 */
package com.symerel.consumer.calendar;

public interface DismissDialogListener {
    void dismissDialog();
}
