/*
 * Shows autocomplete suggestion sentences in a RecyclerView and bolds index ranges within each
 * sentence. Each row inflates the sentence_suggestion layout. Binding builds a
 * SpannableStringBuilder from the item's sentence and adds one bold StyleSpan per non-null index
 * range. A click reports the row position to the click listener if one is set. The row's text view
 * is looked up lazily through SentenceViewLookup, so findViewById runs only on first access per
 * holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SentenceBoldIndicesModel;
import com.lormevan.consumer.search.autocomplete.vm.AutocompleteSentenceBoldVm;
import com.lormevan.consumer.ui.view.OyoTextView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Adapter for Sentence Bold Autocomplete Suggestions
 */
public final class AutocompleteSentenceBoldAdapter extends BaseRecyclerAdapter<AutocompleteSentenceBoldVm> {

    public final Context context;

    public SuggestionClickListener suggestionClickListener;

    public AutocompleteSentenceBoldAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sentence_suggestion, parent, false);
        return new SentenceViewHolder(view);
    }

    /**
     * Treats end as inclusive, so the span covers start through end and the span end passed to
     * setSpan is end + 1. Any range outside the text is skipped silently. For example, in a
     * 10-character sentence, start 2 and end 4 bolds characters 2, 3 and 4. End 9 is accepted and
     * becomes span end 10. End 10, or any end before start, is rejected.
     */
    public final void applyBoldSpan(SpannableStringBuilder spannable, int start, int end) {
        if (start < 0 || start >= spannable.length()|| end < start || end >= spannable.length()) {
            return;
        } else {
            spannable.setSpan(new StyleSpan(Typeface.BOLD),start,end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void setSuggestionClickListener(SuggestionClickListener suggestionClickListener) {
        this.suggestionClickListener = suggestionClickListener;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only SentenceViewHolder rows are bound here; any other holder type is left as it is.
        if (viewHolder instanceof SentenceViewHolder) {
            String sentence = items.get(position).getSentence();
            SpannableStringBuilder spannableText = new SpannableStringBuilder(sentence);

            // A null or empty range list leaves the sentence as plain text, and null entries
            // inside the list are skipped one by one.
            if (items.get(position).getBoldIndices() != null && !items.get(position).getBoldIndices().isEmpty()) {
                for (SentenceBoldIndicesModel bold : items.get(position).getBoldIndices()) {
                    if (bold == null) {
                        continue;
                    }
                    applyBoldSpan(spannableText, bold.getStartIndex(), bold.getEndIndex());
                }
            }
            ((SentenceViewHolder) viewHolder).getTvSentence().setText(spannableText);
            ((SentenceViewHolder) viewHolder).getTvSentence().setOnClickListener(v -> onSuggestionClicked(this, position, v));
        }
    }

    /**
     * The position is the one captured when the row was bound. The listener field is read at click
     * time, so a listener set after binding still receives clicks. While no listener is set,
     * clicks are ignored.
     */
    private static final void onSuggestionClicked(AutocompleteSentenceBoldAdapter this$0, int position, View it) {
        SuggestionClickListener listener = this$0.suggestionClickListener;
        if (listener != null) {
            listener.onSentenceClicked(position);
        }
    }

    public static final class SentenceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kotlin Lazy wrapping SentenceViewLookup; the text view is resolved on the first
         * getTvSentence call and cached for the holder's lifetime.
         */
        public final Lazy tvSentence$delegate;

        public final OyoTextView getTvSentence() {
            return (OyoTextView) tvSentence$delegate.getValue();
        }

        public SentenceViewHolder(View view) {
            super(view);
            this.tvSentence$delegate = LazyKt.lazy(new SentenceViewLookup(view));
        }
    }
}
