/*
 * Base list view holder for booking rows that turns a click on any of three booking item views
 * into an item-click callback carrying the holder's adapter position; subclasses fill the row in
 * bind.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.R;

public abstract class ClickableBookingViewHolder extends ItemViewHolder3 implements View.OnClickListener {

    public BaseRecyclerAdapter.BookingItemListener listener;

    public abstract void bind(BookingRoomItem bookingRoomItem);

    public ClickableBookingViewHolder(View view, BaseRecyclerAdapter.BookingItemListener bookingItemListener) {
        super(view);
        this.listener = bookingItemListener;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.booking_item:
            case R.id.booking_item_container:
            case R.id.booking_item_view:
                // With no listener the click is dropped, and any other view id is ignored.
                if (this.listener != null) {
                    this.listener.onItemClick(getAdapterPosition());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
