/*
 * A scroll listener that does three things. It toggles a show/hide state once scrolling
 * accumulates past THRESHOLD pixels, and reports reaching or leaving the top. It asks once for
 * more items when the end is near. When scrolling stops, it posts HotelListImageLoadSuccessEvent
 * for hotels that newly entered view. The posted items come from a ScrollHotel snapshot set by
 * updateHotels or setHotels. lastFirstVisible and lastLastVisible hold the previous idle range.
 * isLoadRequested blocks further onLoadMore calls until the caller clears it with
 * setLoadRequested(false).
 */
package com.symerel.consumer.util

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.symerel.consumer.api.model.hotel.Hotel
import com.symerel.consumer.hotel.ui.event.hotellist.HotelListImageLoadSuccessEvent

abstract class HidingScrollListener : RecyclerView.OnScrollListener() {

    /**
     * This counts only dy in the direction that would flip the current state (down while visible,
     * up while hidden), and resets to 0 on each flip.
     */
    private var scrolledDistance = 0
    private var isLoadRequested = false
    private var lastFirstVisible = 0
    private var lastLastVisible = 0
    private var visible = true
    private val handler = Handler()
    private var hotels: List<ScrollHotel>? = ArrayList()

    private fun reportVisibleHotels(firstVisible: Int, lastVisible: Int) {
        try {
            // The range is inclusive, and the guard requires both ends inside the snapshot. An
            // empty or inverted range posts nothing.
            if (hotels != null && !hotels!!.isEmpty() && hotels!!.size > lastVisible && firstVisible >= 0 && firstVisible <= lastVisible) {
                var pos = firstVisible
                while (true) {
                    val hotel = hotels?.get(pos)
                    val id = hotel?.getId()
                    val hotelId = id?.toString()
                    val url = hotel?.getName()
                    val payload = HotelListImageLoadSuccessEvent(hotelId, url, pos)
                    payload.post()
                    if (pos == lastVisible) break

                    pos++

                }
            }
        } catch (e: Exception) {
            // Any exception while posting is printed and swallowed, so scroll handling carries on.
            e.printStackTrace()
        }
    }

    abstract fun show()
    abstract fun hide()
    abstract fun onAtTop()
    abstract fun onLeaveTop()
    abstract fun onLoadMore()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val layoutManager = recyclerView!!.layoutManager
        when(newState) {
          RecyclerView.SCROLL_STATE_IDLE -> {
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
              val firstVisible = layoutManager.findFirstVisibleItemPosition()
              val lastVisible = layoutManager.findLastVisibleItemPosition()
              if (firstVisible >= 0 && lastVisible >= 0) {
                // If the previous range was 0..4 and now 3..8, it reports 5..8. If it was 0..8 and
                // now 2..8, the last branch asks for 9..8, which the guard rejects, so nothing is
                // posted.
                if (lastVisible > lastLastVisible || firstVisible > lastFirstVisible) {
                  if (lastVisible > lastLastVisible && firstVisible > lastFirstVisible) {
                    reportVisibleHotels(lastLastVisible + 1, lastVisible)
                  } else if (lastVisible > lastLastVisible) {
                    reportVisibleHotels(lastLastVisible + 1, lastVisible)
                  } else {
                    reportVisibleHotels(lastLastVisible + 1, lastVisible)
                  }
                } else if (lastVisible < lastLastVisible || firstVisible < lastFirstVisible) {
                  // Moving up: previous 5..9, now 2..6 reports 2..min(4, 6), which is 2..4.
                  reportVisibleHotels(firstVisible, minOf(lastFirstVisible - 1, lastVisible))
                }
                // The baseline is updated only when both positions are valid, so an empty list
                // keeps the old range.
                lastFirstVisible = firstVisible
                lastLastVisible = lastVisible
              }
            }
          }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast throws if the layout manager is not a LinearLayoutManager. On an empty list the
        // positions are -1, which counts as at the top.
        val layoutManager = recyclerView!!.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        if (firstVisible <= 0) {
            onAtTop()
            if (!visible) {
                show()
                visible = true
            }
        } else {
            onLeaveTop()
            // With THRESHOLD at 10, hide fires once more than 10 px of downward scroll has built
            // up while visible.
            if (scrolledDistance > THRESHOLD && visible) {
                hide()
                visible = false
                scrolledDistance = 0
            } else if (scrolledDistance < -THRESHOLD && !visible) {
                show()
                visible = true
                scrolledDistance = 0
            }
        }

        // && binds tighter than ||, so this reads (visible && dy > 0) || (!visible && dy < 0).
        if (visible && dy > 0 || !visible && dy < 0) {
            scrolledDistance += dy
        }

        // With 20 items, this fires when lastVisible is 15 or more, that is within the last five
        // rows, on a downward scroll.
        if (lastVisible > totalItemCount - 6 && dy > 0 && !isLoadRequested) {
            isLoadRequested = true
            onLoadMore()
        }
    }

    companion object {
        private var THRESHOLD = 10
    }

    /**
     * A null list leaves the previous snapshot in place. Only id and name are copied from each
     * Hotel.
     */
    fun updateHotels(list: List<Hotel>?) {
        if (list != null) {
            val newHotels = ArrayList<ScrollHotel>(list.size)
            for (h in list) {
                newHotels.add(ScrollHotel(h.id, h.name))
            }
            hotels = newHotels
        }
    }

    fun isLoadRequested(): Boolean {
        return isLoadRequested
    }

    fun setLoadRequested(loadRequested: Boolean) {
        isLoadRequested = loadRequested
    }

    /**
     * This and setLastLastVisible set the baseline that the next idle comparison reports against.
     */
    fun setLastFirstVisible(lastFirstVisible: Int) {
        this.lastFirstVisible = lastFirstVisible
    }

    fun setLastLastVisible(lastLastVisible: Int) {
        this.lastLastVisible = lastLastVisible
    }

    fun setHotels(hotels: List<ScrollHotel>) {
        this.hotels = hotels
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }
}
