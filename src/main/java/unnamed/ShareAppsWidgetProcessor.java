/*
 * Filters a list of widget configs down to the known types whose validators accept them, and
 * prepares share-app configs along the way. filterWidgets switches on each config's type and uses
 * one validator of each kind per call. A share_app_action config that passes is handed to
 * processShareAppConfig before it is added. That method picks an available entry and a default
 * entry from the config's app list, stores them on the data object, empties the list and sets the
 * view flags from what was found.
 */
package unnamed;

import android.graphics.Color;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralShareAppData;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;

import java.util.ArrayList;
import java.util.List;

public class ShareAppsWidgetProcessor {
    public void processShareAppConfig(OyoWidgetConfig widgetConfig) {

        // Configs of other types are left alone; the cast below relies on this type check.
        if (!"share_app_action".equals(widgetConfig.getType())) {
            return;
        }

        ReferralShareAppData shareAppData = ((ReferralShareAppConfig) widgetConfig).getData();

        // A null data object or an empty app list returns early, so neither flag is set.
        if (shareAppData == null || AppUtils2.isNullOrEmptyCollection(shareAppData.getData())) {
            return;
        }

        List<ShareAppsWidgetsConfig> shareApps = shareAppData.getData();
        for (ShareAppsWidgetsConfig shareApp : shareApps) {
            if (shareApp == null || StringUtils4.isEmpty(shareApp.getAppId())) {
                continue;
            }

            AppInfo appInfo = AppUtils2.getAppInfo(shareApp.getAppId());

            // The first entry with app info wins while no available entry is set. Later installed
            // apps fall through to the id checks and are skipped; for example, [contact, an
            // installed app] keeps contact as the available entry.
            if (appInfo != null && shareAppData.getAvailableConfig() == null) {
                shareApp.setAppIcon(appInfo.icon);
                if(StringUtils4.isEmpty(shareApp.getAppName())) {
                    shareApp.setAppName(appInfo.label);
                }
                shareAppData.setAvailableConfig(shareApp);
            } else if ("default".equalsIgnoreCase(shareApp.getAppId())) {
                shareAppData.setDefaultConfig(shareApp);
            } else if ("contact".equalsIgnoreCase(shareApp.getAppId())) {
                String labelColor1 = shareApp.getLabelColor();
                int iconColor;
                // An empty label color gives white. A non-empty one that Color.parseColor cannot
                // read throws IllegalArgumentException.
                if(StringUtils4.isEmpty(labelColor1)) {
                    iconColor = ResourceUtils.getColor(R.color.white);
                } else {
                    iconColor = Color.parseColor(shareApp.getLabelColor());
                }
                shareApp.setAppIcon(DrawableUtils.createIconDrawable(ResourceUtils.getString(R.string.icon_phonebook),
                        AppUtils2.dpToPx(30.0F), iconColor, 0, LabelDrawable.DrawMode.WRAP));

                shareApp.setDisplayText(shareApp.getDisplayText());

                if (shareAppData.getAvailableConfig() == null) {
                    shareAppData.setAvailableConfig(shareApp);
                }
            }
        }
        // The list is cleared once the chosen entries are held by shareAppData.
        shareApps.clear();

        // The view is suppressed only when neither entry was found; the divider needs both.
        boolean shouldPopulateView = shareAppData.getAvailableConfig() != null || shareAppData.getDefaultConfig() != null;

        shareAppData.setNotShouldPopulateView(!shouldPopulateView);
        shareAppData.setShouldShowDivider(shareAppData.getAvailableConfig() != null && shareAppData.getDefaultConfig() != null);
    }

    public List<OyoWidgetConfig> filterWidgets(List<OyoWidgetConfig> widgetConfigList) {
        final List<OyoWidgetConfig> filteredList = new ArrayList<>();

        // Null or empty input yields a new empty list, never null.
        if (AppUtils2.isNullOrEmptyCollection(widgetConfigList)) {
            return filteredList;
        }

        SchemeDataWidgetValidator schemeDataValidator = new SchemeDataWidgetValidator();
        RefCodeWidgetFilter refCodeWidgetValidator = new RefCodeWidgetFilter();
        ShareAppWidgetValidator shareAppWidgetValidator = new ShareAppWidgetValidator();
        MilestoneWidgetMatcher milestoneWidgetValidator = new MilestoneWidgetMatcher();
        SpaceWidgetMatcher spaceWidgetMatcher = new SpaceWidgetMatcher();
        RefFullImageWidgetValidator refFullImageWidgetValidator = new RefFullImageWidgetValidator();
        RefTextWidgetValidator refTextWidgetValidator = new RefTextWidgetValidator();
        ImgTextCtaConfigValidator imgTextCtaConfigValidator = new ImgTextCtaConfigValidator();

        for (OyoWidgetConfig widgetConfig : widgetConfigList) {
            if (widgetConfig == null) {
                continue;
            }

            boolean shouldAdd = false;

            // A config with a null type throws NullPointerException here. Types outside these
            // eight are dropped.
            switch (widgetConfig.getType()) {

                case "scheme_data":
                    shouldAdd = schemeDataValidator.matches(widgetConfig);
                    break;
                case "ref_code":
                    shouldAdd = refCodeWidgetValidator.matches(widgetConfig);
                    break;
                case "milestone_widget":
                    shouldAdd = milestoneWidgetValidator.matches(widgetConfig);
                    break;
                case "space_widget":
                    shouldAdd = spaceWidgetMatcher.matches(widgetConfig);
                    break;
                case "share_app_action":
                    shouldAdd = shareAppWidgetValidator.matches(widgetConfig);
                    // Processing changes the config in place, and only after its validator accepts
                    // it.
                    if (shouldAdd) {
                        processShareAppConfig(widgetConfig);
                    }
                    break;
                case "ref_full_image":
                    shouldAdd = refFullImageWidgetValidator.matches(widgetConfig);
                    break;
                case "ref_text":
                    shouldAdd = refTextWidgetValidator.matches(widgetConfig);
                    break;
                case "img_text_cta":
                    shouldAdd = imgTextCtaConfigValidator.matches(widgetConfig);
                    break;
            }
            if (shouldAdd) {
                filteredList.add(widgetConfig);
            }
        }
        return filteredList;
    }
}
