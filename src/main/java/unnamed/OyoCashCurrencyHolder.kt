package unnamed

/**
 * The currency symbol of the user's wallet, kept for the wallet screens once the wallet is loaded.
 */
object OyoCashCurrencyHolder {
    var currencySymbol: String? = null
}
