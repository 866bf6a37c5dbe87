/*
 * Feeds the search results RecyclerView. Each item reports a view type from 1001 to 1006 that
 * picks the holder created and how it is bound, and an optional header widget takes adapter
 * position 0, shifting every item down by one. Holder and widget callbacks arrive through the
 * listener fields and are mostly forwarded to the ListingActionListener, while message CTA
 * selection, shortlist state and filter overlays are kept here. One muted video player is shared
 * by the hotel cards. It is paused and reset when a card is selected or media opens, and it is
 * tied to the hosting activity's lifecycle from construction until ON_DESTROY.
 */
package com.lormevan.consumer.search.results.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.FilterSection;
import com.lormevan.consumer.api.model.GuidedSearchItemCta;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.api.model.SearchQueryCorrectionItem;
import com.lormevan.consumer.search.model.ConvertFullNightConfig;
import com.lormevan.consumer.search.model.ListingRecommendationWidgetConfig;
import com.lormevan.consumer.search.model.SearchMultimediaModel;
import com.lormevan.consumer.search.results.listing.v2.views.ListingHotelItemView;
import com.lormevan.consumer.search.results.widgets.holder.InfoWidgetsHolderView;
import com.lormevan.consumer.search.views.GuestCardView;
import com.lormevan.consumer.ui.view.HotelItemViewV1;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.AbConfigManager;
import unnamed.BaseRecyclerAdapter;
import unnamed.CorrectionQueryViewHolder;
import unnamed.FullNightViewHolder;
import unnamed.HotelClickListener;
import unnamed.HotelItemViewHolder;
import unnamed.HotelActionListener2;
import unnamed.HotelListingViewHolder;
import unnamed.HotelListMessageListener;
import unnamed.HotelListMessageViewHolder;
import unnamed.FilterOption2;
import unnamed.ItemClickViewHolder;
import unnamed.ListingActionListener;
import unnamed.ListingRecommendationWidgetHolder;
import unnamed.HotelListAdapter;
import unnamed.RecommendedHotelsWidgetView;
import unnamed.AppUtils2;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerManager;

public class ResultsListAdapter extends BaseRecyclerAdapter<HotelListItem> implements LifecycleObserver, HotelClickListener {

    public Context context;

    public LayoutInflater layoutInflater;
    public boolean priceVisible;
    public static final int HEADER_VIEW_TYPE = 1000;
    /**
     * Non-null means the list has a header row at position 0; see hasHeader.
     */
    public InfoWidgetsHolderView headerWidget;
    public ListingActionListener actionListener;

    /**
     * Set by the hotel action listener's filter callbacks and dismissed one at a time by
     * onBackPressed.
     */
    public FilterOption2 firstOverlay;
    public FilterOption2 secondOverlay;

    public AnalyticsTracker analyticsTracker;

    /**
     * Gathers the listPosition of every message row that is bound; as a set, rebinding the same
     * message adds nothing.
     */
    public final Set<Integer> shownListPositions = new HashSet<>();

    /**
     * Keyed by items index, not listPosition, so the redirection card shown event is logged once
     * per index however often that row is rebound.
     */
    public final Set<Integer> redirectShownPositions = new HashSet<>();

    /**
     * Passed unchanged to every hotel holder bind.
     */
    public int listOffset = 0;

    public SearchParamsInfo searchParamsInfo;

    public final VideoPlayer videoPlayer;

    /**
     * Read once in the constructor and used by both createItemViewHolder and bindItemViewHolder
     * for type 1001; keeping it fixed keeps the holder casts in bind matching the holders that
     * were created.
     */
    public final boolean useNewCard;

    /** How many rows before the end of the list the next page is wanted; ResultsListFragment sets it. */
    public int paginationThreshold;

    public void setPaginationThreshold(int paginationThreshold) {
        this.paginationThreshold = paginationThreshold;
    }

    public ResultsListAdapter(
            Context context,
            boolean showPrices,
            ListingActionListener actionListener,
            AnalyticsTracker analyticsTracker) {
        // The context must be a BaseActivity, or the cast after super throws; registering makes
        // the activity's lifecycle call onPause and onDestroy here.
        super(context);
        ((BaseActivity) context).getLifecycle().addObserver(this);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.priceVisible = showPrices;
        this.actionListener = actionListener;
        this.analyticsTracker = analyticsTracker;
        videoPlayer = new VideoPlayer(context);
        // Configures the player right after creating it and starts it at volume 0.
        initVideoPlayer();
        useNewCard = AbConfigManager.getInstance().isNewListingCardEnabled();
    }

    /**
     * Used by the recommendation widget rows of type 1004.
     */
    public HotelListAdapter.OnHotelClickListener hotelClickListener = hotel -> onHotelClick(hotel);

    public final CorrectionQueryView.ClickListener correctionClickListener =
            (String query) -> onCorrectionQueryClick(query);

    /**
     * Shared by all hotel rows. A selection stops inline video through setLoading(false) before
     * forwarding, and the filter callbacks store overlays for onBackPressed instead of forwarding.
     */
    public HotelActionListener2 hotelActionListener = new HotelActionListener2() {
        @Override
        public void onHotelSelected(Hotel hotel, int position, int action) {
            ResultsListAdapter.this.setLoading(false);
            actionListener.onHotelSelected(hotel, position, action);
        }

        @Override
        public void onHotelBooked(Hotel hotel) {
            actionListener.onHotelBooked(hotel);
        }

        @Override
        public void onPageChanged(int position) {
            actionListener.onPageChanged(position);
        }

        @Override
        public void onFilterApplied(FilterOption2 filters) {
            ResultsListAdapter.this.secondOverlay = filters;
        }

        @Override
        public void onFilterCleared(FilterOption2 filters) {
            ResultsListAdapter.this.firstOverlay = filters;
        }

        @Override
        public void onHotelViewed(Hotel hotel, int position) {
            actionListener.onHotelViewed(hotel, position);
        }

        @Override
        public void onEventTracked(String eventName, Object eventVal) {
            actionListener.onEventTracked(eventName, eventVal);
        }
    };

    /**
     * Message rows report here; CTA taps are handled locally by handleMessageCta, and the other
     * events go to the action listener.
     */
    public HotelListMessageListener messageListener = new HotelListMessageListener() {
        @Override
        public void onMessage(HotelListMessage message) {
            actionListener.onMessageSelected(message);
        }

        @Override
        public void onMessageCtaClicked(HotelListMessage message, int cta) {
            handleMessageCta(message, cta);
        }

        @Override
        public void onMessageCta(HotelListMessageCTA messageCTA) {
            actionListener.onMessageCta(messageCTA);
        }
    };

    private void onHotelClick(Hotel hotel) {
        // Sends fixed position and action values rather than any row index.
        actionListener.onHotelSelected(hotel, 6, -1);
    }

    private void onCorrectionQueryClick(String query) {
        actionListener.onCorrectionQueryClick(query);
    }

    public final int indexOfMessage(HotelListMessage message) {
        // Returns -1 when the message is not in the list, and otherwise the first index holding an
        // equal item.
        return items.indexOf(message);
    }

    public final void bindHotelViewHolder(HotelItemViewHolder holder, Hotel hotel, int position) {
        holder.bind(hotel,
                listOffset,
                searchParamsInfo,
                null,
                priceVisible,
                position,
                hotelActionListener,
                analyticsTracker.rankingAlgo);

        // The holder keeps its position and the row view is tagged with the holder, so code that
        // has only the view can get back to the holder.
        holder.position = position;
        holder.itemView.setTag(holder);
        holder.setMediaInteractionListener(this);
        // Once a hotel with a category or distance is bound, priceVisible stays true for later
        // binds, and each such bind logs an impression.
        if (hotel.category != null || hotel.distance != null) {
            priceVisible = true;
            analyticsTracker.logHotelImpression(hotel, holder.itemView.isEarlyCheckInVisible());
        }
    }

    public final void bindListingHotel(HotelListingViewHolder holder, Hotel hotel, int position) {
        holder.bind(hotel, listOffset,
                searchParamsInfo, null, priceVisible, position,
                analyticsTracker.rankingAlgo);
        holder.attachListeners(hotelActionListener, this);
        holder.itemView.setTag(holder);
        // Same rule as bindHotelViewHolder; here the impression is logged with the coupon flag.
        if (hotel.category != null || hotel.distance != null) {
            priceVisible = true;
            analyticsTracker.logHotelImpression(hotel, holder.isCouponAvailable());
        }
    }

    /**
     * Builds a holder for item view types; the header type is handled in onCreateViewHolder, and
     * any type other than 1001 to 1006 returns null.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View layoutView;
        switch (viewType) {
            case 1001:
                if (useNewCard) {
                    viewHolder = new HotelListingViewHolder(new ListingHotelItemView(parent.getContext()));
                } else {
                    viewHolder = new HotelItemViewHolder(new HotelItemViewV1(parent.getContext()));
                }
                break;
            case 1002:
                AbConfigManager myConfigManager = AbConfigManager.getInstance();
                // The message layout is picked for each holder from the current config, so holders
                // created at different times can use different layouts.
                if (myConfigManager.isShowNewGuidedFilterUi()) {
                    layoutView = layoutInflater.inflate(R.layout.hotel_list_message_item_v3, parent, false);
                } else {
                    layoutView = layoutInflater.inflate(R.layout.hotel_list_message_item_v1, parent, false);
                }
                viewHolder = new HotelListMessageViewHolder(layoutView, messageListener);
                break;
            case 1003:
                viewHolder = new ItemClickViewHolder(new GuestCardView(parent.getContext()));
                break;
            case 1004:
                RecommendedHotelsWidgetView widgetView = new RecommendedHotelsWidgetView(context,
                        hotelClickListener);
                viewHolder = new ListingRecommendationWidgetHolder(widgetView);
                break;
            case 1005:
                CorrectionQueryView queryView = new CorrectionQueryView(context);
                viewHolder = new CorrectionQueryViewHolder(queryView, correctionClickListener);
                break;
            case 1006:
                layoutView = layoutInflater.inflate(R.layout.update_dates_view_holder, parent, false);
                viewHolder = new FullNightViewHolder(layoutView, actionListener);
                break;
        }
        return viewHolder;
    }

    public final void initVideoPlayer() {
        videoPlayer.configure(1, true);
        videoPlayer.setVolume(0);
    }

    /**
     * Runs only with a listener: the model takes the player's current position as its seek time,
     * then inline playback is paused and reset before the listener is called.
     */
    @Override
    public void showMedia(SearchMultimediaModel multimediaModel) {
        if (actionListener != null) {
            multimediaModel.setSeekTime(videoPlayer.getCurrentPosition());
            setLoading(false);
            actionListener.onShowMedia(multimediaModel);
        }
    }

    @Override
    public void setPlayerVolume(boolean volumeOn) {
        videoPlayer.setVolume(volumeOn ? 0 : 100);
    }

    @Override
    public void updateSize(int width, int height) {
        analyticsTracker.logSizeUpdate(width, height);
    }

    /**
     * Only false does anything: it pauses and resets the shared player, and true is ignored.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (!isLoading) {
            onPause();
            videoPlayer.reset();
        }
    }

    /**
     * Takes an index into items that has already been corrected for the header.
     */
    @Override
    public int getItemTypeAt(int position) {
        return items.get(position).viewType();
    }

    /** The widgets shown above the hotels, as the list's first row. */
    public void setHeaderWidget(InfoWidgetsHolderView headerWidget) {
        this.headerWidget = headerWidget;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasHeader() {
        return headerWidget != null;
    }

    @Override
    public int getItemCount() {
        // Adds one row when a header is set; with a header and 10 items the count is 11.
        return items.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return HEADER_VIEW_TYPE;
            }
            // Example: with a header, adapter position 3 maps to items index 2.
            position--;
        }
        return getItemTypeAt(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            // A header set again is the same view, so it leaves the row that held it before.
            if (headerWidget.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerWidget.getParent()).removeView(headerWidget);
            }
            // The holder wraps the header view itself, not a newly inflated view.
            return new ViewHolder(headerWidget);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasHeader()) {
            if (position == 0) {
                // The header row needs no binding, since its view already holds its content.
                return;
            }
            position--;
        }
        bindItemViewHolder(holder, position);
    }

    public void setPriceVisible(boolean priceVisible) {
        this.priceVisible = priceVisible;
    }

    /** Empties the list; the caller redraws it with notifyDataChanged. */
    public void clearItems() {
        items.clear();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void replaceItems(List<HotelListItem> newItems) {
        updateItems(newItems);
    }

    public void notifyItemsLoaded() {
        onItemsLoaded();
    }

    public final void handleMessageCta(HotelListMessage message, int ctaPosition) {
        // Ignores null messages, missing CTA lists and positions past the end of the list.
        if (message != null && message.ctaOptions != null && ctaPosition < message.ctaOptions.size()) {
            GuidedSearchItemCta selectedCta = message.ctaOptions.get(ctaPosition);
            // An openFilter CTA only opens the filter section mapped from the message's
            // filterType; the selection and the row stay unchanged.
            if (selectedCta.openFilter) {
                int parsedSection = FilterSection.getFilterSectionItemType(message.filterType);
                actionListener.openFilter(parsedSection);
            } else {
                // A tap on a selected CTA deselects it, and only a single-select message reports
                // the deselection.
                if (selectedCta.selected) {
                    selectedCta.selected = false;
                    if (!message.multiselect) {
                        actionListener.onMessageCtaDeselected(message, ctaPosition);
                    }
                } else {
                    // Multi select just turns this CTA on, with no listener call.
                    if (message.multiselect) {
                        selectedCta.selected = true;
                    } else {
                        // Single select clears every CTA, selects the tapped one and reports the
                        // message; for example, with A selected, tapping B leaves only B selected.
                        for (GuidedSearchItemCta cta : message.ctaOptions) {
                            cta.selected = false;
                        }
                        selectedCta.selected = true;
                        actionListener.onMessageSelected(message);
                    }
                }
                // A header row shifts adapter positions by one.
                notifyItemChanged(indexOfMessage(message) + (hasHeader() ? 1 : 0));
            }
        }
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is an items index; the cast for each type relies on createItemViewHolder having
        // built the matching holder for the same view type.
        int viewType = items.get(position).viewType();
        switch (viewType) {
            case 1001:
                Hotel hotel = (Hotel) items.get(position);
                if (useNewCard) {
                    bindListingHotel((HotelListingViewHolder) holder, hotel, position);
                } else {
                    bindHotelViewHolder((HotelItemViewHolder) holder, hotel, position);
                }
                break;
            case 1003:
                ((ItemClickViewHolder) holder).bindClickListener(position, actionListener);
                break;
            case 1002:
                HotelListMessage masterMessage = (HotelListMessage) items.get(position);
                ((HotelListMessageViewHolder) holder).bindMessage(masterMessage,
                        position,
                        holder.getAdapterPosition());

                int listPosition = masterMessage.listPosition;
                // Redirection cards of this card type log their shown event once per index,
                // tracked in redirectShownPositions.
                if (!redirectShownPositions.contains(position)
                        && "search_redirection_before_sold_out".equals(masterMessage.cardType)) {
                    analyticsTracker.logRedirectionCardShown();
                    redirectShownPositions.add(position);
                }

                // Every bound message's listPosition is recorded, whatever its card type.
                shownListPositions.add(listPosition);
                break;
            case 1004:
                ListingRecommendationWidgetConfig config =
                        (ListingRecommendationWidgetConfig) items.get(position);
                ((ListingRecommendationWidgetHolder) holder).bindConfig(config);
                break;
            case 1005:
                SearchQueryCorrectionItem correctionItem =
                        (SearchQueryCorrectionItem) items.get(position);
                ((CorrectionQueryViewHolder) holder).bind(correctionItem);
                break;
            case 1006:
                ConvertFullNightConfig convertedItem = (ConvertFullNightConfig) items.get(position);
                ((FullNightViewHolder) holder).bind(convertedItem);
                break;
            // The header type never reaches here, as onBindViewHolder returns before calling this
            // for position 0.
            default:
                break;
        }
    }

    public void updateShortlistState(int hotelId, int shortlistState) {
        // Walks every item and updates all hotels with this id, both direct hotel rows and hotels
        // inside recommendation widgets; each changed row is redrawn at its index, plus one when a
        // header is present.
        if (!AppUtils2.isNullOrEmptyCollection(items)) {
            for (HotelListItem feedItem : items) {
                boolean isHotelUpdated = false;
                if (feedItem.viewType() == 1001) {
                    Hotel hotel = (Hotel) feedItem;
                    if (hotel.id == hotelId) {
                        hotel.setShortlistState(shortlistState);
                        isHotelUpdated = true;
                    }
                } else if (feedItem.viewType() == 1004) {
                    ListingRecommendationWidgetConfig config =
                            (ListingRecommendationWidgetConfig) feedItem;
                    List<Hotel> hotels = config.getHotelList();
                    if (!AppUtils2.isNullOrEmptyCollection(hotels)) {
                        for (Hotel hotel : hotels) {
                            if (hotel.id == hotelId) {
                                hotel.setShortlistState(shortlistState);
                                isHotelUpdated = true;
                            }
                        }
                    }
                }
                if (isHotelUpdated) {
                    // indexOf finds the first item equal to feedItem, so a duplicated item redraws
                    // only its first row.
                    notifyItemChanged(items.indexOf(feedItem) + (hasHeader() ? 1 : 0));
                }
            }
        }
    }

    public void setListOffset(int listOffset) {
        this.listOffset = listOffset;
    }

    public void setSearchParamsInfo(SearchParamsInfo searchParamsInfo) {
        this.searchParamsInfo = searchParamsInfo;
    }

    @Override
    public boolean getPlayerVolumeOn() {
        return videoPlayer.isVolumeOn();
    }

    @Override
    public void attachPlayer(SearchMultimediaModel multimediaModel,
                             FrameLayout playerContainer,
                             VideoPlayerManager.Listener playerListener) {
        // The adapter has one player, so every card attaches this same instance with its model's
        // url.
        videoPlayer.attach(multimediaModel.getUrl(), playerContainer, playerListener);
    }

    @Override
    public void releasePlayer() {
        // Resets the shared player; in this class release is called only from onDestroy.
        videoPlayer.reset();
    }

    public void setItems(List<HotelListItem> items) {
        // Keeps the passed list itself as items, so the adapter and the caller share one list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Only logs the click with its duration, hotel and position.
     */
    @Override
    public void onHotelClicked(long dateDurationMillis, Hotel hotel, int position) {
        analyticsTracker.logHotelClick(dateDurationMillis, hotel, position);
    }

    public boolean onBackPressed() {
        // Dismisses one showing overlay per back press, first overlay before second; true means the press
        // was consumed.
        if (firstOverlay != null && firstOverlay.isShowing()) {
            firstOverlay.dismiss();
            // Clearing the field means the next press moves on to check the second overlay.
            firstOverlay = null;
            return true;
        }
        if (secondOverlay != null && secondOverlay.isShowing()) {
            secondOverlay.dismiss();
            secondOverlay = null;
            return true;
        }
        return false;
    }

    /**
     * Releases the player and unregisters from the activity's lifecycle, again casting context to
     * BaseActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        ((BaseActivity) context).getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Also reached through setLoading(false), not only from the lifecycle.
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void appendItems(List<HotelListItem> feeds) {
        // getItemCount includes the header row, so oldSize is the adapter position of the first
        // appended item; with a header and 10 items it is 11.
        final int oldSize = getItemCount();
        addItems(feeds);
        onItemsAppended();
        notifyItemRangeChanged(oldSize, feeds.size());
    }
}
