/*
 * Bundles a screen's active widget configs, an optional ConfigDiffResult over them, and a
 * shouldReplace flag that defaults to true.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.ConfigDiffResult

data class ScreenConfigs(
        val activeConfigs: List<OyoWidgetConfig>? = null,
        val diffedConfigs: ConfigDiffResult<OyoWidgetConfig>? = null,
        val shouldReplace: Boolean = true
)
