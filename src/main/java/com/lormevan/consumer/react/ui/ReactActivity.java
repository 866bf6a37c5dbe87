/*
 * On creation logs a RuntimeException through Logger2 and finishes at once, so opening it shows
 * nothing.
 */
package com.lormevan.consumer.react.ui;

import android.app.Activity;
import android.os.Bundle;

import unnamed.Logger2;

@Deprecated
public class ReactActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.instance.logException(new RuntimeException("Deprecated activity opening."));
        finish();
    }


}
