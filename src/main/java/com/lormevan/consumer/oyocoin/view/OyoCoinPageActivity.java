/*
 * Reuses the cash detail layout to show an OyoCoinFragment in its details container, with no
 * animation. It reports a fixed screen name as its source.
 */
package com.lormevan.consumer.oyocoin.view;

import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

import unnamed.OyoCoinFragment;

public final class OyoCoinPageActivity extends BaseActivity {
    public final String screenName = "OyoCoinPageActivity";

    @Override public String getSource() {
        return screenName;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oyo_cash_detail);
        replaceFragmentWithAnimation(new OyoCoinFragment(), R.id.container_oyocash_details, false, false, null);
    }
}
