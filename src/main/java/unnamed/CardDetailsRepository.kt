package unnamed

import com.lormevan.consumer.payament.model.CardBinDetails

/**
 * The card details the add-card form looks up by the first digits of a card number (brand and
 * card art). The view model's name hands on to the repository's own.
 */
interface CardDetailsRepository {
    suspend fun fetchCardDetails(cardBin: String): Resource2<CardBinDetails>

    suspend fun getCardBinDetails(cardBin: String): Resource2<CardBinDetails> = fetchCardDetails(cardBin)
}
