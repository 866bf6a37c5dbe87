package com.lormevan.consumer.payament.viewmodel

/**
 * State of the add-card form: the card brand image, the holder name, the valid number and CVV lengths for
 * the detected brand, the card type and whether the card is saved to the locker.
 */
data class AddCardVm(
    var imageUrl: String?,
    var errorMsg: String?,
    var validNumberLength: Int?,
    var validCvvLength: Int?,
    var cardType: String?,
    var saveToLocker: Boolean?
)
