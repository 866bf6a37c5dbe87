/*
 * Sends home-page analytics events for a wallet widget. The public track methods hand each send to
 * BackgroundExecutor, and every private sender fills a GaDimensionMap under numeric keys and then
 * calls tracker.sendEvent with category "Home Page" and the config id as the label. The three
 * click events share the action "Widget Clicked" and differ in the text stored under key 185. The
 * view event also records whether a footer is shown, plus the card types and names joined by
 * commas.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.home.v2.model.WalletsData;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.InlineData;
import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;
import com.lormevan.consumer.home.vm.WalletCardVm;

import java.util.Iterator;

public class WalletWidgetTracker extends HomePageTracker {

    public final String footerShownLabel;
    public final String footerNotShownLabel;

    public WalletWidgetTracker() {
        this.footerShownLabel = "footer_shown";
        this.footerNotShownLabel = "footer_not_shown";
    }

    public void trackFooterClicked(int position, WalletSectionConfig walletSectionConfig) {
        // The config and position are captured by the lambda, so the config's fields are read when
        // the task runs, not when this method is called.
        BackgroundExecutor.getInstance().execute(() -> sendFooterClickedEvent(walletSectionConfig, position));
    }

    public void trackOyoCashClicked(int position, WalletSectionConfig walletSectionConfig, String label) {
        BackgroundExecutor.getInstance().execute(() -> sendOyoCashClickedEvent(walletSectionConfig, position, label));
    }

    public void trackOyoMoneyClicked(int position, WalletSectionConfig walletSectionConfig, String label) {
        BackgroundExecutor.getInstance().execute(() -> sendOyoMoneyClickedEvent(walletSectionConfig, position, label));
    }

    public void trackWidgetViewed(int position, WalletSectionConfig walletSectionConfig) {
        BackgroundExecutor.getInstance().execute(() -> sendWidgetViewedEvent(walletSectionConfig, position));
    }

    private void sendFooterClickedEvent(WalletSectionConfig config, int position) {
        GaDimensionMap dimensions = new GaDimensionMap();
        // Keys 188 and 175 both receive the title; 100 holds the position and 173 the id, and
        // every sender fills these keys the same way.
        dimensions.put(188, config.getTitle());
        dimensions.put(175, config.getTitle());
        dimensions.put(187, config.getType());
        dimensions.put(185, "Footer clicked");
        dimensions.put(100, position);
        dimensions.put(173, config.getId());
        // A null config fails inside the task when getTitle is called, not in trackFooterClicked.
        tracker.sendEvent("Home Page", "Widget Clicked", String.valueOf(config.getId()), dimensions);
    }

    private void sendOyoCashClickedEvent(WalletSectionConfig config, int position, String label) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(188, config.getTitle());
        dimensions.put(175, config.getTitle());
        dimensions.put(187, config.getType());
        dimensions.put(100, position);
        dimensions.put(185, "OYO Cash");
        // Key 49 carries the caller's label here, whereas the view event fills it with the joined
        // card names.
        dimensions.put(49, label);
        dimensions.put(173, config.getId());
        tracker.sendEvent("Home Page", "Widget Clicked", String.valueOf(config.getId()), dimensions);
    }

    private void sendOyoMoneyClickedEvent(WalletSectionConfig config, int position, String label) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(188, config.getTitle());
        dimensions.put(175, config.getTitle());
        dimensions.put(187, config.getType());
        dimensions.put(100, position);
        dimensions.put(185, "OYO Money");
        dimensions.put(49, label);
        // Key 401 is set only by this sender, always to FALSE.
        dimensions.putNonNullValue(401, Boolean.FALSE);
        dimensions.put(173, config.getId());
        tracker.sendEvent("Home Page", "Widget Clicked", String.valueOf(config.getId()), dimensions);
    }

    private void sendWidgetViewedEvent(WalletSectionConfig config, int i) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.put(188, config.getTitle());
        dimensions.put(175, config.getTitle());
        dimensions.put(187, config.getType());
        dimensions.put(41, "home_widget_" + config.getId());
        dimensions.put(100, i);
        dimensions.put(173, config.getId());
        InlineData inlineData = config.getInlineData();
        // A missing inline data object, a missing CTA, or a CTA whose title is null or empty all
        // count as "footer_not_shown".
        ClickToActionModel cta = inlineData == null ? null : inlineData.getFooterCta();
        if (cta != null && !TextUtils.isEmpty(cta.getTitle()))
            dimensions.put(107, "footer_shown");
        else dimensions.put(107, "footer_not_shown");
        // Both joins walk the same card list, so types and names line up position by position.
        // Each join is null when the data or its list is missing or empty.
        dimensions.put(186, buildCardTypes(config));
        dimensions.put(49, buildCardNames(config));
        tracker.sendEvent("Home Page", "Widget Viewed", String.valueOf(config.getId()), dimensions);
    }

    /**
     * Joins each card's walletName with ", ". For example, names A and B give "A, B", a single
     * card gives just its name, and no cards give null rather than an empty string. A null
     * walletName shows up as the text "null".
     */
    public final String buildCardNames(WalletSectionConfig config) {
        StringBuilder sb = null;
        WalletsData data = config.getData();
        if (data != null && !AppUtils2.isNullOrEmptyCollection(config.getData().getCardVms())) {
            Iterator<WalletCardVm> it = config.getData().getCardVms().iterator();
            while (it.hasNext()) {
                WalletCardVm next = it.next();
                // The builder is created on the first card, which keeps the separator off the
                // front of the result.
                if (sb == null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(next.walletName);
                    sb = sb2;
                } else {
                    sb.append(", ");
                    sb.append(next.walletName);
                }
            }
        }
        return sb != null ? sb.toString() : null;
    }

    /**
     * Same join as buildCardNames, applied to each card's type field, with the same null result
     * when there are no cards.
     */
    public final String buildCardTypes(WalletSectionConfig config) {
        StringBuilder sb = null;
        WalletsData data = config.getData();
        if (data != null && !AppUtils2.isNullOrEmptyCollection(config.getData().getCardVms())) {
            Iterator<WalletCardVm> it = config.getData().getCardVms().iterator();
            while (it.hasNext()) {
                WalletCardVm next = it.next();
                if (sb == null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(next.type);
                    sb = sb2;
                } else {
                    sb.append(", ");
                    sb.append(next.type);
                }
            }
        }
        return sb != null ? sb.toString() : null;
    }
}
