/*
 * Shows a list of GuestInfo rows in a RecyclerView, each with a name, a phone number and an
 * optional email block, and passes row taps to two optional listeners. setGuests owns the list.
 * The first call stores the list and refreshes everything. Later calls diff the old list against
 * the new one with CacheHelper and then either refresh everything or notify single-item changes.
 * Each bind hands the row the current listeners and its position at that moment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.hotel_v2.model.GuestInfo

class GuestListAdapter(clickListener: OnGuestClickListener?) : RecyclerView.Adapter<GuestListAdapter.GuestViewHolder>() {

    private var guests: List<GuestInfo>? = null
    private var clickListener: OnGuestClickListener? = clickListener
    private var actionListener: OnActionListener? = null
    private val differ: CacheHelper = CacheHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemGuestBinding: ItemGuestBinding = ItemGuestBinding.inflate(layoutInflater)
        return GuestViewHolder(itemGuestBinding)
    }

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        // The binding is inflated without a parent, so every bind sets full width and content
        // height on the row here.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val guest = guests?.get(position)
        guest?.let {
            holder.bind(it, clickListener, actionListener, position)
        }
    }

    override fun getItemCount(): Int {
        // With no list yet the adapter reports 0 rows, so onBindViewHolder is not called for it.
        guests?.let {
            return it.size
        }
        return 0
    }

    fun setGuests(newGuests: List<GuestInfo>) {
        // Only an existing list is diffed; the first call falls through to a plain replace and
        // full refresh below.
        this.guests?.let {
            val oldList = guests?.let { list -> CollectionUtils.copyOf(list) } ?: emptyList()
            val newList = CollectionUtils.copyOf(newGuests)
            val changes = differ.computeDiff(oldList, newList)
            // More than one change entry triggers a full refresh. Zero or one entry is applied and
            // notified item by item: for example, a single entry of type 2 at position 3 becomes
            // notifyItemRemoved(3).
            if (changes.entries.size > 1) {
                this.guests = newGuests
                notifyDataSetChanged()
            } else {
                // In this branch guests is not reassigned; the held list is handed to applyDiff
                // together with the entries.
                differ.applyDiff(guests as List<GuestInfo>, changes)
                // entry types: 1 = inserted, 2 = removed, 3 = changed
                changes.entries.forEach {
                    when (it.type) {
                        3 -> notifyItemChanged(it.position)
                        1 -> notifyItemInserted(it.position)
                        2 -> notifyItemRemoved(it.position)
                    }
                }
            }
            return
        }
        guests = newGuests
        notifyDataSetChanged()
    }

    fun setActionListener(actionListener: OnActionListener?) {
        this.actionListener = actionListener
    }

    class GuestViewHolder(val binding: ItemGuestBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(guestInfo: GuestInfo,
                 clickListener: OnGuestClickListener?,
                 actionListener: OnActionListener?,
                 position: Int) {
            with(binding) {
                titleView.text = formatName(guestInfo.firstName, guestInfo.lastName)
                subtitleView.text = formatPhone(guestInfo.countryCode, guestInfo.phone)
                if (!StringUtils.isBlank(guestInfo.email)) {
                    priceView.text = guestInfo.email
                    container.visibility = View.VISIBLE
                } else {
                    container.visibility = View.GONE
                }
                // The position passed on is the one captured at bind time. Both listeners fire on
                // the same tap, the click listener first.
                itemView.setOnClickListener {
                    clickListener?.onGuestClicked(guestInfo, position)
                    actionListener?.onActionClicked()
                }
            }
        }

        /**
         * A null first name gives "" even when a last name is present. For example, ("Ana", null)
         * gives "Ana" and ("Ana", "Lee") gives "Ana Lee".
         */
        private fun formatName(firstName: String?, lastName: String?): String {
            if (firstName == null) return ""
            if (lastName == null) return firstName
            return "$firstName $lastName"
        }

        /**
         * Joins with a hyphen, so ("+62", "812") gives "+62-812"; with no phone the result is ""
         * whatever the country code.
         */
        private fun formatPhone(countryCode: String?, phoneNumber: String?): String {
            if (phoneNumber == null) return ""
            if (countryCode == null) return phoneNumber
            return "$countryCode-$phoneNumber"
        }
    }

    interface OnGuestClickListener {
        fun onGuestClicked(guestInfo: GuestInfo, position: Int)
    }

    interface OnActionListener {
        fun onActionClicked()
    }
}
