/*
 * Drives a RecyclerView of guest input fields and collects per-field validity into a single form
 * check. Each row is a GuestFieldView that reports validity back through onValidityChanged, keyed
 * by the field type. New lists pass through prefillCountryCodes before display. A diff then picks
 * between a full refresh and a single item notification. clearAllTexts and fillFromGuestInfo
 * change the texts of the current items in place and then refresh every row.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.api.model.GuestObject
import com.lormevan.consumer.hotel_v2.model.GuestInfo
import com.lormevan.consumer.hotel_v2.model.TextField

/**
 * Adapter class for handling all type of inputs of guests
 * */

class GuestDetailsAdapter(
    private var guestDetailsCallback: GuestDetailsCallback
) : RecyclerView.Adapter<GuestDetailsAdapter.GuestViewHolder>(), GuestValidityListener {

    private val diffCalculator = CacheHelper()
    var items: List<TextField?>? = null
    /**
     * One shared instance is handed to every row view created by this adapter.
     */
    private var guestObject = GuestObject()
    /**
     * These flags start false and change only when a row reports in, so a field type with no row
     * stays invalid.
     */
    var isNameValid: Boolean = false
    var isEmailValid: Boolean = false
    var isPhoneValid: Boolean = false


    fun clearAllTexts() {
        items?.forEach { field ->
            field?.text = null
        }
        notifyDataSetChanged()
    }

    /**
     * Stops at the first phone field whose country code is null or empty and fills it from the
     * session. The return leaves the whole function, so any later phone fields are not visited.
     */
    fun prefillCountryCodes(items: List<TextField?>?) {
        items?.let { it ->
            it.forEach { item ->
                if (item?.type == "phone") {
                    val countryCode = item.textFieldData?.countryCode
                    if (countryCode.isNullOrEmpty()) {
                        item.textFieldData?.countryCode = UserSession.getInstance().countryCode
                        return
                    }
                }
            }
        }
    }

    /**
     * Example: name and email valid, phone invalid gives true when ALLOW_EMAIL_OR_PHONE is set and
     * false otherwise.
     */
    fun isFormValid(): Boolean {
        return if (AppFlags.ALLOW_EMAIL_OR_PHONE) {
            isNameValid && (isEmailValid || isPhoneValid)
        } else {
            isNameValid && isEmailValid && isPhoneValid
        }
    }

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        items?.get(position)?.let {
            holder.guestDetailView.bindTextField(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder {
        val guestDetailView = GuestFieldView(parent.context, guestObject)
        guestDetailView.setGuestDetailsCallback(guestDetailsCallback)
        guestDetailView.setGuestValidityCallback(this)
        return GuestViewHolder(guestDetailView)
    }

    class GuestViewHolder(val guestDetailView: GuestFieldView) : RecyclerView.ViewHolder(guestDetailView)

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Types other than "name", "email" and "phone", including null, are ignored.
     */
    override fun onValidityChanged(isValid: Boolean, type: String?) {
        when (type) {
            "name" -> {
                isNameValid = isValid
            }
            "email" -> {
                isEmailValid = isValid
            }
            "phone" -> {
                isPhoneValid = isValid
            }
        }
    }

    fun updateList(newList: List<TextField?>) {
        prefillCountryCodes(newList)
        // The first list is taken as is. Later lists are diffed against a copy of the current one.
        if (items == null) {
            items = newList
            notifyDataSetChanged()
        } else {
            val diff = diffCalculator.calculateDiff(items?.toList()
                ?: emptyList(), newList.toList())
            // With more than one diff entry the new list replaces the old one and every row is
            // refreshed. With zero or one entry the diff is applied to the existing list and only
            // that position is notified.
            if (diff.entries.size > 1) {
                items = newList
                notifyDataSetChanged()
            } else {
                diffCalculator.applyDiff(items as List<TextField?>, diff)
                // entry types: 1 = inserted, 2 = removed, 3 = changed
                for (entry in diff.entries) {
                    when (entry.type) {
                        1 -> {
                            notifyItemInserted(entry.position)
                        }
                        2 -> {
                            notifyItemRemoved(entry.position)
                        }
                        3 -> {
                            notifyItemChanged(entry.position)
                        }
                    }
                }
            }
        }
    }

    fun fillFromGuestInfo(guestInfo: GuestInfo?) {
        items?.forEach { field ->
            field?.let {
                when (it.type) {
                    "email" -> it.text = guestInfo?.email
                    "name" -> {
                        guestInfo?.let { guestInfo ->
                            guestInfo.firstName?.let {
                                field.text = guestInfo.firstName
                            }
                            guestInfo.lastName?.let {
                                // Example: first "Ana" and last "Ruiz" gives "Ana Ruiz". Only
                                // "Ruiz" gives "Ruiz". If both names are null the text is not
                                // touched.
                                field.text = if (guestInfo.firstName == null) guestInfo.lastName else field.text + " " + guestInfo.lastName
                            }
                        }
                    }
                    "phone" -> {
                        guestInfo?.let { guestInfo ->
                            field.text = guestInfo.phone
                            field.textFieldData?.countryCode = guestInfo.countryCode
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
