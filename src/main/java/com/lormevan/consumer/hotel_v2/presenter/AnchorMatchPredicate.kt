/*
 * Matches a widget config to a header anchor by equal stringId; config must implement Anchorable,
 * or the cast in invoke throws ClassCastException.
 */
package com.lormevan.consumer.hotel_v2.presenter

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HeaderAnchorModel
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

class AnchorMatchPredicate(private val config: OyoWidgetConfig) : Function1<HeaderAnchorModel,Boolean>{

    override fun invoke(headerAnchor: HeaderAnchorModel): Boolean {
        return headerAnchor.stringId == (config as Anchorable).stringId
    }
}
