/*
 * Callbacks for price count changes, an insufficient room dialog, price detail display and price
 * tip clicks.
 */
package com.symerel.consumer.view

import io.reactivex.functions.Action

interface PriceListener {
  fun onPriceChanged(count: Int)
  fun showRoomInsufficientDialog(count: Int, action: Action? = null)
  fun showPriceDetail(roomId: Int, price: String?, priceValue: Long?, minTime: Int)
  fun onPriceTipClick(content: String)
}
