/*
 * Creates a widget for each config from its integer type. It also supplies widgets with a source
 * name and an item event tracker, both read from the ScreenEvents it holds. createWidget maps
 * known type ids to concrete widgets and falls back to a FallbackViewModel for any other id, so it
 * never returns null. getSourceName and getTracker test screenEvents against RangeListener and
 * ItemEventListenerProvider, returning "default" or null when it is neither.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public final class WidgetViewFactory implements PresenterHelper {

    public final ScreenEvents screenEvents;

    public WidgetViewFactory(ScreenEvents screenEvents) {
        this.screenEvents = screenEvents;
    }

    /**
     * Kotlin default-argument constructor: when bit 1 of mask is set, screenEvents is replaced by
     * null, leaving the factory with no source and no tracker.
     */
    public WidgetViewFactory(ScreenEvents screenEvents, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : screenEvents);
    }

    @Override
    public ScreenEvents getConfig() {
        return this.screenEvents;
    }

    @Override
    public BaseWidget<?, ?> createWidget(Context context, final OyoWidgetConfig oyoWidgetConfig, final String helper) {
        BaseWidget<?, ?> widget = null;
        // Only the listed ids build specific widgets. helper reaches only the 116 widget, and the
        // config itself is used here only for its type.
        switch (oyoWidgetConfig.getTypeInt()) {
            case 116:
                widget = new ItemDataHolder(context, helper);
                break;
            case 242:
                // The card reports its taps to the page's item event listener; the trailing 4 is
                // the default-argument mask for that constructor.
                widget = new SearchResultsHotelItemWidget(context, getTracker(), null, 4, null);
                break;
            case 263:
                widget = new GenericRewardWidgetFactory(context);
                break;
            case 276:
                widget = new MarqueeColorWidgetFactory(context);
                break;
            case 304:
                widget = new TitleSubtitleListPresenter(context);
                break;
            case 305:
                widget = new UpgradeWizardWidgetFactory(context);
                break;
            case 306:
                widget = new TitleSubtitleCtaWidgetFactory(context);
                break;
            case 307:
                widget = new MemberDetailWidgetFactory(context);
                break;
            case 308:
                widget = new HeaderLeftRightCtaWidgetFactory(context);
                break;
            case 309:
                widget = new ExpandableContentViewFactory(context);
                break;
            case 310:
                widget = new OffersListWidgetFactory(context);
                break;
            case 311:
                widget = new TitleSubtitleMapWidgetFactory(context);
                break;
            case 312:
                widget = new TabWidgetFactory(context);
                break;
            case 313:
                widget = new WizardFreeStayWidgetPlugin(context);
                break;
            case 314:
                widget = new ColumnWidgetFactory(context);
                break;
            case 315:
                widget = new WizardReferralWidgetFactory(context);
                break;
        }

        // Unknown ids leave widget null and get a FallbackViewModel instead; type 999, for
        // example, renders the fallback.
        if (widget != null) {
            return widget;
        } else {
            return new FallbackViewModel(context);
        }
    }

    @Override
    public String getSourceName() {
        ScreenEvents screenEvents = this.screenEvents;
        // The source falls back to "default" when screenEvents is null or is not a RangeListener,
        // since instanceof is false for null.
        if (screenEvents instanceof RangeListener) {
            return ((RangeListener) screenEvents).getSource();
        }
        return "default";
    }

    @Override
    public ValueCallback2 getTracker() {
        // Returns null unless screenEvents hands widgets an item event listener, so callers must
        // handle a missing tracker.
        ScreenEvents screenEvents = this.screenEvents;
        if (screenEvents instanceof ItemEventListenerProvider) {
            return ((ItemEventListenerProvider) screenEvents).getRenderState();
        }
        return null;
    }
}
