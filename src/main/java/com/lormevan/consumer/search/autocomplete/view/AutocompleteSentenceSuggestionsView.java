/*
 * A vertical section that shows a title above a RecyclerView of sentence suggestions, using its
 * own layout and view ids rather than the shared suggestions layout. The constructor inflates the
 * layout and creates the adapter, so both final fields are set before bind runs. bind then sets
 * the title, the click listener and the sentences.
 */
package com.lormevan.consumer.search.autocomplete.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AutocompleteSentenceBoldAdapter;
import unnamed.SentenceSuggestionItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.SuggestionClickListener;

public final class AutocompleteSentenceSuggestionsView extends LinearLayout {
    public final OyoTextView titleView;
    public final AutocompleteSentenceBoldAdapter adapter;

    /**
     * The listener is set before updateItems so the new rows have it from the start.
     */
    public final void bind(SentenceSuggestionItem autocompleteSentenceVm, SuggestionClickListener suggestionClickListener) {
        this.titleView.setText(autocompleteSentenceVm.getTitle());
        this.adapter.setSuggestionClickListener(suggestionClickListener);
        this.adapter.updateItems(autocompleteSentenceVm.getSentences());
    }

    public AutocompleteSentenceSuggestionsView(Context context) {
        this(context, null, 0);
    }

    public AutocompleteSentenceSuggestionsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Vertical orientation is set explicitly here, unlike the other suggestion views.
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflated with attachToRoot true, so sentence_rv and sentence_title are children of this
        // view by the time they are looked up.
        LayoutInflater.from(context).inflate(R.layout.autocomplete_sentences_view, this, true);
        View findViewById = findViewById(R.id.sentence_rv);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.sentence_title);
        this.titleView = (OyoTextView) findViewById2;
        AutocompleteSentenceBoldAdapter autocompleteSentenceBoldAdapter = new AutocompleteSentenceBoldAdapter(context);
        this.adapter = autocompleteSentenceBoldAdapter;
        recyclerView.setAdapter(autocompleteSentenceBoldAdapter);
        // 1 is LinearLayoutManager.VERTICAL; false keeps the sentences in their normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
    }

    /**
     * Bit 2 of mask replaces the attribute set with null and bit 4 replaces defStyleAttr with 0.
     * For example, mask 6 becomes (context, null, 0).
     */
    public /* synthetic */ AutocompleteSentenceSuggestionsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
