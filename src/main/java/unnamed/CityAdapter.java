package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.AutocompleteDetailsApiWrapper;
import com.lormevan.consumer.api.model.AutocompleteSearchApiWrapper;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import google.place.model.PredictionInterface;

/**
 * The city selector's suggestions: the typed text is looked up through the autocomplete service and
 * each suggestion is a row whose tap the listener hears. A failed lookup keeps the rows shown.
 */
public class CityAdapter extends BaseRecyclerAdapter<PredictionInterface> implements AutocompleteInteractor.AutocompleteListener {

    private final AutocompleteInteractor interactor = new AutocompleteInteractor();
    private BookingItemListener bookingItemListener;
    /** Ties one selection session's lookups together for the service. */
    private String sessionToken;

    public CityAdapter(Context context) {
        super(context);
    }

    public void initAdapter() {
        sessionToken = UUID.randomUUID().toString();
    }

    public void setBookingItemListener(BookingItemListener listener) {
        this.bookingItemListener = listener;
    }

    public PredictionInterface getPrediction(int position) {
        return getItem(position);
    }

    public void fetchPredictions(String query) {
        interactor.searchAutocomplete(this, query, sessionToken);
    }

    public void clearPredictions() {
        updateItems(null);
    }

    /** Drops lookups still running and starts a new session. */
    public void reset() {
        interactor.cancelRequests();
        initAdapter();
    }

    @Override
    public void onSearchResult(AutocompleteSearchApiWrapper searchResult) {
        List<PredictionInterface> predictions = new ArrayList<>();
        if (searchResult != null && searchResult.response != null) {
            predictions.addAll(searchResult.response);
        }
        updateItems(predictions);
    }

    @Override
    public void onFeedbackSent(String feedback) {
    }

    @Override
    public void onDetailsResult(AutocompleteDetailsApiWrapper details) {
    }

    @Override
    public void onError(int errorCode, ServerErrorModel error) {
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        OyoTextView row = new OyoTextView(parent.getContext());
        int padding = AppUtils2.dpToPx(16f);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OyoTextView) holder.itemView).setText(getPrediction(position).getDescription());
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (bookingItemListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                bookingItemListener.onItemClick(adapterPosition);
            }
        });
    }
}
