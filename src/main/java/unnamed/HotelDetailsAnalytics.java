/*
 * Builds and sends the hotel-details-page analytics events to several trackers. Most public send*
 * methods wrap a static track* counterpart in a Runnable and hand it to
 * taskManager.runOnMainThread, so the event is assembled when that Runnable runs.
 * sendWishlistStatus, sendVideoAutoplayData, sendWizardPlusBanner and both payment-method senders
 * build and send directly in the calling method instead. The common track path asks getView() for
 * widget analytics info for getWidgetTypes() and turns it into a dimension map with
 * buildGaDimensions. It then adds numbered event-specific dimensions and sends through
 * getGaTracker(); other events go through Analytics, the MoeWrapper helper, FirebaseTracker or
 * ViewItemTracker with payloads from the parent's builders. The class's own fields are the
 * executor and the cached user segment in sessionId.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.Urgency;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelPricingAnalyticsInfo;

import java.util.List;

import org.json.JSONObject;

public final class HotelDetailsAnalytics extends HotelDetailsAnalytics2 {
    /**
     * Receives the Runnable of every deferred send* method. That Runnable calls the matching
     * static track* method with this instance, so view and parent state are read when the task
     * runs, while the event arguments are fixed when send* is called.
     */
    public final TaskExecutor2 taskManager;
    /**
     * Holds the user segment read once in the constructor. measureProductImpression and
     * measureProductClick write it under dimension 193. A later segment change is not seen here,
     * unlike trackPageOpen, which calls getUserSegment() again for dimension 169.
     */
    public final String sessionId;

    public /* synthetic */ HotelDetailsAnalytics(TaskExecutor2 taskExecutor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask picks the default executor. When it is set, the taskExecutor argument is
        // ignored and BackgroundExecutor.get() is used instead, so mask 1 with a null executor
        // still reaches the main constructor with a non-null value.
        this((mask & 1) != 0 ? BackgroundExecutor.get() : taskExecutor);
    }

    public HotelDetailsAnalytics() {
        // Passes mask 1 and a null executor, so this instance always uses BackgroundExecutor.get()
        // as its taskManager.
        this(null, 1, null);
    }

    public HotelDetailsAnalytics(TaskExecutor2 taskExecutor) {
        // Fails before any field is assigned when the executor is null, so taskManager is non-null
        // for the life of the instance.
        Intrinsics.checkNotNullParameter(taskExecutor, "taskManager");
        this.taskManager = taskExecutor;
        // Read once here. Every product impression and click from this instance reuses this value
        // rather than asking AbConfigManager again.
        this.sessionId = AbConfigManager.getInstance().getUserSegment();
    }

    @Override
    public void onEnvironmentInfoChanged(HotelWizardContract hotelWizardContract) {
        // The provider is handed to setView. The track methods later read widget info through
        // getView(), and where that returns null they pass a null list to buildGaDimensions rather
        // than skipping the event.
        Intrinsics.checkNotNullParameter(hotelWizardContract, "environmentInfoProvider");
        setView(hotelWizardContract);
    }

    public final void sendHotelDetailsPage(final String str, final String str2, final int i) {
        // The arguments are captured by the Runnable, so the request id, journey path and index
        // are the values given at call time, even though the JSON is built later.
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackHotelDetailsPage(HotelDetailsAnalytics.this, str, str2, i);
            }
        });
    }

    public static final void trackHotelDetailsPage(HotelDetailsAnalytics hotelDetailsAnalytics, String requestId, String lastJourneyPath, int index) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Starts from the parent's buildTrackedJson() payload and adds the request id and journey
        // path before the optional index.
        TrackedJsonObject buildTrackingFields = hotelDetailsAnalytics.buildTrackedJson();
        buildTrackingFields.put("requestId", requestId);
        buildTrackingFields.put("lastJourneyPath", lastJourneyPath);
        // A negative index such as -1 leaves "index" out. Any other index is stored one-based, so
        // index 0 is sent as 1 and index 4 as 5.
        if (index > -1) {
            buildTrackingFields.put("index", index + 1);
        }
        // Sent under the name "hotel_details_page" through the Analytics singleton, not through
        // getGaTracker().
        Analytics.getInstance().track("hotel_details_page", buildTrackingFields);
    }

    public final void sendHotelPriceLoad() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackHotelPriceLoad(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackHotelPriceLoad(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // "hotel_price_load" carries the buildTrackedJson() payload with nothing added.
        Analytics.getInstance().track("hotel_price_load", hotelDetailsAnalytics.buildTrackedJson());
    }

    public final void sendHotelFetch() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackHotelFetch(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackHotelFetch(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // The parameter set comes from buildAnalyticsParams(). It is not sent to a tracker here
        // but posted through AppController inside an AppExitHotelDetailEvent.
        AnalyticsParams buildWidgetParams = hotelDetailsAnalytics.buildAnalyticsParams();
        AppController.getInstance().postEvent(new AppExitHotelDetailEvent(buildWidgetParams));
    }

    public final void sendViewEvent() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackViewEvent(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackViewEvent(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        AnalyticsParams buildWidgetParams = hotelDetailsAnalytics.buildAnalyticsParams();
        // trackViewEvent and trackViewImage send the same buildAnalyticsParams() payload to the
        // MoeWrapper analytics helper. They differ only in the event name, "view" versus
        // "view_image".
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("view", buildWidgetParams);
    }

    public final void sendViewImage() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackViewImage(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackViewImage(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        AnalyticsParams buildWidgetParams = hotelDetailsAnalytics.buildAnalyticsParams();
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("view_image", buildWidgetParams);
    }

    public final void sendViewItem() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackViewItem(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackViewItem(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Uses the bundle form from buildItemData(). trackViewItemEvents sends a "view_item" of
        // its own through ViewItemTracker using the JSON form from buildItemJson().
        ItemDataProvider buildWidgetMap = hotelDetailsAnalytics.buildItemData();
        FirebaseTracker.getInstance().logEvent("view_item", buildWidgetMap.getBundle());
    }

    public final void sendViewItemEvents() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackViewItemEvents(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackViewItemEvents(HotelDetailsAnalytics hotelDetailsAnalytics) {
        try {
            Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
            // One buildItemJson() result feeds up to three ViewItemTracker events, all sent with
            // true as the third argument.
            JSONObject buildAnalyticsJson = hotelDetailsAnalytics.buildItemJson();
            // has("micro_stay") is evaluated first and the && stops on it. getBoolean would throw
            // a JSONException if the key were absent, so the slot event fires only when the key
            // exists and holds true.
            if (BooleanUtils.isTrue(buildAnalyticsJson == null ? null : Boolean.valueOf(buildAnalyticsJson.has("micro_stay"))) && BooleanUtils.isTrue(buildAnalyticsJson != null ? Boolean.valueOf(buildAnalyticsJson.getBoolean("micro_stay")) : null)) {
                // "view_item_slot" goes out before "view_item" when the flag is set. The order of
                // the three calls fixes the order the tracker receives them.
                ViewItemTracker.INSTANCE.track("view_item_slot", buildAnalyticsJson, true);
            }
            ViewItemTracker viewItemTracker = ViewItemTracker.INSTANCE;
            // Sent on every run, whether or not the slot event fired, and even when
            // buildItemJson() returned null, in which case that null is what track receives.
            viewItemTracker.track("view_item", buildAnalyticsJson, true);
            // "view_item_home" is added last, and only when isHomeCategory() is true at the moment
            // the task runs.
            if (hotelDetailsAnalytics.isHomeCategory()) {
                viewItemTracker.track("view_item_home", buildAnalyticsJson, true);
            }
        } catch (Throwable throwable) {
            // A JSONException from getBoolean, or any other throwable, leaves through sneakyThrow
            // unchanged. sneakyThrow never returns; the throw keyword here only closes the
            // method's flow.
            throw sneakyThrow(throwable);
        }
    }

    public final void sendSlotCtaClick(final String ctaName, final String customLabel) {
        // Both strings are checked before the Runnable is queued, so a null fails at the call site
        // instead of inside the task later.
        Intrinsics.checkNotNullParameter(ctaName, "ctaName");
        Intrinsics.checkNotNullParameter(customLabel, "customLabel");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // customLabel is passed before ctaName, matching the parameter order of
                // trackSlotCtaClick.
                HotelDetailsAnalytics.trackSlotCtaClick(HotelDetailsAnalytics.this, customLabel, ctaName);
            }
        });
    }

    public static final void trackSlotCtaClick(HotelDetailsAnalytics hotelDetailsAnalytics, String customLabel, String ctaName) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(customLabel, "$customLabel");
        Intrinsics.checkNotNullParameter(ctaName, "$ctaName");
        List<HotelWidgetAnalyticsInfo> list = null;
        // getView() may be null; list then stays null and buildGaDimensions receives null. Most
        // track methods below open with this same lookup.
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // Added after the base widget dimensions are built, on top of whatever buildGaDimensions
        // produced.
        buildGaDimensions.put(49, customLabel);
        // Category "Slot Booking", action "CTA Click", and the CTA name as the event label.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Slot Booking", "CTA Click", ctaName, buildGaDimensions);
    }

    public final void sendSlotPopupClicked(final String customLabel) {
        Intrinsics.checkNotNullParameter(customLabel, "customLabel");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackSlotPopupClicked(HotelDetailsAnalytics.this, customLabel);
            }
        });
    }

    public static final void trackSlotPopupClicked(HotelDetailsAnalytics hotelDetailsAnalytics, String customLabel) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(customLabel, "$customLabel");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        buildGaDimensions.put(49, customLabel);
        // Same dimensions as trackSlotCtaClick, with customLabel under 49, but the action is "View
        // pop-up clicked" and no label is sent.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Slot Booking", "View pop-up clicked", null, buildGaDimensions);
    }

    public final void sendApplyChanges() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackApplyChanges();
            }
        });
    }

    public static final void trackApplyChanges() {
        // Uses the static GaEventTracker with only a category and an action. It needs no instance,
        // carries no widget dimensions and ignores the view entirely.
        GaEventTracker.sendEvent("Hotel Details Page", "Apply Changes Clicked");
    }

    public final void sendWishlistStatus(boolean wishlisted) {
        // Runs directly in the calling method rather than through taskManager.
        // trackWishlistClicked calls it from inside its own queued task, after its getGaTracker()
        // event.
        AnalyticsParams buildWidgetParams = buildAnalyticsParams();
        buildWidgetParams.put("status", wishlisted ? "YES" : "NO");
        // The event name and the "status" value both follow wishlisted: true gives "add_to_wishlist" with
        // "YES".
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent(wishlisted ? "add_to_wishlist" : "remove_from_wishlist", buildWidgetParams);
    }

    public final void sendCouponApplied(final String str) {
        // The coupon code is checked before queuing; the Runnable passes it ahead of the instance.
        Intrinsics.checkNotNullParameter(str, "couponCode");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackCouponApplied(str, HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackCouponApplied(String couponCode, HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(couponCode, "$couponCode");
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // A fresh map instead of buildGaDimensions, so "Coupon Applied" carries only the coupon
        // code under 49. The label is always the fixed text "search".
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(49, couponCode);
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel details coupon page", "Coupon Applied", "search", gaDimensionMap);
    }

    public final void sendCouponFailed(final String str) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackCouponFailed(HotelDetailsAnalytics.this, str);
            }
        });
    }

    public static final void trackCouponFailed(HotelDetailsAnalytics hotelDetailsAnalytics, String str) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        // The code from sendCouponFailed goes under dimension 18, on top of the base widget
        // dimensions. The event has no label.
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        buildGaDimensions.put(18, str);
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Coupon Failed to apply", null, buildGaDimensions);
    }

    public final void sendRrPageOpen() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackRrPageOpen(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackRrPageOpen(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // The "Hotel Details R&R page" events here, in trackRrSortClicked and in trackSortSelected
        // use the sendEvent overloads that take no dimension map.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details R&R page", "Page Open");
    }

    public final void sendRrSortClicked() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackRrSortClicked(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackRrSortClicked(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details R&R page", "Sort clicked");
    }

    public final void sendRatingCardExpanded() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackRatingCardExpanded(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackRatingCardExpanded(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // Carries only the base widget dimensions. The category is "Rating Card" and the page name
        // appears as the label instead.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Rating Card", "Expanded", "Hotel Details Page", buildGaDimensions);
    }

    public final void sendShareClick() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackShareClick(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackShareClick(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        // The dimension map is built inline as the last argument, and the label is an empty string
        // rather than null.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Share Click", "", hotelDetailsAnalytics.buildGaDimensions(list));
    }

    public final void sendShareElement() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackShareElement(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackShareElement(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Extends the buildAnalyticsParams() set with share_element "hotel" and source_page from
        // getScreenName(), then tracks it as "share" through the MoeWrapper helper.
        AnalyticsParams buildWidgetParams = hotelDetailsAnalytics.buildAnalyticsParams();
        buildWidgetParams.put("share_element", "hotel");
        buildWidgetParams.put("source_page", hotelDetailsAnalytics.getScreenName());
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("share", buildWidgetParams);
    }

    public final void sendCouponTermsClicked(final String str) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackCouponTermsClicked(str, HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackCouponTermsClicked(String offerId, HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // A fresh map, so "T&C clicked" carries only the offer id under 49 and no widget
        // dimensions. offerId is not checked before it reaches putNonNullValue.
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(49, offerId);
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel details coupon page", "T&C clicked", null, gaDimensionMap);
    }

    public final void sendCouponPageViewed() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackCouponPageViewed(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackCouponPageViewed(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Category and action only; no label and no dimensions.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel details coupon page", "Page viewed");
    }

    public final void sendReviewImageShown() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackReviewImageShown(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackReviewImageShown(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Category and action only, with no dimension map.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Showing review image");
    }

    public final void sendReviewImageClicked(final String category, final ReviewImageItem reviewImageItem) {
        // Both arguments are checked before queuing; the Runnable passes reviewImageItem ahead of
        // category.
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(reviewImageItem, "reviewImageItem");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackReviewImageClicked(HotelDetailsAnalytics.this, reviewImageItem, category);
            }
        });
    }

    public static final void trackReviewImageClicked(HotelDetailsAnalytics hotelDetailsAnalytics, ReviewImageItem reviewImageItem, String category) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(reviewImageItem, "$reviewImageItem");
        Intrinsics.checkNotNullParameter(category, "$category");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // The review image's id is added under 107 on top of the widget dimensions.
        buildGaDimensions.putNonNullValue(107, reviewImageItem.getId());
        // The caller's category string becomes the event category here, rather than a fixed page
        // name.
        hotelDetailsAnalytics.getGaTracker().sendEvent(category, "Review Image Clicked", null, buildGaDimensions);
    }

    public final void sendImageClicked(final String str, final Integer num, final Integer num2, final Integer num3, final Integer num4) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // The four Integers are passed in reverse order. num4 arrives as
                // trackImageClicked's num, num3 as num2, num2 as num3 and num as num4.
                HotelDetailsAnalytics.trackImageClicked(HotelDetailsAnalytics.this, str, num4, num3, num2, num);
            }
        });
    }

    public static final void trackImageClicked(HotelDetailsAnalytics hotelDetailsAnalytics, String category, Integer num, Integer num2, Integer num3, Integer num4) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // Because of the reversal in sendImageClicked, dimension 107 holds the sender's second
        // Integer and 152 holds its first.
        buildGaDimensions.putNonNullValue(107, num3);
        buildGaDimensions.putNonNullValue(152, num4);
        // For category "Hotel Details Page" the label is the sender's fourth Integer, and for any
        // other category its third. Intrinsics.areEqual tolerates a null category, which takes the
        // else branch. String.valueOf turns a null Integer into the text "null".
        hotelDetailsAnalytics.getGaTracker().sendEvent(category, "Image Clicked", Intrinsics.areEqual(category, "Hotel Details Page") ? String.valueOf(num) : String.valueOf(num2), buildGaDimensions);
    }

    /**
     * Runs directly in the calling method and turns every number into text. With j=80, j2=1500,
     * j3=120, j4=50 and f=1.5, 107 is "80 ms", the label is "1500 ms" and 49 is "120 ms".
     * Dimension 152 starts with "50 %, ", then the title-cased quality, then ", 1.5".
     */
    public final void sendVideoAutoplayData(long j, long j2, long j3, long j4, String videoQuality, float f) {
        Intrinsics.checkNotNullParameter(videoQuality, "videoQuality");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = buildGaDimensions(list);
        buildGaDimensions.putOptionalValue(49, j3 + " ms");
        buildGaDimensions.putOptionalValue(107, j + " ms");
        // Joins three values into one dimension: percentage, quality and the float f, separated by
        // ", ".
        buildGaDimensions.putOptionalValue(152, j4 + " %, " + StringUtils.toTitleCase(videoQuality) + ", " + f);
        getGaTracker().sendEvent("Hotel Details Page", "Video Autoplay Data", j2 + " ms", buildGaDimensions);
    }

    public final void sendEvent(int i, String str, String str2, GaDimensionMap gaDimensionMap) {
        Intrinsics.checkNotNullParameter(gaDimensionMap, "customGaDimension");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Argument mapping: str becomes the widget title written under 188, str2 the
                // widget type under 187, and i the string id.
                HotelDetailsAnalytics.trackEvent(HotelDetailsAnalytics.this, gaDimensionMap, str, str2, i);
            }
        });
    }

    public static final void trackEvent(HotelDetailsAnalytics hotelDetailsAnalytics, GaDimensionMap gaDimensionMap, String widgetTitle, String widgetType, int stringId) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(gaDimensionMap, "$customGaDimension");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // The caller's map is merged into the base widget dimensions. Afterwards the widget title
        // and type are written under 188 and 187.
        buildGaDimensions.putAll(gaDimensionMap);
        buildGaDimensions.putNonNullValue(188, widgetTitle);
        buildGaDimensions.putNonNullValue(187, widgetType);
        // The finished map goes to the parent's widgetClickEventWithDimension together with
        // stringId, rather than straight to getGaTracker().
        hotelDetailsAnalytics.widgetClickEventWithDimension(stringId, buildGaDimensions);
    }

    public final void sendCustomGaEvent(int i, String str, String str2, GaDimensionMap gaDimensionMap) {
        Intrinsics.checkNotNullParameter(gaDimensionMap, "customGaDimension");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackCustomGaEvent(HotelDetailsAnalytics.this, gaDimensionMap, str, str2, i);
            }
        });
    }

    /**
     * Same body as trackEvent, so sendCustomGaEvent and sendEvent produce the same call for the
     * same arguments.
     */
    public static final void trackCustomGaEvent(HotelDetailsAnalytics hotelDetailsAnalytics, GaDimensionMap gaDimensionMap, String widgetTitle, String widgetType, int stringId) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(gaDimensionMap, "$customGaDimension");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        buildGaDimensions.putAll(gaDimensionMap);
        buildGaDimensions.putNonNullValue(188, widgetTitle);
        buildGaDimensions.putNonNullValue(187, widgetType);
        hotelDetailsAnalytics.widgetClickEventWithDimension(stringId, buildGaDimensions);
    }

    public final void sendWizardPlusBanner(String str, String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // Runs immediately on a new map with no widget dimensions. str is both the label and the
        // value under 152, and category goes under 107 while the event category stays "Hotel
        // Details Page".
        EcommerceAnalytics gaTracker = getGaTracker();
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(152, str);
        gaDimensionMap.putNonNullValue(107, category);
        gaTracker.sendEvent("Hotel Details Page", "Wizard Plus Banner clicked", str, gaDimensionMap);
    }

    public final void sendViewAllImages(final String str, final int i, final Integer num) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // num is passed ahead of i, matching trackViewAllImages's order of count and then
                // the int value.
                HotelDetailsAnalytics.trackViewAllImages(HotelDetailsAnalytics.this, str, num, i);
            }
        });
    }

    public static final void trackViewAllImages(HotelDetailsAnalytics hotelDetailsAnalytics, String category, Integer count, int i) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // The int argument goes under 107. count becomes the label through String.valueOf, so a
        // null count is sent as the text "null".
        buildGaDimensions.putNonNullValue(107, i);
        hotelDetailsAnalytics.getGaTracker().sendEvent(category, "View All Image Clicked", String.valueOf(count), buildGaDimensions);
    }

    public final void sendUrgencyClicked(final Urgency urgency) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackUrgencyClicked(HotelDetailsAnalytics.this, urgency);
            }
        });
    }

    public static final void trackUrgencyClicked(HotelDetailsAnalytics hotelDetailsAnalytics, Urgency urgency) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // A null urgency gives null for all three optional values: title under 112, primary text
        // under 175 and secondary text under 107. The event is still sent.
        buildGaDimensions.putOptionalValue(112, urgency == null ? null : urgency.getTitle());
        buildGaDimensions.putOptionalValue(175, urgency == null ? null : urgency.getPrimaryText());
        buildGaDimensions.putOptionalValue(107, urgency == null ? null : urgency.getSecondaryText());
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Urgency Clicked", null, buildGaDimensions);
    }

    public final void sendPaymentMethodSelected(String paymentMethod) {
        // Both payment-method senders run directly in the calling method. This one uses the chosen
        // method as the label; sendPaymentMethodBottomSheet uses the fixed label "Change Payment
        // Method".
        EcommerceAnalytics gaTracker = getGaTracker();
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(getWidgetTypes());
        }
        gaTracker.sendEvent("Hotel Details Page", "Payment Method Selected", paymentMethod, buildGaDimensions(list));
    }

    public final void sendPaymentMethodBottomSheet() {
        EcommerceAnalytics gaTracker = getGaTracker();
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(getWidgetTypes());
        }
        gaTracker.sendEvent("Hotel Details Page", "Bottom Sheet Expanded", "Change Payment Method", buildGaDimensions(list));
    }

    public static final void trackProductImpression(HotelDetailsAnalytics hotelDetailsAnalytics, String hotelIds, Hotel hotel, int position, int widgetId, String widgetType, String widgetTitle, double price) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Only hotelIds is checked. hotel may be null here, and measureProductImpression handles
        // that case.
        Intrinsics.checkNotNullParameter(hotelIds, "$hotelIds");
        hotelDetailsAnalytics.measureProductImpression(hotelIds, hotel, position, widgetId, widgetType, widgetTitle, price);
    }

    public final void sendMembershipCardViewed() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackMembershipCardViewed(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackMembershipCardViewed(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        // trackMembershipCardViewed, trackChangeGuest and trackChooseGuest share one shape: base
        // widget dimensions, a fixed action and no label.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Membership pending card Viewed", null, hotelDetailsAnalytics.buildGaDimensions(list));
    }

    public final void sendChangeGuest() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackChangeGuest(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackChangeGuest(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Change guest clicked", null, hotelDetailsAnalytics.buildGaDimensions(list));
    }

    public final void sendWizardTagClicked() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackWizardTagClicked(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackWizardTagClicked(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Uses the three-argument overload, with "Wizard Tag" as the label and no dimension map.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Wizard Tag Clicked", "Wizard Tag");
    }

    public final void sendChooseGuest() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackChooseGuest(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackChooseGuest(HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Choose guest from contacts", null, hotelDetailsAnalytics.buildGaDimensions(list));
    }

    public final void sendGalleryClicked(final MrcItem mrcItem) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackGalleryClicked(mrcItem, HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackGalleryClicked(MrcItem mrcItem, HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        // Null-safe on mrcItem. A null item gives the label "null: null" and null values for 148
        // and 149; category id 5 with name "Pool" gives "5: Pool".
        Integer categoryId = mrcItem == null ? null : mrcItem.getCategoryId();
        String name = mrcItem == null ? null : mrcItem.getName();
        String label = categoryId + ": " + name;
        EcommerceAnalytics gaTracker = hotelDetailsAnalytics.getGaTracker();
        String screenName = hotelDetailsAnalytics.getScreenName();
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(148, mrcItem == null ? null : mrcItem.getCategoryId());
        gaDimensionMap.putNonNullValue(149, mrcItem != null ? mrcItem.getName() : null);
        // The event category is getScreenName(), read when the task runs, instead of a fixed page
        // name.
        gaTracker.sendEvent(screenName, "Hotel Gallery Clicked", label, gaDimensionMap);
    }

    public final void sendAmenityClicked(final MrcItem mrcItem) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackAmenityClicked(mrcItem, HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackAmenityClicked(MrcItem mrcItem, HotelDetailsAnalytics hotelDetailsAnalytics) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Integer categoryId = mrcItem == null ? null : mrcItem.getCategoryId();
        String name = mrcItem == null ? null : mrcItem.getName();
        String label = categoryId + ": " + name;
        EcommerceAnalytics gaTracker = hotelDetailsAnalytics.getGaTracker();
        String screenName = hotelDetailsAnalytics.getScreenName();
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.putNonNullValue(148, mrcItem == null ? null : mrcItem.getCategoryId());
        gaDimensionMap.putNonNullValue(149, mrcItem != null ? mrcItem.getName() : null);
        // Same as trackGalleryClicked apart from the action, "More Amenities clicked".
        gaTracker.sendEvent(screenName, "More Amenities clicked", label, gaDimensionMap);
    }

    public final void sendGuestChanged(final String str) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackGuestChanged(HotelDetailsAnalytics.this, str);
            }
        });
    }

    public static final void trackGuestChanged(HotelDetailsAnalytics hotelDetailsAnalytics, String label) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        // The label comes straight from sendGuestChanged, which passes it on without a check.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Guest Changed", label, hotelDetailsAnalytics.buildGaDimensions(list));
    }

    public final void sendPopupViewed(final String str) {
        // The label is checked before the Runnable is queued.
        Intrinsics.checkNotNullParameter(str, "label");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackPopupViewed(HotelDetailsAnalytics.this, str);
            }
        });
    }

    public static final void trackPopupViewed(HotelDetailsAnalytics hotelDetailsAnalytics, String label) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(label, "$label");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // The fixed text "Detail Calendar" goes under 107. trackPopupClicked writes the same value
        // under the same key.
        buildGaDimensions.put(107, "Detail Calendar");
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Popup Viewed", label, buildGaDimensions);
    }

    public final void sendWishlistClicked(final int i, final int i2) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Only i2 reaches the task, where it is used as the status.
                HotelDetailsAnalytics.trackWishlistClicked(HotelDetailsAnalytics.this, i2);
            }
        });
    }

    public static final void trackWishlistClicked(HotelDetailsAnalytics hotelDetailsAnalytics, int status) {
        boolean saved;
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        EcommerceAnalytics gaTracker = hotelDetailsAnalytics.getGaTracker();
        // Status 2 counts as saved. Every other value, for example 0 or 1, counts as removed.
        if (status == 2) {
            saved = true;
        } else {
            saved = false;
        }
        // The label is "Saved" or "Removed". This event is sent before sendWishlistStatus, so the
        // getGaTracker() event always comes first.
        gaTracker.sendEvent("Hotel Details Page", "Save Icon Clicked", saved ? "Saved" : "Removed", buildGaDimensions);
        // Passes the same decision on: saved true tracks "add_to_wishlist", false tracks
        // "remove_from_wishlist".
        hotelDetailsAnalytics.sendWishlistStatus(saved);
    }

    public final void sendPopupClicked(final String str, final String str2, final String str3) {
        Intrinsics.checkNotNullParameter(str, "label");
        Intrinsics.checkNotNullParameter(str2, "ctaName");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Arguments are passed as ctaName, then the unchecked third string, then label.
                // Only label and ctaName were checked in sendPopupClicked.
                HotelDetailsAnalytics.trackPopupClicked(HotelDetailsAnalytics.this, str2, str3, str);
            }
        });
    }

    public static final void trackPopupClicked(HotelDetailsAnalytics hotelDetailsAnalytics, String ctaName, String str2, String label) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(ctaName, "$ctaName");
        Intrinsics.checkNotNullParameter(label, "$label");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // ctaName goes under 49, "Detail Calendar" under 107 and the third string under 152. label
        // becomes the event label.
        buildGaDimensions.put(49, ctaName);
        buildGaDimensions.put(107, "Detail Calendar");
        buildGaDimensions.put(152, str2);
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Popup Clicked", label, buildGaDimensions);
    }

    public final void sendSortSelected(final String str) {
        Intrinsics.checkNotNullParameter(str, "typeOfSort");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackSortSelected(HotelDetailsAnalytics.this, str);
            }
        });
    }

    public static final void trackSortSelected(HotelDetailsAnalytics hotelDetailsAnalytics, String typeOfSort) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(typeOfSort, "$typeOfSort");
        // The chosen sort type is the label. No dimension map is sent.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details R&R page", "Sort selected", typeOfSort);
    }

    public final void dispatchProductImpression(final String str, final Hotel hotel, final int i, final int i2, final String str2, final String str3, final double d) {
        // Only hotelIds is checked; hotel may be null and reaches measureProductImpression as is.
        Intrinsics.checkNotNullParameter(str, "hotelIds");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackProductImpression(HotelDetailsAnalytics.this, str, hotel, i, i2, str2, str3, d);
            }
        });
    }

    public final void measureProductImpression(String hotelIds, Hotel hotel, int position, int widgetId, String widgetType, String widgetTitle, double price) {
        ProductData productData = new ProductData();
        // With a null hotel, String.valueOf receives a null Integer and the id becomes the text
        // "null". Name and category stay null, and the impression is still measured.
        productData.id = String.valueOf(hotel == null ? null : Integer.valueOf(hotel.id));
        productData.name = hotel == null ? null : hotel.name;
        productData.category = hotel != null ? hotel.category : null;
        productData.position = position;
        productData.price = price;
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.put(100, position);
        // hotelIds goes under 49 here; measureProductClick puts its int argument under 3 instead.
        gaDimensionMap.put(49, hotelIds);
        gaDimensionMap.put(173, widgetId);
        gaDimensionMap.put(187, widgetType);
        gaDimensionMap.put(188, widgetTitle);
        // widgetTitle is written under both 188 and 175.
        gaDimensionMap.put(175, widgetTitle);
        // The widget dimension is derived from widgetId, for example widgetId = 3 gives "home_widget_3".
        gaDimensionMap.put(41, "home_widget_" + widgetId);
        gaDimensionMap.put(193, this.sessionId);
        // Read from AbConfigManager each time, so the non-interaction flag on the EcommerceAction
        // follows the current config.
        boolean nonInteraction = AbConfigManager.getInstance().isImpressionNonInteraction();
        EcommerceAction ecommerceAction = new EcommerceAction("Ecommerce", "Product Impression", nonInteraction);
        // Reported for screen "Hotel Details Page", together with the recent search from
        // UserPrefs.
        getGaTracker().measureImpression("Hotel Details Page", productData, gaDimensionMap, UserPrefs.getRecentSearch(), ecommerceAction);
    }

    public final void measureProductClick(int i, Hotel hotel, int position, int widgetId, String widgetType, String widgetTitle, double price) {
        ProductData productData = new ProductData();
        // Dereferences hotel without a check, so a caller must pass a non-null hotel;
        // dispatchProductClick checks this before queuing.
        productData.id = String.valueOf(hotel.id);
        productData.name = hotel.name;
        productData.category = hotel.category;
        productData.position = position;
        productData.price = price;
        GaDimensionMap gaDimensionMap = new GaDimensionMap();
        gaDimensionMap.put(100, position);
        // The int argument goes under dimension 3, where the impression puts hotelIds under 49.
        gaDimensionMap.put(3, i);
        gaDimensionMap.put(173, widgetId);
        gaDimensionMap.put(187, widgetType);
        gaDimensionMap.put(188, widgetTitle);
        gaDimensionMap.put(175, widgetTitle);
        // For example, widgetId = 2 gives "home_widget_2". widgetTitle is written under both 188 and 175.
        gaDimensionMap.put(41, "home_widget_" + widgetId);
        gaDimensionMap.put(193, this.sessionId);
        TransactionBuilder transactionBuilder = new TransactionBuilder();
        transactionBuilder.action = "click";
        // Sent as a transaction with action "click" for screen "Home Page". The EcommerceAction
        // here has no non-interaction flag.
        getGaTracker().measureTransaction("Home Page", productData, transactionBuilder, gaDimensionMap, new EcommerceAction("Ecommerce", "Product Click"));
    }

    public final void dispatchProductClick(final int i, final Hotel hotel, final int i2, final int i3, final String str, final String str2, final double d) {
        // hotel is checked before queuing, so trackProductClick and measureProductClick never
        // receive null through this path.
        Intrinsics.checkNotNullParameter(hotel, "hotel");
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackProductClick(HotelDetailsAnalytics.this, i, hotel, i2, i3, str, str2, d);
            }
        });
    }

    public static final void trackProductClick(HotelDetailsAnalytics hotelDetailsAnalytics, int i, Hotel hotel, int position, int widgetId, String widgetType, String widgetTitle, double price) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        Intrinsics.checkNotNullParameter(hotel, "$hotel");
        hotelDetailsAnalytics.measureProductClick(i, hotel, position, widgetId, widgetType, widgetTitle, price);
    }

    public final void sendCustomEventWithParams(final int i, final String str, final String str2, final int i2, final String str3) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Argument mapping: str3 is the dimension value, str the widget title, str2 the
                // widget type, i the string id and i2 the dimension key. For example,
                // sendCustomEventWithParams(7, "Deals", "carousel", 152, "x") writes "x" under
                // 152, "Deals" under 188 and "carousel" under 187, and passes 7 on.
                HotelDetailsAnalytics.trackCustomEventWithParams(HotelDetailsAnalytics.this, str3, str, str2, i, i2);
            }
        });
    }

    public static final void trackCustomEventWithParams(HotelDetailsAnalytics hotelDetailsAnalytics, String dimensionValue, String widgetTitle, String widgetType, int stringId, int dimensionKey) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // A null value skips the caller-chosen dimensionKey entirely. The 188 and 187
        // dimensions are still applied.
        if (dimensionValue != null) {
            buildGaDimensions.putNonNullValue(dimensionKey, dimensionValue);
        }
        buildGaDimensions.putNonNullValue(188, widgetTitle);
        buildGaDimensions.putNonNullValue(187, widgetType);
        // Like trackEvent, the map goes to widgetClickEventWithDimension with stringId rather than
        // to getGaTracker().
        hotelDetailsAnalytics.widgetClickEventWithDimension(stringId, buildGaDimensions);
    }

    public final void sendPageClosed() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackPageClosed(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackPageClosed(HotelDetailsAnalytics hotelDetailsAnalytics) {
        List<HotelWidgetAnalyticsInfo> list;
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> pricingInfoList = null;
        // The first lookup uses the page's widget types and feeds the dimensions.
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view == null) {
            list = null;
        } else {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        // The second lookup asks only for "hotel_pricing" info and feeds the event label.
        WidgetAnalyticsSource pricingSource = hotelDetailsAnalytics.getView();
        if (pricingSource != null) {
            pricingInfoList = pricingSource.getWidgetAnalyticsInfo(StringResources.asList("hotel_pricing"));
        }
        // The label is the payment type of the first pricing entry, with that entry cast to
        // HotelPricingAnalyticsInfo. It is null when there is no view, no list, or no valid index
        // 0, for example an empty list.
        String paymentType = (pricingInfoList == null || !AppUtils2.isValidIndex(pricingInfoList, 0)) ? null : ((HotelPricingAnalyticsInfo) pricingInfoList.get(0)).getPaymentType();
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Page Closed", paymentType, hotelDetailsAnalytics.buildGaDimensions(list));
    }

    public final void sendPageOpen() {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackPageOpen(HotelDetailsAnalytics.this);
            }
        });
    }

    public static final void trackPageOpen(HotelDetailsAnalytics hotelDetailsAnalytics) {
        List<HotelWidgetAnalyticsInfo> list;
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> pricingInfoList = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view == null) {
            list = null;
        } else {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        WidgetAnalyticsSource pricingSource = hotelDetailsAnalytics.getView();
        if (pricingSource != null) {
            pricingInfoList = pricingSource.getWidgetAnalyticsInfo(StringResources.asList("hotel_pricing"));
        }
        String paymentType = (pricingInfoList == null || !AppUtils2.isValidIndex(pricingInfoList, 0)) ? null : ((HotelPricingAnalyticsInfo) pricingInfoList.get(0)).getPaymentType();
        // Same as trackPageClosed, except the map also gets the current user segment under 169,
        // read again here. The chain works because putNonNullValue returns the map.
        hotelDetailsAnalytics.getGaTracker().sendEvent("Hotel Details Page", "Page Open", paymentType, hotelDetailsAnalytics.buildGaDimensions(list).putNonNullValue(169, AbConfigManager.getInstance().getUserSegment()));
    }

    public final void sendImageScrolled(final int i) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                HotelDetailsAnalytics.trackImageScrolled(i);
            }
        });
    }

    public static final void trackImageScrolled(int position) {
        // Static and instance-free. It starts from a new TrackedJsonObject rather than
        // buildTrackedJson(), so position is the only field this code sets.
        TrackedJsonObject trackingFields = new TrackedJsonObject();
        // Sent as given, not shifted to one-based like trackHotelDetailsPage's index.
        trackingFields.put("position", position);
        Analytics.getInstance().track("image_scrolled", trackingFields);
    }

    public final void sendCustomEvent(final int i, final String str, final String str2, final int i2, final String str3) {
        this.taskManager.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Uses the same argument mapping as sendCustomEventWithParams: str3 value, str
                // title, str2 type, i string id, i2 dimension key.
                HotelDetailsAnalytics.trackCustomEvent(HotelDetailsAnalytics.this, str3, str, str2, i, i2);
            }
        });
    }

    public static final void trackCustomEvent(HotelDetailsAnalytics hotelDetailsAnalytics, String dimensionValue, String widgetTitle, String widgetType, int stringId, int dimensionKey) {
        Intrinsics.checkNotNullParameter(hotelDetailsAnalytics, "this$0");
        List<HotelWidgetAnalyticsInfo> list = null;
        WidgetAnalyticsSource view = hotelDetailsAnalytics.getView();
        if (view != null) {
            list = view.getWidgetAnalyticsInfo(hotelDetailsAnalytics.getWidgetTypes());
        }
        GaDimensionMap buildGaDimensions = hotelDetailsAnalytics.buildGaDimensions(list);
        // A null value leaves dimension dimensionKey unset. The rest of the event is still sent.
        if (dimensionValue != null) {
            buildGaDimensions.putNonNullValue(dimensionKey, dimensionValue);
        }
        buildGaDimensions.putNonNullValue(188, widgetTitle);
        buildGaDimensions.putNonNullValue(187, widgetType);
        hotelDetailsAnalytics.widgetClickEventWithDimension(stringId, buildGaDimensions);
    }

    // Rethrows a checked exception (such as a JSONException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so no ClassCastException occurs
        // and the original throwable leaves unchanged. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
