/*
 * Search list row that shows popular localities as tappable tags in a row-direction FlexboxLayout.
 * bind casts the item to PopularLocalitiesItem and passes its localities to bindLocalities.
 * bindLocalities reuses existing tag views, inflates more when needed, removes extras, and tags
 * each view with its list index. bindActions stores the listener cast to SearchView3. onClick maps
 * a tapped tag back to its locality through that index and reports it to the listener in three
 * calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.search.landing.models.PopularLocalitiesItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.ui.view.OyoTextView;

import google.place.details.model.GoogleLocation;

import java.util.List;

public class PopularLocalityViewHolder extends SearchListItemViewHolder implements View.OnClickListener {

    public FlexboxLayout localitiesLayout;
    public SearchView3 listener;
    public List<GoogleLocation> localities;

    public PopularLocalityViewHolder(View itemView, Context context) {
        super(itemView, context);
        localitiesLayout = itemView.findViewById(R.id.popularLocalitiesLayout);
        localitiesLayout.setFlexDirection(FlexDirection.ROW);
    }

    /**
     * A null list leaves the existing tags as they are rather than clearing them.
     */
    public void bindLocalities(List<GoogleLocation> localities) {
        this.localities = localities;
        if (this.localities != null) {
            LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
            for (int i = 0; i < this.localities.size(); i++) {
                OyoTextView tag;
                // Child views are reused by position. For example, with 5 existing tags and 3
                // localities, tags 0 to 2 are relabelled and nothing is inflated.
                if (i < this.localitiesLayout.getChildCount()) {
                    tag = (OyoTextView) this.localitiesLayout.getChildAt(i);
                } else {
                    tag = (OyoTextView) inflater.inflate(R.layout.recommeded_location_tag, this.localitiesLayout, false);
                    this.localitiesLayout.addView(tag);
                }
                tag.setText(this.localities.get(i).name);
                // The view tag holds the list index, so onClick can find the locality in the
                // current list.
                tag.setTag(Integer.valueOf(i));
                tag.setOnClickListener(this);
            }
            // Continuing the example, this calls removeViews(3, 2) to drop the two leftover tags.
            if (this.localitiesLayout.getChildCount() > this.localities.size()) {
                this.localitiesLayout.removeViews(this.localities.size(), this.localitiesLayout.getChildCount() - this.localities.size());
            }
        }
    }

    @Override
    public void bindActions(BaseSearchItemListener baseSearchItemListener) {
        // The cast throws ClassCastException if the listener is not a SearchView3.
        this.listener = (SearchView3) baseSearchItemListener;
    }

    @Override
    public void bind(SearchListItem searchListItem) {
        bindLocalities(((PopularLocalitiesItem) searchListItem).getPopularLocalities());
    }

    @Override
    public void onClick(View view) {
        // Only views with the popular_locality_tag id are handled. Clicks on any other view are
        // ignored.
        if (view.getId() == R.id.popular_locality_tag) {
            int intValue = ((Integer) view.getTag()).intValue();
            // The bounds check skips an index that falls outside the current list.
            if (this.localities != null && intValue >= 0 && intValue < this.localities.size()) {
                GoogleLocation googleLocation = this.localities.get(intValue);
                // The listener receives the selection, then a submitted search, then the full
                // location, in that order.
                this.listener.onLocationSelected("Locality selected from popular localities", googleLocation.name);
                this.listener.onSearchSubmitted(googleLocation.name, "Popular Localities");
                this.listener.onGoogleLocationSelected(googleLocation, null);
            }
        }
    }
}
