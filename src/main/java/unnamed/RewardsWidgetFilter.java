package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public class RewardsWidgetFilter {

    /**
     * Keeps only rewards transaction and header configs that pass their validators, preserving
     * input order. Null or empty input gives a new empty list.
     */
    public List<OyoWidgetConfig> filterWidgetConfigs(List<OyoWidgetConfig> list) {
        boolean allow;
        ArrayList arrayList = new ArrayList();
        if (AppUtils2.isNullOrEmptyCollection(list)) {
            return arrayList;
        }
        RewardsHeaderWidgetMatcher headerValidator = new RewardsHeaderWidgetMatcher();
        RewardsTransactionWidgetMatcher transactionValidator = new RewardsTransactionWidgetMatcher();
        for (OyoWidgetConfig oyoWidgetConfig : list) {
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
                    // Other widget types are dropped.
                    allow = false;
                }
            }
            if (allow) {
                arrayList.add(oyoWidgetConfig);
            }
        }
        return arrayList;
    }
}
