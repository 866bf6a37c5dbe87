/*
 * Shows search progress as a location name, content text, a spinner and a row of tags.
 * updateProgress fills and shows the view from a ProgressState, and hideProgress stops the spinner
 * and hides it. The children are inflated and looked up once in the constructor, and every other
 * method relies on those fields being set. The tag row is rebuilt and slides into place on each
 * update.
 */
package com.lormevan.consumer.search.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.AppUtils2;

public class SearchProgressView extends FrameLayout implements SearchProgressListener {

    public OyoTextView locationNameView;
    public OyoTextView contentView;
    public OyoProgressBar progressBar;
    public FlowLayout tagsLayout;

    public SearchProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors end here, so the children exist as soon as the view is built.
     */
    public SearchProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.search_progress_view, this, true);
        locationNameView = findViewById(R.id.progress_location_name);
        contentView = findViewById(R.id.progress_search_content);
        progressBar = findViewById(R.id.progress_bar);
        tagsLayout = findViewById(R.id.search_progress_tags);
    }

    /**
     * A null or empty list hides the tag row. Otherwise each tag gets one text view, in list
     * order.
     */
    public final void showTags(final List<String> tags) {
        if (AppUtils2.isNullOrEmptyCollection(tags)) {
            tagsLayout.setVisibility(GONE);
        } else {
            tagsLayout.setVisibility(VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            tagsLayout.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                OyoTextView tv;
                if (i < tagsLayout.getChildCount()) {
                    tv = (OyoTextView) tagsLayout.getChildAt(i);
                } else {
                    tv = (OyoTextView) inflater.inflate(R.layout.guide_search_loading_tag,
                        tagsLayout, false);
                    tagsLayout.addView(tv);
                }
                tv.setText(tags.get(i));
            }
            if (tagsLayout.getChildCount() > tags.size()) {
                tagsLayout.removeViews(tags.size(), tagsLayout.getChildCount() - tags.size());
            }
            // Starts offset by AppUtils2.dpToPx(50) and animates back to zero over 300 ms.
            tagsLayout.setTranslationY(AppUtils2.dpToPx(50));
            tagsLayout.animate().translationY(0).setDuration(300);
        }
    }


    @Override
    public void updateProgress(final ProgressState state) {

        if (state == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        locationNameView.setText(state.locationName);
        contentView.setText(state.content);
        progressBar.startSpinning();
        showTags(state.tags);
    }

    @Override
    public void hideProgress() {
        // The spinner is stopped before the view is hidden.
        progressBar.stopSpinning();
        setVisibility(GONE);
    }

    /**
     * Plain holder. Any field may be null, and null or empty tags hide the tag row.
     */
    public static class ProgressState {
        public String locationName;
        public String content;
        public List<String> tags;
    }
}
