/*
 * Tests whether a header anchor matches the widget config by string id, so the config must
 * implement Anchorable because invoke casts it.
 */
package com.lormevan.consumer.hotel_v2.presenter

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HeaderAnchorModel
import com.lormevan.consumer.hotel_v2.model.common.Anchorable

class HeaderAnchorPredicate(private val config: OyoWidgetConfig?) : (HeaderAnchorModel) -> Boolean {

    override fun invoke(anchorModel: HeaderAnchorModel): Boolean {
        return anchorModel.stringId == (config as Anchorable).stringId
    }
}
