package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The wizard's offer cards, side by side: each shows the offer's title (name), its description
 * (value) and its terms (values), one line each.
 */
public class WizardOffersAdapter extends RecyclerView.Adapter<WizardOffersAdapter.OfferHolder> {
    public final Context context;
    public final List<SearchFilterModel> offers;
    public final WizardListener listener;

    public WizardOffersAdapter(Context context, List<SearchFilterModel> offers, WizardListener listener) {
        this.context = context;
        this.offers = offers;
        this.listener = listener;
    }

    @Override
    public OfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtils2.dpToPx(12.0f);
        card.setPadding(padding, padding, padding, padding);
        card.setLayoutParams(new RecyclerView.LayoutParams(AppUtils2.dpToPx(260.0f), ViewGroup.LayoutParams.MATCH_PARENT));
        return new OfferHolder(card);
    }

    @Override
    public void onBindViewHolder(OfferHolder holder, int position) {
        SearchFilterModel offer = offers.get(position);
        holder.titleView.setText(offer.name);
        holder.descriptionView.setText(offer.value);
        holder.termsView.setText(offer.values == null ? null : android.text.TextUtils.join("\n", offer.values));
    }

    @Override
    public int getItemCount() {
        return offers == null ? 0 : offers.size();
    }

    public static class OfferHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView termsView;

        public OfferHolder(LinearLayout card) {
            super(card);
            titleView = new TextView(card.getContext());
            descriptionView = new TextView(card.getContext());
            termsView = new TextView(card.getContext());
            card.addView(titleView);
            card.addView(descriptionView);
            card.addView(termsView);
        }
    }
}
