package unnamed

import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.BinMapping
import com.lormevan.consumer.api.model.BinMappings
import com.lormevan.consumer.payament.model.CardValidationData

/**
 * Checks a card number's bin (its first digits) against the page's card lists: a number whose bin
 * is blacklisted, or missing from a non-empty whitelist, is refused with that list's message.
 */
class BinMapper(private val binMappings: BinMappings?) {

    /** The message that refuses this number's bin, or null when the bin is allowed. */
    fun getBinError(cardNumber: String): String? {
        binMappings?.blacklisted?.let { list ->
            findBin(list, cardNumber)?.let { return it.failureMessage ?: list.failureMessage }
        }
        binMappings?.whitelisted?.let { list ->
            if (!list.mappings.isNullOrEmpty() && findBin(list, cardNumber) == null) {
                return list.failureMessage
            }
        }
        return null
    }

    /**
     * The error to show for an invalid number: its bin's refusal, else, once the user has left the
     * number field, the plain invalid-number message.
     */
    fun validateNumber(cardNumber: String, typing: Boolean): String? {
        return getBinError(cardNumber)
            ?: if (typing) null else ResourceUtils.getString(R.string.msg_error_card_number)
    }

    fun isValidForCard(cardNumber: String, validationData: CardValidationData?): Boolean {
        return getBinError(cardNumber) == null && validationData?.isValidLength(cardNumber) == true
    }

    private fun findBin(list: BinMapping, cardNumber: String) =
        list.mappings?.firstOrNull { !it?.bin.isNullOrEmpty() && cardNumber.startsWith(it!!.bin!!) }
}
