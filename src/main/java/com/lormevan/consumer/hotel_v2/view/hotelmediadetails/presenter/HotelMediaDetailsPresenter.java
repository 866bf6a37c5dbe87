/*
 * Turns a hotel's tagged media groups into one flat list of gallery items and picks which of them
 * starts selected. It then shows that list in the gallery view and sends analytics events. Data
 * comes in two ways: setMediaData hands over tabs the caller already holds, and start triggers a
 * background fetch from the lazily created repository, which passes its tags to onMediaTabsLoaded
 * or fails through onServerError. Both paths run buildMediaItems off the main thread. That method
 * rewrites the shared mediaItems, tabs and selectedPosition fields, and the post-execute step
 * reads them on the main thread. If both paths run, the later build replaces the earlier lists.
 */
package com.lormevan.consumer.hotel_v2.view.hotelmediadetails.presenter;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.hotel_v2.model.HotelMediaModel;
import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel;
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.HotelApiInteractor;
import unnamed.HotelGalleryTracker;
import unnamed.HotelMediaGallery;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DateUtils;
import unnamed.StringUtils;
import unnamed.StringHelper;
import unnamed.ResourceUtils;
import unnamed.BackgroundExecutor;
import unnamed.HotelMediaDetailsContract;

public final class HotelMediaDetailsPresenter extends BasePresenter
        implements HotelMediaDetailsContract, HotelApiInteractor.HotelMediaListener {
    public final Lazy analytics$delegate;
    public String checkInDate;
    public String checkOutDate;
    /**
     * Stays 0 until setHotelId receives a non-zero value, and that value is sent with every fetch
     * and analytics call.
     */
    public int hotelId;
    public final Lazy mediaRepository$delegate;
    public final HotelPageNavigator navigator;
    public String promoCode;
    public String roomCategoryId;
    public int roomCount;
    public String selectedMediaUrl;
    /**
     * Index into mediaItems of the initially selected item, or -1 when no tab id or media id
     * matched.
     */
    public int selectedPosition;
    public String selectedTabId;
    /**
     * Passed as is to the repository fetch, and replaced by each setMediaData call.
     */
    public boolean shouldRefresh;
    public ArrayList<HotelMediaTagModel> tabs;
    public boolean usingCachedData;
    public final HotelMediaGallery view;
    /**
     * Flat list in display order, where each valid tag contributes one header item followed by its
     * remaining media.
     */
    public ArrayList<HotelMediaItemVm> mediaItems;

    public HotelMediaDetailsPresenter(HotelMediaGallery hotelMediaGallery, HotelPageNavigator hotelPageNavigator) {
        Intrinsics.checkNotNullParameter(hotelMediaGallery, "view");
        Intrinsics.checkNotNullParameter(hotelPageNavigator, "navigator");
        this.view = hotelMediaGallery;
        this.navigator = hotelPageNavigator;
        // The stay defaults to today through tomorrow in API date format; setMediaData keeps these
        // defaults whenever it gets null or empty dates.
        String today = DateUtils.getTodayDateWithApiFormat();
        Intrinsics.checkNotNullExpressionValue(today, "getTodayDateWithApiFormat()");
        this.checkInDate = today;
        String dateWithDays = DateUtils.getFutureDateWithDaysApiFormat(1);
        Intrinsics.checkNotNullExpressionValue(dateWithDays, "getFutureDateWithDaysApiFormat(1)");
        this.checkOutDate = dateWithDays;
        this.selectedPosition = -1;
        this.shouldRefresh = true;
        // Neither the repository nor the tracker is built until it is first used; each is then
        // created once through its factory singleton.
        this.mediaRepository$delegate = LazyKt.lazy(MediaRepositoryFactory.instance);
        this.analytics$delegate = LazyKt.lazy(MediaTrackerFactory.instance);
    }

    /**
     * Used for tags delivered by the repository; it sets the usingCachedData flag and then builds
     * items exactly as applyFetchedTags does.
     */
    private final void applyCachedTags(ArrayList<HotelMediaTagModel> tags) {
        this.usingCachedData = true;
        buildMediaItems(tags);
    }

    private final void applyFetchedTags(ArrayList<HotelMediaTagModel> tags) {
        buildMediaItems(tags);
    }

    /**
     * Copies id, url, thumbnail, media type and room category name onto the given item and returns
     * that same item, so a tag header item keeps its tag fields.
     */
    public final HotelMediaItemVm bindMediaItem(HotelMediaItemVm itemVm, HotelMediaModel model) {
        itemVm.setMediaId(model.getId());
        itemVm.setUrl(model.getUrl());
        itemVm.setThumbnailUrl(model.getThumbnailUrl());
        itemVm.setMediaType(model.getMediaType());
        itemVm.setRoomCategoryName(model.getRoomCategoryName());
        return itemVm;
    }

    /**
     * The reset comes before the null check, so empty input leaves selectedPosition at -1 while
     * keeping the earlier mediaItems and tabs.
     */
    public final void buildMediaItems(ArrayList<HotelMediaTagModel> tags) {
        this.selectedPosition = -1;
        ArrayList<HotelMediaItemVm> itemVmList = new ArrayList<HotelMediaItemVm>();
        ArrayList<HotelMediaTagModel> validTags = new ArrayList<HotelMediaTagModel>();
        if (tags == null || tags.isEmpty()) {
            return;
        }
        int itemOffset = 0;
        for (HotelMediaTagModel tagModel : tags) {
            // Tags that have no tab id or no media are dropped from both lists, so they don't
            // count toward itemOffset.
            if (tagModel.getTabId() == null || tagModel.getTabId().length() == 0) continue;
            if (tagModel.getData() == null || tagModel.getData().isEmpty()) continue;
            validTags.add(tagModel);
            // The header item takes the tag's first media item instead of sitting in its own row,
            // so a tag with n media adds exactly n entries.
            HotelMediaItemVm tagVm = new HotelMediaItemVm();
            tagVm.setTagMedia(true);
            tagVm.setTagId(tagModel.getTabId());
            tagVm.setTagText(tagModel.getText());
            tagVm.setTagDescText(this.formatCountLabel(tagModel.getData().size()));
            int dataCount = tagModel.getData().size();
            for (int index = 0; index < dataCount; ++index) {
                HotelMediaItemVm mediaItemVm;
                HotelMediaModel media = tagModel.getData().get(index);
                if (index == 0) {
                    mediaItemVm = this.bindMediaItem(tagVm, media);
                    itemVmList.add(mediaItemVm);
                } else {
                    mediaItemVm = new HotelMediaItemVm();
                    mediaItemVm.setTagId(tagModel.getTabId());
                    itemVmList.add(this.bindMediaItem(mediaItemVm, media));
                }
                // Only the first match wins. A tab-id match hits at index 0 of that tag, while a
                // media item id match (the tapped photo's) can land on any item.
                if (this.selectedPosition != -1) continue;
                if (!StringUtils.equalsDefault(this.selectedTabId, tagVm.getTagId(), false, 2, null) && !StringUtils.equalsDefault(this.selectedMediaUrl, media.getId(), false, 2, null))
                    continue;
                // itemOffset counts the items of earlier valid tags. For tag A with 3 items and
                // tag B with 2, a selectedTabId of B matches at index 0 of B, which gives 0 + 3 =
                // 3.
                this.selectedPosition = index + itemOffset;
            }
            itemOffset += tagModel.getData().size();
        }
        this.mediaItems = itemVmList;
        this.tabs = validTags;
    }

    /**
     * Returns a count in parentheses, for example 5 gives "(5)", and returns an empty string for
     * 0.
     */
    public final String formatCountLabel(int count) {
        if (count == 0) {
            return "";
        }
        Object[] objectArray = new Object[]{count};
        return "(" + String.format("%d", Arrays.copyOf(objectArray, objectArray.length)) + ")";
    }

    public final HotelGalleryTracker getAnalytics() {
        return (HotelGalleryTracker)this.analytics$delegate.getValue();
    }

    public final HotelApiInteractor getMediaRepository() {
        return (HotelApiInteractor)this.mediaRepository$delegate.getValue();
    }

    /**
     * The presenter passes itself as the listener, so the fetched result comes back through its
     * listener callbacks and not as a return value.
     */
    public final void loadInitialMedia() {
        this.view.setLoading(true);
        BackgroundExecutor.getInstance().runInBackground(() -> this.getMediaRepository().fetchHotelMedia(this, this.hotelId, this.checkInDate, this.checkOutDate, this.roomCount, this.promoCode, this.shouldRefresh));
    }

    public final void trackSelectedMedia() {
        // Uses the tab id unless it is empty, otherwise the media id. An unmatched position of -1
        // is reported as 0, so tab "pool" gives "pool-0".
        String eventIdent = StringHelper.isEmpty(this.selectedTabId) ? this.selectedMediaUrl : this.selectedTabId;
        int n = this.selectedPosition;
        String eventDetail = eventIdent + "-" + (n == -1 ? 0 : n);
        this.getAnalytics().trackVerticalGalleryOpen(this.hotelId, this.roomCategoryId, eventDetail);
    }

    @Override
    public void onMediaClick(HotelMediaItemVm itemVm, int selectedPosition) {
        Intrinsics.checkNotNullParameter((Object)itemVm, "hotelMediaItem");
        // Passes the whole flat list and the clicked index so the next screen can page through
        // every item, and starts with a play time of 0.
        this.navigator.openMultimedia(itemVm.getMediaType(), itemVm.getUrl(), itemVm.getThumbnailUrl(), this.mediaItems, selectedPosition, 0L, this.hotelId);
    }

    @Override
    public void onTagClick(String tabId) {
        this.getAnalytics().trackVerticalGalleryTagClick(this.hotelId, tabId);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // A missing hotel_id extra reads as 0, so that intent is treated as invalid, as is any
        // value below 1.
        return intent != null && intent.getIntExtra("hotel_id", 0) >= 1;
    }

    @Override
    public void setMediaData(String selectedTabId, String selectedMediaUrl, ArrayList<HotelMediaTagModel> tabs, int roomCount, String checkInDate, String checkOutDate, String roomCategoryId, String promoCode, boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
        this.selectedTabId = selectedTabId;
        this.selectedMediaUrl = selectedMediaUrl;
        this.roomCategoryId = roomCategoryId;
        this.roomCount = roomCount;
        // A caller's dates and promo code replace the stored ones only when they are non-empty.
        if (!(checkInDate == null || checkInDate.length() == 0)) {
            this.checkInDate = checkInDate;
        }
        if (!(checkOutDate == null || checkOutDate.length() == 0)) {
            this.checkOutDate = checkOutDate;
        }
        if (!(promoCode == null || promoCode.length() == 0)) {
            this.promoCode = promoCode;
        }

        BackgroundExecutor backgroundExecutor = BackgroundExecutor.getInstance();

        backgroundExecutor
                .newTask()
                .doInBackground(() -> this.applyFetchedTags(tabs))
                .onPostExecute(() -> {
                    // An empty result keeps the loading state on screen instead of closing the
                    // view.
                    if (this.mediaItems == null || this.mediaItems.isEmpty()) {
                        this.view.setLoading(true);
                    } else {
                        this.view.showMedia(this.mediaItems, this.tabs);
                    }
                })
                .execute();
    }

    @Override
    public void onMediaTabsLoaded(ArrayList<HotelMediaTagModel> tags) {
        BackgroundExecutor backgroundExecutor = BackgroundExecutor.getInstance();

        backgroundExecutor
                .newTask()
                .doInBackground(() -> this.applyCachedTags(tags))
                .onPostExecute(() -> {
                    // Unlike setMediaData, empty repository data counts as failure, so the screen
                    // closes with a generic error message.
                    if (this.mediaItems == null || this.mediaItems.isEmpty()) {
                        this.view.close();
                        this.navigator.showMessage(ResourceUtils.getString(R.string.message_error_occurred));
                    } else {
                        this.trackSelectedMedia();
                        this.view.showMedia(this.mediaItems, this.tabs);
                    }
                })
                .execute();
    }

    @Override
    public void onServerError(ServerErrorModel error, int errorCode) {
        Intrinsics.checkNotNullParameter((Object)error, "error");
        BackgroundExecutor backgroundExecutor = BackgroundExecutor.getInstance();

        // Posts to the main thread because it changes the view. When items are already shown it
        // only clears the loading state and keeps them.
        backgroundExecutor.runOnMainThread(() -> {
            if (this.mediaItems == null || this.mediaItems.isEmpty()) {
                this.view.close();
                this.navigator.showMessage(ResourceUtils.getString(R.string.message_error_occurred));
            } else {
                this.view.setLoading(false);
            }
        });
    }

    @Override
    public int getSelectedMediaPosition() {
        return this.selectedPosition;
    }

    @Override
    public void start() {
        super.start();
        this.loadInitialMedia();
    }

    @Override
    public void stop() {
        super.stop();
        // Reports the view's own current position, turned into a string, so scrolling after
        // opening is included.
        this.getAnalytics().trackVerticalGalleryClose(this.hotelId, String.valueOf(this.view.getSelectedPosition()));
    }

    @Override
    public void setHotelId(Integer hotelId) {
        HotelMediaGallery hotelMediaGallery = this.view;
        // A null or zero id closes the view with an error, while any other value, including a
        // negative one, is stored.
        if (hotelId == null || hotelId == 0) {
            this.navigator.showMessage(ResourceUtils.getString(R.string.message_error_occurred));
            hotelMediaGallery.close();
        } else {
            this.hotelId = hotelId;
        }
    }
}
