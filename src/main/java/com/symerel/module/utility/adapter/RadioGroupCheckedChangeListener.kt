/*
 * A single shared radio-group listener with no state, which passes every checked-change event to
 * the Sensors Data auto-track helper. The adapter attaches it to each NPS row.
 */
package com.symerel.module.utility.adapter

import android.widget.RadioGroup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object RadioGroupCheckedChangeListener : RadioGroup.OnCheckedChangeListener {
    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }


}
