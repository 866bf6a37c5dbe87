/*
 * Hotel information widget for the hotel detail screen. It keeps its config, an events manager
 * that is set later, and analytics state. The constructor builds an analytics summary from the
 * config on a background executor. It also creates one listener, which copyConfig attaches to each
 * config copy. UI callbacks reach that listener, which reports to the tracker and posts integer
 * codes to the events manager when one is set. The view impression is sent once, after
 * onVisibilityChanged(true) marks the widget visible.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.net.Uri;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.HotelDetail;
import com.lormevan.consumer.hotel_v2.model.HotelInformationData;
import com.lormevan.consumer.hotel_v2.model.HotelInformationWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.RatingDetail;
import com.lormevan.consumer.hotel_v2.model.Urgency;
import com.lormevan.consumer.hotel_v2.model.WizardDetail;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelInformationAnalyticsInfo;

import java.util.List;

public final class HotelInformationWidget extends BaseEventWidget
        implements HotelWizardReceiver, ConfigurableWidget<HotelInformationWidgetConfig>, AnalyticsProvider, AnalyticsTrackable, LifecycleAwareWidget, ConfigHost {

    public HotelInformationWidgetConfig config;
    public EventBus3 eventsManager;
    /**
     * Guards onWidgetViewed so the view event goes out once per widget; only setImpressionTracked
     * can clear it.
     */
    public boolean impressionTracked;
    /**
     * Written by buildAnalyticsInfo on the background executor, so getAnalyticsInfo returns null
     * until that task has run.
     */
    public HotelInformationAnalyticsInfo analyticsInfo;
    public final HotelDetailsAnalytics tracker;
    public final InformationWidgetEvents listener;
    /**
     * Set to true by onVisibilityChanged and never set back to false there.
     */
    public boolean visible;

    public HotelInformationWidget(HotelInformationWidgetConfig config) {
        this.config = config;
        // A single tracker instance serves all listener callbacks and registerProvider.
        this.tracker = new HotelDetailsAnalytics(null, 1, null);
        // The summary reads config when the task runs, not when the constructor runs.
        BackgroundExecutor.getInstance().execute(() -> {
            buildAnalyticsInfo(this);
        });
        // This listener is what the config copies hold as their plugin (see copyConfig), so all UI
        // events from the bound view come back through it.
        this.listener = new InformationWidgetEvents() {
            // Runs on the background task. It fills the shared ref only when the new rating-review
            // flag is on; otherwise the ref stays null and notifyAnchorResult posts nothing.
            public static final void resolveAnchorId(Ref.ObjectRef scrollToAnchorId, HotelInformationWidget this$0, CTA secondaryCta) {
                Intrinsics.checkNotNullParameter(scrollToAnchorId, "$scrollToAnchorId");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (AbConfigManager.getInstance().isNewHotelRatingReviewEnabled()) {
                    scrollToAnchorId.element = HotelInformationWidget.getAnchorId(this$0, secondaryCta);
                }
            }

            // Runs after the background step. It posts code 11 with the anchor id only when an
            // anchor was found and an events manager has been set.
            public static final void notifyAnchorResult(Ref.ObjectRef scrollToAnchorId, HotelInformationWidget this$0) {
                Intrinsics.checkNotNullParameter(scrollToAnchorId, "$scrollToAnchorId");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Integer anchor = (Integer)scrollToAnchorId.element;
                if (anchor != null) {
                    int anchorId = anchor.intValue();
                    ValueCallback2 eventBus = HotelInformationWidget.getEventsManager(this$0);
                    if (eventBus != null) {
                        eventBus.accept(11, anchorId);
                    }
                }

            }

            @Override
            public void onCtaClick(CTA data) {
                // Under the rating-review flag, two events (178 then 221) go to the events
                // manager. The rating-card-expanded event is sent whatever the flag says.
                if (AbConfigManager.getInstance().isNewHotelRatingReviewEnabled()) {
                    ValueCallback2 eventBus = HotelInformationWidget.this.eventsManager;
                    if (eventBus != null) {
                        eventBus.accept(6, 178);
                    }
                    eventBus = HotelInformationWidget.this.eventsManager;
                    if (eventBus != null) {
                        eventBus.accept(6, 221);
                    }
                }

                HotelInformationWidget.getTracker(HotelInformationWidget.this).sendRatingCardExpanded();
            }

            @Override
            public void onSecondaryCtaClick(CTA data) {
                // The ref carries the parsed anchor from the background lambda to the post-execute
                // lambda, which must run after it.
                Ref.ObjectRef scrollToAnchorId = new Ref.ObjectRef();
                BackgroundExecutor.getInstance().newTask().doInBackground((Runnable) (() -> {
                    resolveAnchorId(scrollToAnchorId, HotelInformationWidget.this, data);
                })).onPostExecute(() -> notifyAnchorResult(scrollToAnchorId, HotelInformationWidget.this)).execute();
            }

            @Override
            public void onWidgetClick() {
                HotelInformationWidget.getTracker(HotelInformationWidget.this).sendWizardTagClicked();
                ValueCallback2 eventBus = HotelInformationWidget.this.eventsManager;
                if (eventBus != null) {
                    eventBus.accept(6, 172);
                }
            }

            @Override
            public void onUrgencyShown(Urgency data) {
                HotelInformationWidget.getTracker(HotelInformationWidget.this).sendUrgencyClicked(data);
            }

            @Override
            public void onWidgetViewed() {
                // onVisibilityChanged sets visible before calling this, so the first visible call
                // sends the event and later calls do nothing.
                if (!HotelInformationWidget.this.impressionTracked && HotelInformationWidget.this.visible) {
                    HotelInformationWidget.this.impressionTracked = true;
                    HotelDetailsAnalytics tracker = HotelInformationWidget.getTracker(HotelInformationWidget.this);
                    OyoWidgetConfig widgetConfig = HotelInformationWidget.this.getConfig();
                    Integer id = null;
                    int widgetId;
                    if (widgetConfig != null) {
                        id = widgetConfig.getId();
                    }

                    // Throws if the config or its id is null, so the config must carry an id
                    // before the widget becomes visible.
                    Intrinsics.checkNotNull(id);
                    widgetId = id.intValue();
                    HotelInformationWidgetConfig config = HotelInformationWidget.this.getConfig();
                    String type = null;
                    if (config != null) {
                        type = config.getType();
                    }
                    tracker.trackWidgetView(widgetId, "Hotel Information", type);
                }

            }

            @Override
            public void onTextClick(String message) {
                HotelDetailsAnalytics tracker = HotelInformationWidget.getTracker(HotelInformationWidget.this);
                OyoWidgetConfig widgetConfig = HotelInformationWidget.this.getConfig();
                Integer id = null;
                if (widgetConfig != null) {
                    id = widgetConfig.getId();
                }

                Intrinsics.checkNotNull(id);
                int widgetId = id.intValue();
                HotelInformationWidgetConfig config = HotelInformationWidget.this.getConfig();
                String type = null;
                if (config != null) {
                    type = config.getType();
                }

                // Unlike onWidgetViewed, this is not guarded, so every text click is sent. It has
                // the same non-null id requirement.
                tracker.sendCustomEventWithParams(widgetId, "Hotel Information", type, 190, message);
            }
        };
    }

    /**
     * Static accessors used by the listener to reach the widget's fields.
     */
    public static final HotelDetailsAnalytics getTracker(HotelInformationWidget $this) {
        return $this.tracker;
    }

    public static final Integer getAnchorId(HotelInformationWidget $this, CTA secondaryButton) {
        return $this.parseAnchorId(secondaryButton);
    }

    public static final EventBus3 getEventsManager(HotelInformationWidget $this) {
        return $this.eventsManager;
    }

    public static final boolean isImpressionTracked(HotelInformationWidget $this) {
        return $this.impressionTracked;
    }

    public static final boolean isVisible(HotelInformationWidget $this) {
        return $this.visible;
    }

    public static final void setImpressionTracked(HotelInformationWidget $this, boolean impressionTracked) {
        $this.impressionTracked = impressionTracked;
    }

    /**
     * Builds the analytics summary from config data. It collects the hotel name, the right button
     * title, the first urgency title, the tags, the wizard text and the rating. Tags are each
     * followed by a comma, so ["a","b"] becomes "a,b,". With no data, every field is null except
     * tags, which is "".
     */
    public static final void buildAnalyticsInfo(HotelInformationWidget this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        HotelInformationWidgetConfig widgetConfig = this$0.config;
        HotelInformationData data;
        if (widgetConfig == null) {
            data = null;
        } else {
            data = widgetConfig.getData();
        }

        StringBuilder sb = new StringBuilder();
        if (data != null && data.getTags() != null) {
            for (String tag : data.getTags()) {
                sb.append(tag).append(",");
            }
        }

        HotelDetail hotelDetail;
        if (data != null) {
            hotelDetail = data.getHotelDetail();
            if (hotelDetail != null) {
                RatingDetail ratingDetail = hotelDetail.getRatingDetail();
                if (ratingDetail != null) {
                    ratingDetail.getRating();
                }
            }
        }

        String name;
        if (data != null && (hotelDetail = data.getHotelDetail()) != null) {
            name = hotelDetail.getName();
        } else {
            name = null;
        }

        HotelInformationWidgetConfig currentConfig = this$0.config;
        HotelInformationData currentData;
        HotelDetail currentDetail;
        CTA rightButton;
        String buttonTitle;
        // The button title is read from the live config field, not from the data captured above.
        if (currentConfig != null && (currentData = currentConfig.getData()) != null && (currentDetail = currentData.getHotelDetail()) != null && (rightButton = currentDetail.getRightButton()) != null) {
            buttonTitle = rightButton.getTitle();
        } else {
            buttonTitle = null;
        }

        List<Urgency> urgencies;
        Urgency firstUrgency;
        String urgencyTitle;
        // Only the urgency at index 0 is used; any later urgencies are ignored.
        if (data != null && (urgencies = data.getUrgency()) != null && (firstUrgency = CollectionUtils3.getOrNull(urgencies, 0)) != null) {
            urgencyTitle = firstUrgency.getTitle();
        } else {
            urgencyTitle = null;
        }

        String tags = sb.toString();
        WizardDetail wizardDetail;
        String wizardText;
        if (data != null && (hotelDetail = data.getHotelDetail()) != null && (wizardDetail = hotelDetail.getWizardDetail()) != null) {
            wizardText = wizardDetail.getText();
        } else {
            wizardText = null;
        }

        Float rating = null;
        if (data != null && (hotelDetail = data.getHotelDetail()) != null) {
            RatingDetail ratingDetail = hotelDetail.getRatingDetail();
            if (ratingDetail != null) {
                rating = ratingDetail.getRating();
            }
        }

        this$0.analyticsInfo = new HotelInformationAnalyticsInfo(name, buttonTitle, urgencyTitle, tags, wizardText, rating);
    }

    @Override
    public void registerProvider(HotelWizardContract provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.tracker.onEnvironmentInfoChanged(provider);
    }

    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback visibilityState) {
        if (visible) {
            this.visible = true;
            this.listener.onWidgetViewed();
        }

    }

    /**
     * Reads the anchor_id query parameter from the CTA's action URL. For example, a query of
     * anchor_id=12 gives 12. A missing CTA, data, URL or parameter gives null. A value that isn't
     * a decimal integer makes Integer.parseInt throw.
     */
    public final Integer parseAnchorId(CTA secondaryButton) {
        CTAData data = secondaryButton != null ? secondaryButton.getCtaData() : null;
        Integer anchor;
        if (data != null) {
            String actionUrl = data.getActionUrl();
            if (actionUrl != null) {
                Uri uri = Uri.parse(actionUrl);
                String anchorId = BooleanUtils.nullIfEmpty(uri.getQueryParameter("anchor_id"));
                if (anchorId != null) {
                    anchor = Integer.parseInt(anchorId);
                    return anchor;
                }
            }
        }

        anchor = null;
        return anchor;
    }

    @Override
    public HotelInformationWidgetConfig copyConfig(HotelInformationWidgetConfig config) {
        // The copy, not the caller's object, gets the listener set as its plugin, wrapped in
        // WeakInformationWidgetEvents.
        config = ConfigCopier.copy(config, HotelInformationWidgetConfig.class);
        config.setPlugin(new WeakInformationWidgetEvents(this.listener));
        Intrinsics.checkNotNullExpressionValue(config, "copyConfig");
        return config;
    }

    @Override
    public int getInitialValue() {
        return 46;
    }

    @Override
    public void onAction(IntMapper actions) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    public final HotelInformationWidgetConfig getConfig() {
        return this.config;
    }

    @Override
    public void setEventsManager(EventBus3 eventsManager) {
        // Until this is called, every listener path that posts to the events manager skips
        // posting.
        Intrinsics.checkNotNullParameter(eventsManager, "eventsManager");
        this.eventsManager = eventsManager;
    }

    @Override
    public void onVisibilityChangedDetail(boolean visible, WidgetConfigCallback visibilityState) {
    }

    @Override
    public HotelWidgetAnalyticsInfo getAnalyticsInfo() {
        return this.analyticsInfo;
    }

}
