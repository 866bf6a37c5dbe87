package unnamed

import com.lormevan.consumer.api.model.OyoIcon

/** What the Truecaller sign-in button shows: its icon, label and colours. */
data class TrueCallerButtonVm(
    val icon: OyoIcon?,
    val text: String?,
    val backgroundColor: Int,
    val textColor: Int
)
