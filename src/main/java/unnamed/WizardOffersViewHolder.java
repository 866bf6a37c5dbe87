/*
 * Holder for a horizontal offers list inside a wizard. Binding an item of view type 7 builds a new
 * offers adapter from that item's list and the stored listener, and sets it on the nested
 * RecyclerView. Any other item, or null, leaves the holder as it was.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

import java.util.List;

public class WizardOffersViewHolder extends ItemViewHolder2 {
    public Context hostContext;
    public WizardListener offerListener;
    public RecyclerView offersRecycler;

    public WizardOffersViewHolder(View itemView, Context hostContext, WizardListener filtersEventListener) {
        super(itemView, hostContext, filtersEventListener);
        this.offersRecycler = (RecyclerView) itemView.findViewById(R.id.wizard_offers_vp);
        this.hostContext = hostContext;
        this.offerListener = filtersEventListener;
        // 0 is horizontal orientation, not reversed.
        this.offersRecycler.setLayoutManager(new LinearLayoutManager(hostContext, 0, false));
    }

    @Override
    public void bind(ViewTypeProvider item) {
        // The type check guards the cast to ItemList below.
        if (item != null && item.getViewType() == 7) {
            List<SearchFilterModel> items = ((ItemList) item).items;
            // A new adapter is made on each bind, so the nested list always shows the offers of
            // the item just bound.
            WizardOffersAdapter offersAdapter = new WizardOffersAdapter(this.hostContext, items, this.offerListener);
            // Saving is off, so the nested list does not save or restore its own view state when
            // holders are recycled.
            this.offersRecycler.setSaveEnabled(false);
            this.offersRecycler.setAdapter(offersAdapter);
            // The 10dp transparent divider is added only once, so spacing stays the same each time
            // the holder is rebound.
            if (this.offersRecycler.getItemDecorationCount() == 0) {
                // 0 is DividerItemDecoration.HORIZONTAL, matching the layout manager, so the
                // drawable's width sets the gap between offers.
                DividerItemDecoration spaceItemDecoration = new DividerItemDecoration(this.hostContext, 0);
                spaceItemDecoration.setDrawable(
                        DrawableUtils.createDividerDrawable(this.hostContext, AppUtils2.dpToPx(10.0f), R.color.transparent));
                this.offersRecycler.addItemDecoration(spaceItemDecoration);
            }
        }
    }
}
