/*
 * RecyclerView adapter for hotel suggestions; each row shows a name, rating, address and optional
 * deal tag. setSuggestions replaces the whole backing list and refreshes every row.
 * onCreateViewHolder inflates a row and sets its typefaces once. onBindViewHolder fills the row
 * from the item at that position. A row click reports the row position to the listener, unless the
 * item marks its deal as not applicable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search.autocomplete.vm.HotelSuggestionVm;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SearchRatingView;

import java.util.ArrayList;
import java.util.List;

public final class HotelSuggestionAdapter extends RecyclerView.Adapter<HotelSuggestionAdapter.SuggestionViewHolder> {
    public final Context context;
    /**
     * Owned by the adapter and changed only through setSuggestions; the caller's list is copied
     * in, not kept.
     */
    public final ArrayList<HotelSuggestionVm> hotelList;
    /**
     * May be null, in which case clicks do nothing. bind reads the listener at bind time, so a row
     * bound before setSuggestionClickListener keeps the old listener until it is rebound.
     */
    public SuggestionClickListener itemClickListener;

    public HotelSuggestionAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.hotelList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HotelSuggestionVm hotelSuggestionVm = this.hotelList.get(position);
        Intrinsics.checkNotNullExpressionValue(hotelSuggestionVm, "mList[position]");
        // The position is captured in the row's click handler at bind time. It stays correct
        // because every list change goes through notifyDataSetChanged, which rebinds every row.
        holder.bind(hotelSuggestionVm, this.itemClickListener, position);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_hotel_suggestion, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.…uggestion, parent, false)");
        SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(inflate);
        // Typefaces do not depend on the item, so they are set once per holder rather than on
        // every bind.
        suggestionViewHolder.applyTypefaces();
        return suggestionViewHolder;
    }

    public final void setSuggestions(List<HotelSuggestionVm> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // clear then addAll keeps the adapter's own list instance. notifyDataSetChanged then
        // rebinds every row.
        this.hotelList.clear();
        this.hotelList.addAll(list);
        notifyDataSetChanged();
    }

    public final void setSuggestionClickListener(SuggestionClickListener suggestionClickListener) {
        Intrinsics.checkNotNullParameter(suggestionClickListener, "suggestionClickListener");
        this.itemClickListener = suggestionClickListener;
    }

    @Override
    public int getItemCount() {
        return this.hotelList.size();
    }

    public static final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final OyoTextView addressText;
        public final OyoTextView dealText;
        public final SearchRatingView ratingView;
        public final OyoTextView titleText;

        public static final void handleClick(SuggestionClickListener suggestionClickListener, int position, View view) {
            if (suggestionClickListener != null) {
                suggestionClickListener.onHotelClicked(position);
            }
        }

        public SuggestionViewHolder(View parentView) {
            super(parentView);
            Intrinsics.checkNotNullParameter(parentView, "parentView");
            this.itemView = parentView;
            View title = parentView.findViewById(R.id.hotel_title);
            Intrinsics.checkNotNullExpressionValue(title, "parentView.findViewById(R.id.hotel_title)");
            this.titleText = (OyoTextView) title;
            View rating = parentView.findViewById(R.id.rating_view);
            Intrinsics.checkNotNullExpressionValue(rating, "parentView.findViewById(R.id.rating_view)");
            this.ratingView = (SearchRatingView) rating;
            View address = parentView.findViewById(R.id.tv_address);
            Intrinsics.checkNotNullExpressionValue(address, "parentView.findViewById(R.id.tv_address)");
            this.addressText = (OyoTextView) address;
            View deal = parentView.findViewById(R.id.tv_deal);
            Intrinsics.checkNotNullExpressionValue(deal, "parentView.findViewById(R.id.tv_deal)");
            this.dealText = (OyoTextView) deal;
        }

        public final void applyTypefaces() {
            this.titleText.setTypeface(FontManager.regularTypeface);
            this.addressText.setTypeface(FontManager.regularTypeface);
        }

        public final void bind(HotelSuggestionVm hotelSuggestion, final SuggestionClickListener suggestionClickListener, final int position) {
            Intrinsics.checkNotNullParameter(hotelSuggestion, "hotelSuggestion");
            // Only an explicit Boolean.FALSE disables clicks; null and true both leave the row
            // clickable. Holders are recycled, so the else branch must remove a listener left by
            // an earlier item.
            if (!Intrinsics.areEqual(hotelSuggestion.getDealApplicable(), Boolean.FALSE)) {
                this.itemView.setOnClickListener(view -> handleClick(suggestionClickListener, position, view));
            } else {
                this.itemView.setOnClickListener(null);
                this.itemView.setClickable(false);
            }
            this.titleText.setText(hotelSuggestion.getHotelName());
            this.ratingView.bindRating(hotelSuggestion.getSearchRatingModel(), null);
            this.addressText.setText(hotelSuggestion.getHotelAddress());
            // With a deal tag, the tag is shown and the title is dimmed to 0.32 alpha. Otherwise
            // both are reset, because a recycled row still shows the previous item's state.
            if (!StringUtils4.isNullOrEmpty(hotelSuggestion.getDealTag())) {
                ViewExtensionsKt.setVisible(this.dealText, true);
                this.dealText.setText(hotelSuggestion.getDealTag());
                this.titleText.setAlpha(0.32f);
                return;
            }
            ViewExtensionsKt.setVisible(this.dealText, false);
            this.titleText.setAlpha(1.0f);
        }
    }
}
