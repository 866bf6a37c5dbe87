/*
 * Wraps a raw integer option type and a selection flag, mapping the type to a CardPayOption
 * through getOptionType and to a radio-button click label.
 */
package com.lormevan.consumer.payament.model

data class PayLaterSelectionModel(val type: Int?, val selection: Boolean = false) {

    val optionType: CardPayOption?
        get() = PayLaterOptionModelKt.getOptionType(type)

    val payLaterRadioAction: String?
        get() = when (type) {
            CardPayOption.PAY_FULL.type -> "Pay now radio button clicked"
            CardPayOption.PAY_AT_HOTEL.type -> "Book now radio button clicked"
            CardPayOption.PREPAID_AND_PAY_AT_HOTEL.type -> "Partial Pay radio button clicked"
            CardPayOption.BARTER_DEAL.type -> "Barter Pay radio button clicked"
            CardPayOption.PAY_LATER.type -> "Pay Later radio button clicked"
            else -> null
        }
}
