/*
 * Keeps only rewards header and rewards transaction widget configs that pass the matcher for their
 * type, in input order; null entries and every other type are dropped.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class RewardsWidgetFilter {

    public List<OyoWidgetConfig> filterWidgetConfigs(List<OyoWidgetConfig> widgetConfigs) {
        boolean allow;
        ArrayList filteredConfigs = new ArrayList();
        if (AppUtils2.isNullOrEmptyCollection(widgetConfigs)) {
            // Null or empty input returns a new empty list, never null.
            return filteredConfigs;
        }
        // One matcher of each kind is created per call and reused for every config in the list.
        RewardsHeaderWidgetMatcher headerValidator = new RewardsHeaderWidgetMatcher();
        RewardsTransactionWidgetMatcher transactionValidator = new RewardsTransactionWidgetMatcher();
        for (OyoWidgetConfig oyoWidgetConfig : widgetConfigs) {
            if (oyoWidgetConfig == null) {
                allow = false;
            } else {
                // A config with a null type matches neither constant and is dropped.
                String type = oyoWidgetConfig.getType();
                if ("rewards_transaction".equals(type)) {
                    allow = transactionValidator.matches(oyoWidgetConfig);
                } else if ("rewards_header".equals(type)) {
                    allow = headerValidator.matches(oyoWidgetConfig);
                } else {
                    allow = false;
                }
            }
            // Duplicate configs that pass are kept as often as they appear.
            if (allow) {
                filteredConfigs.add(oyoWidgetConfig);
            }
        }
        return filteredConfigs;
    }
}
