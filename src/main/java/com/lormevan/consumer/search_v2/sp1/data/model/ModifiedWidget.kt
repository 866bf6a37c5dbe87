/*
 * Records one widget change: update and removal flags, a position that defaults to -1, and an
 * optional config.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class ModifiedWidget(
        val isUpdated: Boolean = false,
        val isRemoved: Boolean = false,
        val index: Int = -1,
        val widget: OyoWidgetConfig? = null
)
