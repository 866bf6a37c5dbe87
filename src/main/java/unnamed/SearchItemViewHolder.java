/*
 * Holds the views of one search list row, each looked up by id once in the constructor. bindDeal
 * shows an optional deal line and dims the title while a deal is shown.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SearchRatingView;

/**
 * View holder for an item of the search list.
 */

public class SearchItemViewHolder extends RecyclerView.ViewHolder {

    public OyoTextView titleText;
    public OyoTextView locationText;
    public IconView leftIcon;
    public SearchRatingView ratingView;
    public IconView rightIcon;
    public final OyoTextView dealText;
    public OyoTextView countText;
    public IconView trendingIcon;

    public SearchItemViewHolder(View itemView) {
        super(itemView);

        leftIcon = (IconView) itemView.findViewById(R.id.search_item_icon_left);
        rightIcon = (IconView) itemView.findViewById(R.id.search_item_icon_right);

        titleText = (OyoTextView) itemView.findViewById(R.id.tv_search_item);
        locationText = (OyoTextView) itemView.findViewById(R.id.tv_item_hotel_location);
        ratingView = (SearchRatingView) itemView.findViewById(R.id.search_rating_view);
        countText = (OyoTextView) itemView.findViewById(R.id.count_text);
        trendingIcon = (IconView) itemView.findViewById(R.id.trending_view);
        // Uses the generic findViewById, so no cast is needed.
        dealText = itemView.findViewById(R.id.tv_deal);
    }

    public void bindDeal(String deal) {
        if (!StringUtils4.isNullOrEmpty(deal)) {
            dealText.setVisibility(View.VISIBLE);
            dealText.setText(deal);
            // Both branches set the title alpha, 0.32 with a deal and 1 without, so a reused row
            // never keeps an earlier dimming.
            titleText.setAlpha(0.32f);
        } else {
            dealText.setVisibility(View.GONE);
            titleText.setAlpha(1f);
        }
    }

}
