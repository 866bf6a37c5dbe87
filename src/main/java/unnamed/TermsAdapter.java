package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.Conditions;
import com.lormevan.consumer.softcheckin.view.customview.ViewTermWidgetView;
import com.lormevan.consumer.softcheckin.widgets.model.OffersTerm;

import java.util.Collections;
import java.util.List;

/** Lists terms: each row is a ViewTermWidgetView with a term's title and its lines. */
public class TermsAdapter extends ListAdapter<OffersTerm, TermsAdapter.TermViewHolder> {

    public TermsAdapter() {
        super(new WidgetDiffCallback<>());
    }

    /** Shows the lines of a conditions block as one untitled term; null clears the list. */
    public final void setConditions(Conditions conditions) {
        List<String> lines = conditions == null ? null : conditions.getContentList();
        submitList(lines == null ? Collections.<OffersTerm>emptyList()
                : Collections.singletonList(new OffersTerm(null, lines)));
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTermWidgetView view = new ViewTermWidgetView(parent.getContext(), null, 0);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TermViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TermViewHolder holder, int position) {
        holder.view.bindTerm(getItem(position), position);
    }

    /** One term block, shown by ViewTermWidgetView (its title and its lines). */
    public static final class TermViewHolder extends RecyclerView.ViewHolder {
        public final ViewTermWidgetView view;

        public TermViewHolder(ViewTermWidgetView view) {
            super(view);
            this.view = view;
        }
    }
}
