package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.Conditions;
import com.lormevan.consumer.softcheckin.widgets.model.OffersTerm;

import java.util.Collections;
import java.util.List;

/** Lists terms: each row shows a term's title (when it has one) and its lines, one per line. */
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tnc_detail_item, parent, false);
        return new TermViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TermViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public static final class TermViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView content;

        public TermViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tnc_item_title);
            content = itemView.findViewById(R.id.tnc_item_content);
        }

        public void bind(OffersTerm term) {
            String termTitle = term == null ? null : term.getTitle();
            title.setVisibility(termTitle == null || termTitle.isEmpty() ? View.GONE : View.VISIBLE);
            title.setText(termTitle);
            List<String> lines = term == null ? null : term.getList();
            content.setText(lines == null ? "" : android.text.TextUtils.join("\n", lines));
        }
    }
}
