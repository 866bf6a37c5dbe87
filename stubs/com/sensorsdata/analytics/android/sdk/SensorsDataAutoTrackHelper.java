/*
 * Stand-in for the Sensors Analytics SDK's SensorsDataAutoTrackHelper, whose calls the SDK's build plugin put into
 * the click and selection listeners. Analytics is not rebuilt: the calls record nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

public class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    public static void trackTabHost(String tabName) {
    }

    public static void trackMenuItem(Object owner, MenuItem item) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }
}
