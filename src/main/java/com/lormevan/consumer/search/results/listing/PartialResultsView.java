/*
 * Shows one tappable correction line: the query value is formatted into a placeholder text, the
 * value and one character on each side of it are bolded, and a tap sends the value to the click
 * listener. The constructor inflates the layout first and then sets up a lazy lookup of the text
 * view, which runs on first use in bindQuery and applies the regular typeface. When the query, its
 * value or its placeholder is missing, the view hides itself.
 */
package com.lormevan.consumer.search.results.listing;

import kotlin.LazyKt;

import unnamed.FontManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.PartialResultsQuery;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import unnamed.SharedInstanceHolder;
import unnamed.StringPathUtils;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class PartialResultsView extends LinearLayout {

    /**
     * Holds the lazily found text view; getTvCorrectionQuery resolves it once and returns the same
     * view on every later call.
     */
    public final Lazy correctionTextLazy$delegate;

    private OyoTextView getTvCorrectionQuery() {
        return (OyoTextView) correctionTextLazy$delegate.getValue();
    }

    public final void initLayout(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.partial_results_query_correction, this, true);
    }

    public final void bindQuery(PartialResultsQuery partialResultsQuery, CorrectionQueryView.ClickListener clickListener) {
        Unit result;
        if (partialResultsQuery != null && partialResultsQuery.getValue() != null) {
            setVisibility(VISIBLE);
            String placeHolderText = partialResultsQuery.getPlaceholder();
            if (placeHolderText != null) {
                SharedInstanceHolder holder = SharedInstanceHolder.INSTANCE;
                // The placeholder is used as a format string with the value as its only argument,
                // so a placeholder without a format specifier yields text that need not contain
                // the value.
                String textWithResponseQueryPlaceHolder = String.format(placeHolderText, Arrays.copyOf(new Object[]{partialResultsQuery.getValue()}, 1));
                SpannableStringBuilder spannableText = new SpannableStringBuilder(textWithResponseQueryPlaceHolder);
                // Bold the query together with the character on each side of it.
                int queryIndex = StringPathUtils.indexOf(textWithResponseQueryPlaceHolder, partialResultsQuery.getValue(), 0, false, 6, (Object) null);
                // Example: text "Results for abc" with value "abc" gives index 12 and a bold span
                // from 11 to min(16, 15) = 15. The clamps keep the span inside the text at either
                // end, and a value not found (index below 0) leaves the text plain.
                if (queryIndex >= 0) {
                    spannableText.setSpan(new StyleSpan(Typeface.BOLD), Math.max(queryIndex - 1, 0), Math.min(queryIndex + partialResultsQuery.getValue().length() + 1, textWithResponseQueryPlaceHolder.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                OyoTextView correctionTextView = this.getTvCorrectionQuery();

                correctionTextView.setText((CharSequence) spannableText);
                // The listener is replaced on each bind, so a tap reports the query from the
                // latest bind.
                this.getTvCorrectionQuery().setOnClickListener((view) -> {
                    onCorrectionClick(clickListener, partialResultsQuery, view);
                });
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        if (result == null) {
            setVisibility(GONE);
        }

    }


    /**
     * Reports the raw query value, not the formatted text that is shown.
     */
    public static final void onCorrectionClick(CorrectionQueryView.ClickListener clickListener, PartialResultsQuery partialResultsQuery, View it) {
        clickListener.onQueryClick(partialResultsQuery.getValue());
    }

    public PartialResultsView(Context context, AttributeSet attrs) {
        // Mask 4 drops only defStyleAttr, replacing it with 0, and keeps attrs.
        this(context, attrs, 0, 4, null);
    }

    public PartialResultsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        this.correctionTextLazy$delegate = LazyKt.lazy(() -> {
            OyoTextView correctionText = (OyoTextView) findViewById(R.id.query_correction_text);
            if (correctionText != null) {
                correctionText.setTypeface(FontManager.regularTypeface);
            }
            return correctionText;
        });
    }

    // Default-arguments constructor: mask bit 2 drops the attributes, bit 4 the style attribute.
    public PartialResultsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

}
