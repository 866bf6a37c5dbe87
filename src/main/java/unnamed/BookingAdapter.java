package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

import java.util.List;

/**
 * Adapter of the bookings list: one booking card (item_booking_list) per BookingRoomItem. Card taps go
 * to the item listener and the card's buttons to the BookingCardListener, each with the card's position.
 */
public class BookingAdapter extends BaseRecyclerAdapter<BookingRoomItem> {
    public BaseRecyclerAdapter.BookingItemListener itemListener;
    public BookingCardListener cardListener;

    public BookingAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.BookingItemListener listener) {
        itemListener = listener;
    }

    public void setBookingCardListener(BookingCardListener listener) {
        cardListener = listener;
    }

    public void setItems(List<BookingRoomItem> bookings) {
        updateItems(bookings);
    }

    @Override
    public BookingRoomItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new BookingCardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_list, parent, false), itemListener, cardListener);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BookingCardViewHolder) holder).bind(getItem(position));
    }

    /** The buttons of a booking card. */
    public interface BookingCardListener {
        void onCheckRefundClicked(int position);

        void onPaymentClicked(int position);

        void onBookAgainClicked(int position);

        void onOyoAssistClicked(int position);
    }
}
