/*
 * Shows a horizontal carousel of recommended hotels with a title, an optional see-all button or
 * sponsored label, and a shimmer while data is loading. bind ignores null or equal configs.
 * Otherwise it resets the impression counter and takes the plugin. It fills the adapter only when
 * the data state is 3, sets the sponsored label, then calls updateLoadingState to switch between
 * the shimmer and the loaded views. The scroll listener reports impressions. A hotel click is
 * tracked and then opened through the navigator, and every image load reports completion. The
 * listeners call widgetPlugin directly and so rely on bind having set it, while updateLoadingState
 * checks it for null.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.search_v2.network.model.Sponsored;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.ActionHandler2;
import unnamed.BindableView;
import unnamed.ColorUtils;
import unnamed.DividerDecoration;
import unnamed.HotelSelectionListener;
import com.lormevan.consumer.ui.view.HomeHotelItemView;
import unnamed.HotelCarouselAdapter;
import unnamed.HotelWidgetPlugin;
import unnamed.IconUtils;
import unnamed.IconTextViewModel;
import unnamed.Logger2;
import unnamed.ResourceUtils;
import unnamed.StringUtils2;
import unnamed.ThemeAware;
import unnamed.AppUtils2;
import unnamed.WidgetAnalyticsReporter;

/**
 * The type parameter lets this view bind any subtype of RecommendedHotelWidgetConfig.
 */
public class RecommendedHotelWidgetView<C extends RecommendedHotelWidgetConfig> extends
        OyoLinearLayout
        implements BindableView<C>, ThemeAware {

    public RecommendedHotelWidgetView(Context context) {
        this(context, null);
    }

    public RecommendedHotelWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendedHotelWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Made VISIBLE when the data state is 3 and GONE in states 1 and 2, always the opposite of the
     * shimmer.
     */
    public Group loadingGroup;
    public OyoShimmerLayout shimmerLayout;
    public View loadedContentView;
    public OyoTextView titleText;
    public OyoTextView seeAllButton;
    public View rootContainer;
    public RecyclerView recyclerView;
    public IconImageTextView sponsoredLabel;
    public HotelCarouselAdapter adapter;
    public RecommendedHotelWidgetConfig config;
    /**
     * Built in initView by casting the context to BaseActivity, so the view must be created with
     * such an activity as its context.
     */
    public ActionHandler2 navigator;
    public WidgetAnalyticsReporter hotelTracker;

    public HotelWidgetPlugin widgetPlugin;
    /**
     * Next hotel index to report as an impression; it only grows, so each position is tracked once
     * per bound config.
     */
    public int nextPosition = 0;
    /**
     * Passed to handleCta when see-all is clicked; it stays null until setSource is called.
     */
    public String source;

    public HotelSelectionListener hotelListener = new HotelSelectionListener() {
        @Override
        public void onHotelSelected(Hotel hotel, int position, SearchParams searchParams, int cardType) {
        }

        @Override
        public void onHotelSelectedWithFlag(Hotel hotel, int position, boolean loadMoreDisabled, int cardType, SearchParams searchParams) {
            // The click is tracked with the widget's position, or -1 without a config, before the
            // hotel is opened.
            if (config != null) {
                widgetPlugin.trackHotelClick(position, String.valueOf(hotel.id), config.getPosition());
            } else {
                widgetPlugin.trackHotelClick(position, String.valueOf(hotel.id), -1);
            }
            navigator.openHotel(hotel, position, loadMoreDisabled, cardType, searchParams);
        }
    };

    public RequestListener<Drawable> imageListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onImageLoaded();
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            widgetPlugin.onImageLoaded();
            return false;
        }
    };

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hotel_widget_view, this, true);
        setOrientation(VERTICAL);

        shimmerLayout = (OyoShimmerLayout) findViewById(R.id.hotel_loading_shimmer);
        loadedContentView = findViewById(R.id.loaded_hotel_widget_view);
        loadingGroup = (Group) findViewById(R.id.reco_loding_views);
        titleText = (OyoTextView) findViewById(R.id.reco_hotel_widget_title);
        seeAllButton = (OyoTextView) findViewById(R.id.reco_hotel_widget_see_all);
        recyclerView = (RecyclerView) findViewById(R.id.reco_hotel_widget_rv);
        rootContainer = findViewById(R.id.root_view);
        sponsoredLabel = (IconImageTextView) findViewById(R.id.sponsored_label);
        navigator = new ActionHandler2(((BaseActivity) context));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Same one-time reporting as the comment below; the second argument is the
                // config's position, or -1 when no config is bound.
                int end = layoutManager.findLastVisibleItemPosition();
                // report every hotel up to the last visible one exactly once
                while (nextPosition <= end) {
                    if (config != null) {
                        widgetPlugin.trackHotelImpression(nextPosition, config.getPosition());
                    } else {
                        widgetPlugin.trackHotelImpression(nextPosition, -1);
                    }
                    nextPosition++;
                }
            }
        });
        // setAdapterView also attaches the adapter, so this must come after recyclerView is
        // assigned above.
        setAdapterView(new HotelCarouselAdapter(hotelListener, imageListener, new HomeHotelItemView.DisplayFlags()));
        DividerDecoration itemDecoration = new DividerDecoration(getContext(), RecyclerView.HORIZONTAL);
        GradientDrawable itemDecor = new GradientDrawable();
        itemDecor.setShape(GradientDrawable.RECTANGLE);
        // A 1 dp wide, zero-height transparent gap between hotel cards.
        itemDecor.setSize(AppUtils2.dpToPx(1.0F), AppUtils2.dpToPx(0.0F));
        itemDecor.setColor(ColorUtils.getColor(context, R.color.transparent));
        itemDecoration.setDivider(itemDecor);
        recyclerView.addItemDecoration(itemDecoration);

        hotelTracker = new WidgetAnalyticsReporter();
    }

    /**
     * Hides see-all, so the sponsored label replaces it even when updateSeeAll showed it earlier
     * in the same bind. A null icon code becomes 0, an unparsable label color falls back to
     * alpha_black, and a null size becomes 14.
     */
    private void setSponsoredTag(Sponsored sponsored) {
        seeAllButton.setVisibility(GONE);
        sponsoredLabel.setVisibility(VISIBLE);
        sponsoredLabel.setIconTextItem(new IconTextViewModel(sponsored.getLabel(), null, ResourceUtils.getIconString(IconUtils.getIcon(sponsored.getIconCode() == null ? 0 : sponsored.getIconCode()).iconId), null));
        sponsoredLabel.setColor(AppUtils2.parseColorOrDefault(sponsored.getLabelColor(), ResourceUtils.getColor(R.color.alpha_black)));
        sponsoredLabel.setTextSize(sponsored.getLabelSize() != null ? sponsored.getLabelSize() : 14);
        sponsoredLabel.setTextBold(true);
    }

    /**
     * Only states 3, 2 and 1 change anything; any other state leaves the views as they were.
     */
    public final void updateLoadingState(RecommendedHotelWidgetConfig config) {

        if (config.getDataState() == 3) {
            Logger2.logWithTag("LastViewedWidget", "on reco update loaded: " + config.getId());
            if (widgetPlugin != null) {
                widgetPlugin.onLoaded(config.getPosition());
            }
            loadingGroup.setVisibility(VISIBLE);
            shimmerLayout.setVisibility(GONE);
            shimmerLayout.stop();
        } else if (config.getDataState() == 2 || config.getDataState() == 1) {
            Logger2.logWithTag("LastViewedWidget", "on reco update loading: " + config.getId());

            if (widgetPlugin != null) {
                widgetPlugin.onLoading();
            }
            loadingGroup.setVisibility(GONE);
            shimmerLayout.setVisibility(VISIBLE);
            // Posting defers start to a later pass of the UI thread instead of running it inside
            // bind.
            shimmerLayout.post(this::startShimmer);
        }
    }

    private void startShimmer() {
        shimmerLayout.start();
    }

    @Override
    public void bind(C item_) {
        Logger2.logWithTag("LastViewedWidget", "on reco update view entered");
        // Null and equal configs return before any state changes, so nextPosition and the adapter
        // keep their current values.
        if (item_ == null) {
            return;
        }
        if (config != null && config.equals(item_)) {
            return;
        }

        Logger2.logWithTag("LastViewedWidget", "on reco update view: " + item_.getId());
        this.config = item_;
        nextPosition = 0;
        widgetPlugin = (HotelWidgetPlugin) item_.getWidgetPlugin();

        titleText.setText(item_.getTitle());

        if (item_.getDataState() == 3) {
            // hotelsCount is the list size and sizes the carousel, while count is the response's
            // own count field and decides see-all. Example: a list of 5 with count 2 gives size
            // mode 3 and no see-all button.
            int hotelsCount = (item_.getHotelDataResponse() != null && item_.getHotelDataResponse().getHotels() != null) ? item_.getHotelDataResponse().getHotels().size() : 0;
            int count = (item_.getHotelDataResponse() != null && item_.getHotelDataResponse().getHotels() != null) ? item_.getHotelDataResponse().count : 0;
            updateSeeAll(count, item_);
            // Search params are replaced only when dataUrl is non-empty; otherwise the adapter
            // keeps any it had.
            if (!StringUtils2.isNullOrEmpty(item_.dataUrl)) {
                SearchParams searchParams = new SearchParams(Uri.parse(item_.dataUrl));
                adapter.setSearchParams(searchParams);
            }

            trackFirstHotel(item_.getHotelDataResponse());
            adapter.setSizeMode(computeVisibleCount(hotelsCount));
            adapter.setConfig(item_);
        }

        // Checked in every data state, not only state 3, so the label follows each bound response.
        if (item_.getHotelDataResponse() != null && item_.getHotelDataResponse().sponsored != null) {
            setSponsoredTag(item_.getHotelDataResponse().sponsored);
        } else {
            sponsoredLabel.setVisibility(GONE);
        }

        updateLoadingState(item_);
    }

    /**
     * Caps the carousel size at 3: 0 or 1 hotels give 1, 2 give 2, and 3 or more give 3.
     */
    public final int computeVisibleCount(int hotelDataCount) {
        if (hotelDataCount > 2) {
            return 3;
        } else if (hotelDataCount > 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void bindWithPayload(C item, Object payload) {
        bind(item);
    }

    /**
     * Called from bind only in state 3, and only ever reports the hotel at index 0.
     */
    public final void trackFirstHotel(HomeHotelResponseV2 mHotelDataResponse) {
        if (mHotelDataResponse == null) {
            return;
        }
        // A null or empty list or a null first hotel tracks nothing.
        if ((mHotelDataResponse.hotels == null || mHotelDataResponse.hotels.isEmpty() || mHotelDataResponse.hotels.get(0) == null)) {
            return;
        }
        hotelTracker.trackSimilarProperties(mHotelDataResponse.hotels.get(0));
    }

    @Override
    public void setTheme(String theme) {
        // Only "black" in any letter case changes the title; other themes do not restore the
        // original color.
        if ("black".equalsIgnoreCase(theme)) {
            titleText.setTextColor(ResourceUtils.getColor(R.color.white));
        }

    }

    /**
     * Overrides View.getRootView, so callers get the inflated root_view child instead of the
     * topmost view in the hierarchy.
     */
    @Override
    public View getRootView() {
        return rootContainer;
    }

    public final void updateSeeAll(int count, RecommendedHotelWidgetConfig config) {
        // Needs a count of at least 3 and the config flag. The flag being true requires seeAllCTA
        // to be non-null for the title. The listener captures the config passed in, so each bind
        // replaces it.
        if (count >= 3 && config.shouldShowSeeAllBtn()) {
            seeAllButton.setOnClickListener(v -> onSeeAllClicked(config, v));
            seeAllButton.setVisibility(VISIBLE);
            seeAllButton.setText(config.seeAllCTA.getTitle());
        } else {
            seeAllButton.setVisibility(GONE);
        }
    }

    private void onSeeAllClicked(RecommendedHotelWidgetConfig config, View v) {
        // The CTA is handled first and the click tracked after it.
        navigator.handleCta(config.getTitle(), config.seeAllCTA, this.source);
        widgetPlugin.trackSeeAllClick();
    }

    /**
     * Stores and attaches the adapter in one step, so the field and the list never disagree.
     */
    public void setAdapterView(HotelCarouselAdapter adapterView) {
        this.adapter = adapterView;
        recyclerView.setAdapter(adapter);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWidgetBackground(int color) {
        // The outer background is always white; the given color goes only to the loaded content.
        setBackgroundColor(Color.WHITE);
        loadedContentView.setBackgroundColor(color);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // The shimmer gets the same padding so its placeholders line up with the loaded content.
        loadedContentView.setPadding(left, top, right, bottom);
        shimmerLayout.setPadding(left, top, right, bottom);
    }
}
