package com.symerel.consumer.ui.stub;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing, for watchers that override only the callbacks they need.
 */
public class TextWatcherStub implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
