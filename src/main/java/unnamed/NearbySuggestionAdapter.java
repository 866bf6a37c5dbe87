/*
 * RecyclerView adapter that lists nearby place suggestions by display name, followed by one footer
 * row. Item count, view type and holder creation agree on the layout: type 1 is the footer in the
 * last position and type 0 is a suggestion row. Clicks on a suggestion row go to the shared
 * listener with the row's adapter position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class NearbySuggestionAdapter extends RecyclerView.Adapter
{
    public List<INearbyPlaceSuggestion> suggestions;
    public OnItemClickListener listener;
    
    public NearbySuggestionAdapter(final OnItemClickListener listener) {
        this.listener = listener;
    }
    
    public void setSuggestions(final List<INearbyPlaceSuggestion> suggestions) {
        // Replaces the list reference and redraws every row; a null or empty list hides all rows,
        // the footer included.
        this.suggestions = suggestions;
        this.notifyDataSetChanged();
    }
    
    // One extra item for the footer when there are suggestions
    @Override
    public int getItemCount() {
        return AppUtils2.isNullOrEmptyCollection(this.suggestions) ? 0 : (this.suggestions.size() + 1);
    }
    
    @Override
    public int getItemViewType(final int n) {
        int n2;
        // With suggestions present the count is at least 2; for example, three suggestions give
        // rows at positions 0 to 2 and the footer at 3. n > 0 keeps position 0 a suggestion.
        if (n > 0 && n == this.getItemCount() - 1) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        return n2;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        // The footer holder needs no binding; for rows, n indexes suggestions directly because the
        // footer comes after them.
        if (viewHolder instanceof SuggestionViewHolder) {
            final SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder)viewHolder;
            final INearbyPlaceSuggestion suggestion = this.suggestions.get(n);
            suggestionViewHolder.textView.setText((CharSequence)suggestion.getDisplayName());
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (n != 1) {
            return new SuggestionViewHolder(this.listener, from.inflate(R.layout.nearby_suggestion_item, viewGroup, false));
        }
        return new FooterViewHolder(from.inflate(R.layout.search_location_footer, viewGroup, false));
    }
    
    public static class FooterViewHolder extends RecyclerView.ViewHolder
    {
        public FooterViewHolder(final View view) {
            super(view);
        }
    }
    
    public static class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final OnItemClickListener listener;
        public OyoTextView textView;
        
        public SuggestionViewHolder(final OnItemClickListener listener, final View view) {
            super(view);
            this.listener = listener;
            // The root of the inflated item layout must be an OyoTextView, or this cast fails.
            this.textView = (OyoTextView)view;
            view.setOnClickListener((View.OnClickListener)this);
        }
        
        @Override
        public void onClick(final View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row has been removed
            // from the adapter.
            this.listener.onItemClick(view, this.getAdapterPosition());
        }
    }
}
