/*
 * Shows search query corrections as a vertical card holding a partial-results suggestion, a
 * zero-results suggestion and a formatted hotel count. The constructor inflates the layout into
 * this view, pads it and looks up the three children. bind then hands each child its query and the
 * shared click listener and fills in the count. The card stays visible only when a non-null item
 * with a result count is bound, and in every other case it is set to GONE.
 */
package com.lormevan.consumer.search.results.listing;

import unnamed.FontManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SearchQueryCorrectionItem;
import com.lormevan.consumer.ui.view.OyoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceUtils;
import kotlin.Unit;
import unnamed.ViewPaddingUtils;
import unnamed.ViewUtils;
import unnamed.AppUtils2;

public final class CorrectionQueryView extends LinearLayout {

    public static final CorrectionQueryView.Companion Companion = new CorrectionQueryView.Companion((DefaultConstructorMarker) null);
    public final OyoTextView hotelCountText;
    public final PartialResultsView partialResultsView;
    public final ZeroResultQueryCorrectionView zeroResultQueryView;

    public final void bind(SearchQueryCorrectionItem correctionItem, CorrectionQueryView.ClickListener clickListener) {
        Unit result;
        // Both children are bound before the count is checked, so they are refreshed even when the
        // card ends up hidden.
        if (correctionItem != null) {
            this.setVisibility(View.VISIBLE);
            this.partialResultsView.bindQuery(correctionItem.getPartialResultsQuery(), clickListener);
            this.zeroResultQueryView.bindQuery(correctionItem.getZeroResultsQuery(), clickListener);
            if (correctionItem.getSearchResultCount() != null) {
                OyoTextView countView = this.hotelCountText;
                // The count is formatted into a string resource as its argument.
                String countText = ResourceUtils.getString(R.string.oyos_count, correctionItem.getSearchResultCount());
                countView.setText(countText);
                result = Unit.INSTANCE;
                // Returning here skips the hide step below; every other path leaves result null
                // and sets the card to GONE.
                return;
            }
            result = null;
        } else {
            result = null;
        }

        if (result == null) {
            this.setVisibility(View.GONE);
        }

    }

    public CorrectionQueryView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public CorrectionQueryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the layout's views children of this card, which
        // the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.correction_query_view, this, true);
        // Applies 16 dp of padding on every side, converted to pixels.
        ViewPaddingUtils.setPadding(this, AppUtils2.dpToPx(16.0F), AppUtils2.dpToPx(16.0F), AppUtils2.dpToPx(16.0F), AppUtils2.dpToPx(16.0F));
        View view = this.findViewById(R.id.partial_results_view);
        this.partialResultsView = (PartialResultsView) view;
        view = this.findViewById(R.id.zero_results_view);
        this.zeroResultQueryView = (ZeroResultQueryCorrectionView) view;
        view = this.findViewById(R.id.hotel_count);
        this.hotelCountText = (OyoTextView) view;
        OyoTextView countView = this.hotelCountText;
        countView.setTypeface(FontManager.boldTypeface);
    }

    // Default-arguments constructor: mask bit 2 drops the attributes, bit 4 the style attribute.
    public CorrectionQueryView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public interface ClickListener {
        void onQueryClick(String query);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
