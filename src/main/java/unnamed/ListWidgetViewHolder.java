package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.Hotel;

/** Recycler row for a hotel list widget; a tapped hotel opens its page and is reported as a card action once a listener is set. */
public class ListWidgetViewHolder extends BaseViewHolder2 {

    public CardActionListener listener;

    public ListWidgetViewHolder(final HotelListWidget widget) {
        super(widget);
        widget.getView().setHotelListener(new HotelListWidgetPresenter.HotelClickListener() {
            @Override
            public void onHotelClick(Hotel hotel, int position) {
                widget.getContext().startActivity(new HotelDetailsIntentBuilder(widget.getContext()).setHotel(hotel)
                        .setScreenName(CardActionListener.CATEGORY).getIntent());
                if (listener != null) {
                    listener.onCardAction();
                }
            }

            @Override
            public void onDismissed() {
            }
        });
        widget.getView().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }
}
