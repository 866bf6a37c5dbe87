/*
 * Renders a dismissible banner inside the search results list. bind copies the title, subtitle and
 * bottom text from the config's data into the inflated binding, and paints the root with a
 * left-to-right gradient built from the data's colours, falling back to colour resources. One
 * click listener, built in the constructor, serves both the close button and the banner body and
 * tells them apart by view id. Clicks report through the callback set by setCallback, using the
 * config saved by the latest bind and the list position stored as the view tag under
 * list_item_position.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipBannerConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipBannerData;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.CtaEvent;
import unnamed.DrawableUtils;
import unnamed.FilterAnalyticsEvent;
import unnamed.ResourceUtils;
import unnamed.SearchEventBus;
import unnamed.SearchResultsRelationshipModeBinding;
import unnamed.UserPrefs;

public final class SearchResultsRelationshipBannerView extends OyoConstraintLayout
        implements BindableView<SearchResultsRelationshipBannerConfig> {
    /**
     * Set on every bind, possibly to null. The click listener reads it at click time, so it
     * reflects the most recently bound row.
     */
    public SearchResultsRelationshipBannerConfig config;
    public final SearchResultsRelationshipModeBinding binding;
    /**
     * Built once and shared by both clickable views. bind attaches it again on each call, which
     * only reinstalls the same instance.
     */
    public final View.OnClickListener clickListener;

    /**
     * May be null. Each event post checks it first, so a view with no callback drops its click
     * events.
     */
    public SearchEventBus callback;

    public SearchResultsRelationshipBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToParent set to true, so the layout's views become children of this
        // view.
        binding = SearchResultsRelationshipModeBinding.inflate(LayoutInflater.from(context), this, true);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        clickListener = v -> {
            int id = v.getId();
            if (id == binding.closeButton.getId()) {
                // The closed flag is saved before any event is posted, so it is stored even when
                // no callback is set.
                UserPrefs.setRelationshipBannerClosed(true);
                if (callback != null) {
                    // The position comes from the view tag. The cast means a tag of another type
                    // throws ClassCastException here.
                    callback.postEvent(9, new FilterAnalyticsEvent(config, (Integer) getTag(R.id.list_item_position),
                            FilterAnalyticsEvent.EventType.RELATIONSHIP_MODE_CLOSE, null, null, null));
                }
                // The remove CTA is posted only when a config has been bound. The close analytics
                // event above is posted even with a null config.
                SearchResultsRelationshipBannerConfig config = this.config;
                if (config != null) {
                    SearchEventBus callback = getCallback();
                    if (callback != null) {
                        callback.postEvent(
                                2,
                                new CtaEvent("https://app.example/remove", config, (Integer) getTag(R.id.list_item_position))
                        );
                    }
                }
            } else if (id == binding.relationshipView.getId()) {
                // The relationship CTA is posted before the click analytics event, so receivers
                // see the action before its analytics.
                SearchResultsRelationshipBannerConfig config = this.config;
                if (config != null) {
                    SearchEventBus callback = getCallback();
                    if (callback != null) {
                        callback.postEvent(
                                2,
                                new CtaEvent("https://app.example/relationship", config, (Integer) getTag(R.id.list_item_position))
                        );
                    }
                }
                if (callback != null) {
                    callback.postEvent(9, new FilterAnalyticsEvent(config, (Integer) getTag(R.id.list_item_position),
                            FilterAnalyticsEvent.EventType.RELATIONSHIP_MODE_CLICK, null, null, null));
                }
            }
        };
    }

    @Override
    public void bind(SearchResultsRelationshipBannerConfig data) {
        config = data;
        SearchResultsRelationshipBannerData item = null;
        if (data != null) {
            item = data.getData();
        }
        ViewGroup root = binding.root;
        // A null config or null data sets each text to null. This clears text left over from a
        // previously bound row.
        binding.title.setText((item == null) ? null : item.getTitle());
        binding.subTitle.setText(item == null ? null : item.getSubTitle());
        binding.bottomText.setText(item == null ? null : item.getBottomText());
        binding.relationshipView.setOnClickListener(clickListener);
        binding.closeButton.setOnClickListener(clickListener);
        // Each gradient end uses the data's colour string when present, with the resource colour
        // as the fallback passed to parseColorOrDefault. For example, with no bgGradient both ends
        // come from couple_start_clr and couple_end_clr.
        GradientDrawable drawable = DrawableUtils.createGradientDrawable(
                AppUtils2.parseColorOrDefault((item == null || item.getBgGradient() == null) ? null : item.getBgGradient().getStartColor(), ResourceUtils.getColor(R.color.couple_start_clr)),
                AppUtils2.parseColorOrDefault((item == null || item.getBgGradient() == null) ? null : item.getBgGradient().getEndColor(), ResourceUtils.getColor(R.color.couple_end_clr)),
                GradientDrawable.Orientation.LEFT_RIGHT
        );
        // The 5 dp corner radius is converted to pixels before it is applied to the drawable.
        drawable.setCornerRadius(AppUtils2.dpToPx(5.0F));
        root.setBackground(drawable);
    }

    @Override
    public void bindWithPayload(SearchResultsRelationshipBannerConfig data, Object payload) {
        // The payload is ignored, so a partial update runs the full bind.
        bind(data);
    }

    public final SearchEventBus getCallback() {
        return callback;
    }

    public final void setCallback(SearchEventBus event) {
        callback = event;
    }
}
