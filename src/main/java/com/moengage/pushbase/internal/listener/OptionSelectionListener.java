/*
 * Callbacks that report a chosen option by its long id, or a cancellation.
 */
package com.moengage.pushbase.internal.listener;

/**
 * Listener for option item selection
 */
public interface OptionSelectionListener {
    void onDialogCancelled();

    void onItemSelected(long id);
}
