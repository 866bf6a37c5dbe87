/*
 * Callbacks that report a chosen hour and minute, or a cancelled dialog.
 */
package com.moengage.pushbase.internal.listener;

/**
 * Listener for time selection
 */
public interface TimeSelectionListener {
    void onTimeDialogCancelled();

    void onTimeSelected(int hour, int minute);
}
