package unnamed

import com.lormevan.consumer.R

/**
 * Checks the security number that some cards ask for beside the card: with a mask (each '#' one
 * character, anything else a separator) the number must fill every '#'; without one it must not
 * be blank.
 */
class SecurityNumberHelper(private val type: String?, private val mask: String?) {

    val errorMessage: String?
        get() = ResourceUtils.getString(R.string.msg_error_security_number)

    /** True once the number fills the mask. */
    fun isSecurityNumberValid(number: String?): Boolean {
        if (number.isNullOrBlank()) {
            return false
        }
        if (mask == null || mask.isEmpty()) {
            return true
        }
        val separators = mask.filter { it != '#' }.toSet()
        return number.count { it !in separators } == mask.count { it == '#' }
    }

    fun validateSecurityNumber(number: String): Boolean = isSecurityNumberValid(number)

    companion object {
        @JvmStatic
        fun isAddressValid(address: String?): Boolean = !address.isNullOrBlank()
    }
}
