/*
 * Builds widget plugins from widget configs and wires shared services into them. createPlugin
 * hands off to createPluginFor, which picks a plugin class by the config's integer type and casts
 * the config to the config subclass that plugin needs. The new plugin is stored on the config, and
 * the value returned is whatever the config then reports as its plugin. attachPlugin applies five
 * inherited helpers to a plugin in a fixed order: config-update listener, app info, logger, screen
 * name, then navigation.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.MarqueeColorWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.widgets.coloumwidget.ColumnWidgetConfig;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableWidgetConfig;
import com.lormevan.consumer.widgets.memberdetails.MemberDetailWidgetConfig;
import com.lormevan.consumer.widgets.model.WizardFreeStayWidgetConfig;
import com.lormevan.consumer.widgets.offerlist.OffersListWidgetConfig;
import com.lormevan.consumer.widgets.titlesubtitlecta.TitleSubtitleCtaWidgetConfig;
import com.lormevan.consumer.widgets.titlesubtitlelistwidget.TitleSubtitleListConfig;
import com.lormevan.consumer.widgets.titlesubtitlemapwidget.TitleSubtitleMapWidgetConfig;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetConfig;
import com.lormevan.consumer.widgets.wizardPlans.TabWidgetConfig;
import com.lormevan.consumer.widgets.wizardplusheader.HeaderLeftRightCTAWidgetConfig;
import com.lormevan.consumer.widgets.wizardreferralwidget.WizardReferralConfig;

public final class DataSource2 extends WidgetManager {
    @Override
    public BaseEventWidget createPlugin(OyoWidgetConfig widgetConfig) {
        Checks.requireParameter(widgetConfig, "widgetConfig");
        return createPluginFor(widgetConfig);
    }

    @Override
    public void attachPlugin(BaseEventWidget plugin) {
        Checks.requireParameter(plugin, "plugin");
        applyConfigUpdateListener(plugin);
        applyAppInfo(plugin);
        applyLogger(plugin);
        applyScreenName(plugin);
        applyNavigation(plugin);
    }

    /**
     * Sixteen type numbers are handled: 116, 242, 263, 276 and each of 304 through 315, each
     * mapping to one plugin class.
     */
    public final BaseEventWidget createPluginFor(OyoWidgetConfig config) {
        BaseEventWidget defaultBehavior = null;
        // Each case assumes the config really is the subclass matching its type number; a mismatch
        // fails at the cast with ClassCastException.
        switch (config.getTypeInt()) {
            case 116:
                // This is the only plugin that takes a second argument, the shared background
                // executor.
                defaultBehavior = new RecommendedHotelWidgetPresenter((RecommendedHotelWidgetConfig) config, BackgroundExecutor.getInstance());
                break;
            case 242:
                defaultBehavior = new SearchHotelWidget((SearchResultsHotelConfig) config);
                break;
            case 263:
                defaultBehavior = new GenericRewardWidgetPlugin((GenericRewardWidgetConfig) config);
                break;
            case 276:
                defaultBehavior = new MarqueeColorWidget((MarqueeColorWidgetConfig) config);
                break;
            case 304:
                defaultBehavior = new TitleSubtitleListWidget((TitleSubtitleListConfig) config);
                break;
            case 305:
                defaultBehavior = new UpgradeWizardWidget((UpgradeWizardWidgetConfig) config);
                break;
            case 306:
                defaultBehavior = new TitleSubtitleCtaPlugin((TitleSubtitleCtaWidgetConfig) config);
                break;
            case 307:
                defaultBehavior = new MemberDetailWidgetPlugin((MemberDetailWidgetConfig) config);
                break;
            case 308:
                defaultBehavior = new HeaderLeftRightCtaPlugin((HeaderLeftRightCTAWidgetConfig) config);
                break;
            case 309:
                defaultBehavior = new ExpandableWidgetPresenter((ExpandableWidgetConfig) config);
                break;
            case 310:
                defaultBehavior = new OffersWidgetController((OffersListWidgetConfig) config);
                break;
            case 311:
                defaultBehavior = new TitleSubtitleMapWidgetPresenter((TitleSubtitleMapWidgetConfig) config);
                break;
            case 312:
                defaultBehavior = new TabWidgetPlugin((TabWidgetConfig) config);
                break;
            case 313:
                defaultBehavior = new WizardFreeStayWidgetPresenter((WizardFreeStayWidgetConfig) config);
                break;
            case 314:
                defaultBehavior = new ColumnWidgetPlugin((ColumnWidgetConfig) config);
                break;
            case 315:
                defaultBehavior = new WizardReferralPresenter2((WizardReferralConfig) config);
                break;
        }
        // An unknown type leaves defaultBehavior null, and null is passed to setPlugin. The return
        // value is read back from the config through getWidgetPlugin rather than taken from the
        // local variable.
        config.setPlugin(defaultBehavior);
        return config.getWidgetPlugin();
    }
}
