/*
 * Wraps an optional data payload and reports whether a card was deleted.
 */
package com.lormevan.consumer.api.model

import com.google.gson.annotations.SerializedName

data class DeleteCardResponse(@SerializedName("data") private val deleteCardData: DeleteCardData?) {
  /**
   * A missing payload counts as not deleted.
   */
  fun isCardDeleted(): Boolean = deleteCardData?.isCardDeleted() == true
}
