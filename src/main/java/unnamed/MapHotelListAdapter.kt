/*
 * Shows widget configs as map hotel cards and maps between list positions and hotel ids. Lookups
 * and shortlist updates cast every item to SearchResultsHotelConfig. The click listener is read at
 * bind time, so cards bound before setListener stay unclickable until rebound. All reads use
 * currentList, which lags a submitted list until the async diff lands.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.consumer.search_v2.presentation.ui.map.MapHotelCardView

/**
 * Items are diffed with WidgetDiffCallback (by equality), so submitted lists are applied asynchronously
 * and currentList only changes once the diff lands.
 */
class MapHotelListAdapter(private val context: Context) :
    ListAdapter<OyoWidgetConfig, MapHotelListAdapter.HotelCardViewHolder>(WidgetDiffCallback<OyoWidgetConfig>()) {

    private var listener: OnHotelCardClickListener? = null

    /**
     * Returns -1 when the position is out of range, the item is null or its hotelId is null; with
     * 3 items, position 3 gives -1.
     */
    fun getHotelIdAt(position: Int): Int {
        if (AppUtils2.isValidIndex(currentList, position)) {
            val config = currentList[position] as SearchResultsHotelConfig?
            if (config != null) {
                val hotelId = config.hotelId
                return hotelId ?: -1
            }
        }
        return -1
    }

    /**
     * Linear scan; indexOf returns the first equal item, so a duplicate of an earlier config
     * reports the earlier position.
     */
    fun findPositionByHotelId(hotelId: Int): Int {
        for (config in currentList) {
            config as SearchResultsHotelConfig
            val id = config.hotelId
            if (id != null && id == hotelId) {
                return currentList.indexOf(config)
            }
        }
        return -1
    }

    fun isValidPosition(position: Int): Boolean {
        return AppUtils2.isValidIndex(currentList, position)
    }

    override fun onBindViewHolder(holder: HotelCardViewHolder, position: Int) {
        val item = getItem(position)
        // Items that are not hotel configs are left unbound.
        if (item != null && item is SearchResultsHotelConfig) {
            holder.bindHotel(item)
            // Without a listener the card stays bound but gets no click handler.
            holder.bindClickListener(listener ?: return, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelCardViewHolder {
        return HotelCardViewHolder(MapHotelCardView(context, null, 0))
    }

    fun setListener(listener: OnHotelCardClickListener) {
        this.listener = listener
    }

    fun submitHotelList(list: List<OyoWidgetConfig>) {
        // The lock is on the caller's list object, so it only orders this call against other code
        // synchronizing on that same list.
        synchronized(list) {
            submitListSafely(list)
        }
    }

    /**
     * The pair holds the hotel id first and the new shortlist state second.
     */
    fun updateShortlistState(pair: Pair<Int, Int>) {
        val shortlistedHotelId = pair.first
        val shortListState = pair.second
        val hotelToUpdate = currentList.firstOrNull { (it as SearchResultsHotelConfig).hotelId == shortlistedHotelId }
        if (hotelToUpdate != null) {
            val position = currentList.indexOf(hotelToUpdate)
            if (AppUtils2.isValidIndex(currentList, position)) {
                (getItem(position) as SearchResultsHotelConfig).shortlistState = shortListState
                notifyItemChanged(position)
            }
        }
    }

    class HotelCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardView: MapHotelCardView = itemView as MapHotelCardView
        /**
         * Set by bindHotel, which onBindViewHolder calls before bindClickListener, so a click
         * always finds it set.
         */
        private lateinit var hotelConfig: SearchResultsHotelConfig

        fun bindClickListener(listener: OnHotelCardClickListener, position: Int) {
            cardView.setOnClickListener { view ->
                val current = adapterPosition
                // The live adapter position is preferred; the position captured at bind time is
                // used only when the holder is detached (NO_POSITION).
                onCardClicked(listener, if (current != RecyclerView.NO_POSITION) current else position, view)
            }
        }

        private fun onCardClicked(listener: OnHotelCardClickListener, position: Int, view: View) {
            // Falls back to -1 when data, metaData or the room category id is null.
            val roomCategoryId = hotelConfig.data?.metaData?.selectedRoomCategoryId ?: -1
            listener.onHotelCardClick(hotelConfig, position, roomCategoryId)
        }

        fun bindHotel(hotelConfig: SearchResultsHotelConfig) {
            this.hotelConfig = hotelConfig
            cardView.bind(hotelConfig)
        }
    }

    interface OnHotelCardClickListener {
        fun onHotelCardClick(hotelConfig: SearchResultsHotelConfig, position: Int, position2: Int)
    }
}
