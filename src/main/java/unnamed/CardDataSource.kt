package unnamed

import com.lormevan.consumer.payament.model.CardBinDetails

/**
 * Looks up the card brand and rules for the first digits of a card number.
 */
interface CardDataSource {
    suspend fun fetchCardDetails(cardBin: String): Resource2<CardBinDetails>
}
