/*
 * Forwards an item-selection event to a caller's listener and then closes the dialog the selection
 * came from.
 */
package com.lormevan.consumer.payament.v2.view;

import unnamed.DropDownSelectionAdapter;

public final class CallbackDismissWrapper implements DropDownSelectionAdapter.OnItemSelectedListener {
    public final DropDownSelectionAdapter.OnItemSelectedListener listener;
    public final DropDownSelectionDialog dialog;

    public CallbackDismissWrapper(DropDownSelectionAdapter.OnItemSelectedListener onItemSelectedListener, DropDownSelectionDialog dropDownSelectionDialog) {
        this.listener = onItemSelectedListener;
        this.dialog = dropDownSelectionDialog;
    }

    @Override // unnamed.DropDownSelectionAdapter.OnItemSelectedListener
    public void onItemSelected(int position) {
        // The listener runs first, while the dialog is still open; if it throws, dismiss is
        // skipped.
        this.listener.onItemSelected(position);
        this.dialog.dismiss();
    }
}
