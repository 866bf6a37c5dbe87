/*
 * Callback contract for an option dialog: the chosen item id, or a cancel.
 */
package com.moengage.pushbase.listener;

public interface OptionSelectionListener {

    void onItemSelected(long id);

    void onDialogCancelled();

}
