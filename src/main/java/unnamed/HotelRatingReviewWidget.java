/*
 * Rating and review widget that owns a config, an analytics sender and a listener that turns
 * widget events into analytics calls. The first time the widget becomes visible it flags itself
 * visible and asks the listener to schedule a ratings event. The listener then runs that event on
 * the main thread, sending the config's id, title and type together with a JSON array of rating
 * percentages from buildRatingsBreakupText. copy gives each config copy a wrapper around the same
 * listener, so events raised through copies reach this widget's analytics. Provider changes are
 * forwarded to analytics before being stored.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.HotelRatingReviewV2Config;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupData;
import com.lormevan.consumer.hotel_v2.model.RatingBreakupV2Data;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

public final class HotelRatingReviewWidget extends BaseEventWidget implements HotelWizardReceiver, CopyWidgetProvider<HotelRatingReviewV2Config>, LifecycleAwareWidget, ConfigHost {
    public HotelRatingReviewV2Config config;
    public HotelWizardContract provider;
    public HotelDetailsAnalytics analytics;
    public boolean isScheduled;
    public boolean isVisible;

    /**
     * Returns the live field, which may be null; the listener reads it on every event, so
     * replacing the config changes what later events report.
     */
    public final HotelRatingReviewV2Config getConfig() {
        return this.config;
    }

    @Override
    public int getInitialValue() {
        return 38;
    }

    /**
     * These pause, hidden, destroy and mapper callbacks do nothing; of the callbacks in this
     * class, only provider and visibility changes alter state.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onVisibilityHidden(boolean isFirstTime, WidgetConfigCallback callback) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setIntMapper(IntMapper mapper) {
    }

    @Override
    public void onProviderChanged(HotelWizardContract provider) {
        // Analytics hears about the new provider before the field is replaced, and is skipped if
        // it has been cleared.
        Intrinsics.checkNotNullParameter(provider, "provider");
        if (this.analytics != null) {
            this.analytics.onEnvironmentInfoChanged(provider);
        }
        this.provider = provider;
    }

    @Override
    public void onVisibilityChanged(boolean isFirstTime, WidgetConfigCallback callback) {
        // Only the first visibility counts, and isVisible must be set before onWriteReview is
        // called, because that method returns early while it is false.
        if (!isFirstTime) return;
        this.isVisible = true;
        this.pluginListener.onWriteReview();
    }

    @Override
    public HotelRatingReviewV2Config copy(HotelRatingReviewV2Config config) {
        // The deep copy gets its own plugin wrapping this widget's listener, so events from the
        // copy share the same analytics and the same isScheduled guard.
        var copyConfig = ConfigCopier.deepCopy(config, HotelRatingReviewV2Config.class);
        copyConfig.setPlugin(new WeakRatingReviewEvents(this.pluginListener));
        Intrinsics.checkNotNullExpressionValue(copyConfig, "copyConfig");
        return copyConfig;
    }

    public final RatingReviewWidgetEvents pluginListener;

    public HotelRatingReviewWidget(HotelRatingReviewV2Config config) {
        super();
        this.config = config;
        // The anonymous listener reads the outer widget's fields at call time rather than
        // capturing them, so later changes to config or analytics are seen.
        this.pluginListener = new RatingReviewWidgetEvents() {
            public static final void trackRatingsEvent(HotelRatingReviewWidget widget) {
                Intrinsics.checkNotNullParameter(widget, "this$0");
                var hotelAnalytics = HotelRatingReviewWidget.access$getAnalytics$p(widget);
                if (hotelAnalytics == null) {
                    return;
                }
                // Both the config and its id must be non-null; otherwise checkNotNull throws
                // NullPointerException and no event is sent, while the title and type may be null.
                Integer widgetId = widget.getConfig() == null
                    ? null
                    : widget.getConfig().getId();
                Intrinsics.checkNotNull(widgetId);
                int widgetIdValue = widgetId.intValue();
                String widgetTitle = widget.getConfig() == null
                    ? null
                    : widget.getConfig().getTitle();
                HotelRatingReviewV2Config typeConfig = widget.getConfig();
                String widgetKey = typeConfig == null
                    ? null
                    : typeConfig.getType();
                // The last argument is the breakup JSON, for example "[60,30,10]" for three
                // ratings.
                hotelAnalytics.sendCustomEvent(
                    widgetIdValue,
                    widgetTitle,
                    widgetKey,
                    49,
                    HotelRatingReviewWidget.access$getRatingsSummary(widget));
            }

            @Override
            public void onWriteReview() {
                var widget = HotelRatingReviewWidget.this;
                // Both guards must pass: the widget must be visible and not yet scheduled.
                // isScheduled is set before posting and nothing in this class clears it, so this
                // path sends at most one ratings event per widget.
                if (widget.isScheduled) return;
                if (!widget.isVisible) return;
                widget.isScheduled = true;
                BackgroundExecutor.getExecutor().runOnMainThread(() -> {
                    trackRatingsEvent(widget);
                });
            }

            @Override
            public void onLinkClicked(String tag) {
                var widget = HotelRatingReviewWidget.this;
                var hotelAnalytics = widget.analytics;
                if (hotelAnalytics == null) {
                    return;
                }
                // This uses the same id, title and type lookup as trackRatingsEvent, with the same
                // NullPointerException on a missing id, but sends event code 190 with the clicked
                // tag.
                String widgetKey = null;
                Integer widgetId = widget.getConfig() == null
                    ? null
                    : widget.getConfig().getId();
                Intrinsics.checkNotNull(widgetId);
                int widgetIdValue = widgetId.intValue();
                String widgetTitle = widget.getConfig() == null
                    ? null
                    : widget.getConfig().getTitle();
                var typeConfig = widget.getConfig();
                if (typeConfig != null) widgetKey = typeConfig.getType();
                hotelAnalytics.sendCustomEventWithParams(widgetIdValue, widgetTitle, widgetKey, 190, tag);
            }

            @Override
            public void onSeeAllClicked() {
                var widget = HotelRatingReviewWidget.this;
                if (widget.analytics == null) return;
                widget.analytics.sendReviewImageShown();
            }

            @Override
            public void onImageClicked(ReviewImageItem imageItem) {
                Intrinsics.checkNotNullParameter(imageItem, "imageItem");
                var widget = HotelRatingReviewWidget.this;
                if (widget.analytics == null) return;
                // The page label is a fixed string, so every image click is reported against the
                // hotel details page.
                widget.analytics.sendReviewImageClicked("Hotel Details Page", imageItem);
            }
        };
        // Analytics is created here, so the null checks above only matter if the public field is
        // later set to null.
        this.analytics = new HotelDetailsAnalytics(null, 1, null);
    }

    public final String buildRatingsBreakupText() {
        // The older ratings data is read first, and the V2 data is used only as a fallback.
        var ratingsBreakupText = new com.google.gson.JsonArray();
        Unit unit = null;
        var hotelRatingReviewV2Config = this.config;
        if (hotelRatingReviewV2Config != null) {
            var dataConfig
                = hotelRatingReviewV2Config.getData();
            if (dataConfig != null) {
                var ratingsData
                    = dataConfig.getRatingsData();
                if (ratingsData != null) {
                    var ratingBreakup
                        = ratingsData.getRatingBreakup();
                    if (ratingBreakup != null) {
                        // For example, entries with percentages 60, a null entry and 15 produce
                        // [60,null,15]; a null entry and a null percentage both become JSON null.
                        for (RatingBreakupData item : ratingBreakup) {
                            var percentage
                                = item == null
                                    ? null
                                    : item.getPercentage();
                            ratingsBreakupText.add(percentage);
                        }
                        // unit marks that the first source was found; even an empty breakup list
                        // sets it, giving "[]" without ever consulting the V2 data.
                        unit = Unit.INSTANCE;
                    }
                }
            }
        }

        // The V2 breakup is consulted only when some link of config, data, ratings data or breakup
        // was null in the first chain.
        if (unit == null) {
            var currentConfig = getConfig();
            if (currentConfig != null) {
                var dataConfig = currentConfig.getData();
                if (dataConfig != null) {
                    var ratingsV2Data = dataConfig.getRatingsV2Data();
                    if (ratingsV2Data != null) {
                        var ratingBreakup = ratingsV2Data.getRatingBreakup();
                        if (ratingBreakup != null) {
                            for (RatingBreakupV2Data ratingBreakupV2Data : ratingBreakup) {
                                Integer percentage = ratingBreakupV2Data == null
                                    ? null
                                    : ratingBreakupV2Data.getPercentage();
                                ratingsBreakupText.add(percentage);
                            }
                        }
                    }
                }
            }
        }

        // When neither source exists, the result is "[]".
        return ratingsBreakupText.toString();
    }

    /**
     * These static accessors let the listener, which is handed the widget, read its analytics and
     * build the summary.
     */
    public static final HotelDetailsAnalytics access$getAnalytics$p(HotelRatingReviewWidget displayRatingReviewWidget) {
        return displayRatingReviewWidget.analytics;
    }

    public static final String access$getRatingsSummary(HotelRatingReviewWidget displayRatingReviewWidget) {
        return displayRatingReviewWidget.buildRatingsBreakupText();
    }

    public static final boolean access$isScheduled$p(HotelRatingReviewWidget displayRatingReviewWidget) {
        return displayRatingReviewWidget.isScheduled;
    }

    public static final boolean access$isVisible$p(HotelRatingReviewWidget displayRatingReviewWidget) {
        return displayRatingReviewWidget.isVisible;
    }

    public static final void access$setScheduled$p(HotelRatingReviewWidget displayRatingReviewWidget, boolean value) {
        displayRatingReviewWidget.isScheduled = value;
    }
}
