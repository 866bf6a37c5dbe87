/*
 * Filters widget configs down to known, valid types and attaches a presenter plugin to each config
 * it keeps. attachPlugins handles three grid and image types and returns the kept configs in input
 * order. attachFooterPlugin does the same for one footer config and returns it or null. Plugins
 * are set on the given config objects themselves, so the input instances are changed and returned,
 * not copied.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterMultiLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FooterSingleLineWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.FullImageHeightRatioWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinPrizesWidgetConfig;
import com.lormevan.consumer.shakeandwin.widgets.model.ShakeWinRewardWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class WidgetPluginFactory {
    /**
     * This one validator is reused for every rewards grid, while the other validators are created
     * fresh for each widget.
     */
    public final ShakeWinRewardValidator pluginAssigner = new ShakeWinRewardValidator();

    public List<OyoWidgetConfig> attachPlugins(List<OyoWidgetConfig> allWidgets, ShakeWinCallbacks callback, String previousWidgetType) {
        List<OyoWidgetConfig> oyoWidgetConfigList = new ArrayList<>();
        // Empty input yields a new empty list. Below, null entries, unknown types and configs that
        // fail validation are dropped.
        if (AppUtils2.isEmpty(allWidgets)) {
            return oyoWidgetConfigList;
        }
        for (OyoWidgetConfig widgetConfig : allWidgets) {
            if (widgetConfig != null) {
                boolean isValid = false;
                // A switch on a String throws NullPointerException when getType() returns null.
                switch (widgetConfig.getType()) {
                    case "prize_collection_grid":
                        isValid = new PrizeCollectionValidator().isValid(widgetConfig);
                        if (isValid) {
                            widgetConfig.setPlugin(new PrizesWidgetPresenter((ShakeWinPrizesWidgetConfig) widgetConfig, callback));
                        }
                        break;
                    case "fill_width_image":
                        isValid = new FullImageValidator().isValid(widgetConfig);
                        if (isValid) {
                            widgetConfig.setPlugin(new FullImageWidgetPresenter((FullImageHeightRatioWidgetConfig) widgetConfig, callback));
                        }
                        break;
                    case "rewards_collection_grid":
                        isValid = this.pluginAssigner.matches(widgetConfig);
                        if (isValid) {
                            // Only the rewards presenter receives previousWidgetType.
                            widgetConfig.setPlugin(new RewardsCollectionPresenter((ShakeWinRewardWidgetConfig) widgetConfig, callback, previousWidgetType));
                        }
                        break;
                    default:
                        break;
                }
                // Example: [valid prize grid, null, "banner", invalid rewards grid] returns just
                // the prize grid.
                if (isValid) {
                    oyoWidgetConfigList.add(widgetConfig);
                }
            }
        }
        return oyoWidgetConfigList;
    }

    public OyoWidgetConfig attachFooterPlugin(OyoWidgetConfig config, ShakeWinCallbacks callback) {
        if (config == null) {
            return null;
        }
        boolean isValid = false;
        // A null type throws here as well. Unknown or failing types return null with no plugin
        // set.
        switch (config.getType()) {
            case "footer_single_line":
                isValid = new FooterSingleLineValidator().matches(config);
                if (isValid) {
                    config.setPlugin(new FooterSingleLineClickHandler((FooterSingleLineWidgetConfig) config, callback));
                }
                break;
            case "footer_multi_line":
                isValid = new FooterMultiLineValidator().isValid(config);
                if (isValid) {
                    config.setPlugin(new FooterMultiLineClickHandler((FooterMultiLineWidgetConfig) config, callback));
                }
                break;
            default:
                break;
        }
        if (isValid) {
            return config;
        }
        return null;
    }
}
