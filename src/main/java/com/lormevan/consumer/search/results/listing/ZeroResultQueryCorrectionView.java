/*
 * Inflates a layout holding one text view and, in bindQuery, fills it with a server-supplied
 * placeholder formatted with the corrected query. The query is bolded inside that text, and a tap
 * reports the query value to the listener. The whole view hides itself when the query, its value
 * or its placeholder is missing. correctionTextView and correctionText point to the same text
 * view, which getView returns.
 */
package com.lormevan.consumer.search.results.listing;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PartialResultsQuery;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.Arrays;

import unnamed.StringPathUtils;
import unnamed.FontManager;

/**
 * Shows a clickable corrected search query, with the query value in bold.
 */
public final class ZeroResultQueryCorrectionView extends LinearLayout {

    public final OyoTextView correctionTextView;

    public final OyoTextView correctionText;

    public ZeroResultQueryCorrectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZeroResultQueryCorrectionView(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout as a child of this view, which lets
        // findViewById below find the text view.
        inflater.inflate(R.layout.zero_result_query_correction,
                this, true);
        correctionText = findViewById(R.id.zero_result_query_correction);
        correctionTextView = correctionText;
        correctionText.setTypeface(FontManager.regularTypeface);
    }


    public final void bindQuery(PartialResultsQuery partialResultsQuery,
                                 CorrectionQueryView.ClickListener clickListener) {
        // Records whether text was set. Any path that skips setting it ends in GONE, so a missing
        // placeholder hides the view even after VISIBLE was set above.
        boolean bound = false;
        if (partialResultsQuery != null && partialResultsQuery.getValue() != null) {
            setVisibility(VISIBLE);
            String format = partialResultsQuery.getPlaceholder();

            if (format != null) {
                Object formatArg = partialResultsQuery.getValue();
                // The value is the single format argument. For example, the placeholder "Showing
                // results for %s" with value "Goa" gives "Showing results for Goa".
                String correctedQuery = String.format(format, Arrays.copyOf(
                        new Object[]{formatArg},
                        1));
                SpannableStringBuilder spannableString = new SpannableStringBuilder(correctedQuery);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                int correctedQueryValueStartingIndex = StringPathUtils.indexOf(correctedQuery,
                        partialResultsQuery.getValue(),
                        0,
                        false,
                        6,
                        null);
                // The span also covers one character on each side of the value, where present
                if (correctedQueryValueStartingIndex >= 0) {
                    // For example, "Goa" at index 20 of that 23-character text gives a span from
                    // 19 to min(23, 24) = 23.
                    spannableString.setSpan(boldSpan,
                            Math.max(0, correctedQueryValueStartingIndex - 1),
                            Math.min(spannableString.length(), correctedQueryValueStartingIndex +
                                    partialResultsQuery.getValue().length() + 1),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                correctionText.setText(spannableString);
                // The lambda captures this query, so a tap reports the value bound most recently;
                // the listener is called only at tap time.
                correctionText.setOnClickListener(v ->
                        clickListener.onQueryClick(partialResultsQuery.getValue()));

                bound = true;
            }
        }

        if (!bound) {
            this.setVisibility(GONE);
        }
    }


    public final OyoTextView getView() {
        return this.correctionTextView;
    }
}
