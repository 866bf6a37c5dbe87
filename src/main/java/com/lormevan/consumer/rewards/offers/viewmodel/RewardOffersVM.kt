/*
 * Holds what the rewards offers page needs: an optional title and navigation CTA, plus the list of
 * widget configs.
 */
package com.lormevan.consumer.rewards.offers.viewmodel

import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.rewards.offers.model.RewardOffersCta

data class RewardOffersVM(
        var pageTitle: String?,
        var navCta: RewardOffersCta?,
        var offersConfigList: List<OyoWidgetConfig>
): BaseModel()
