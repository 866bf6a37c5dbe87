/*
 * Bundles a tapped reward offer with its list position and page name for a view-terms click.
 */
package com.lormevan.consumer.softcheckin.model

import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem

data class ViewTermClickEventObject(
    val position: Int,
    val rewardsData: RewardsOfferItem,
    val pageName: String
)
