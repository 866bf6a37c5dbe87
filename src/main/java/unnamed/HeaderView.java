package unnamed;

import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.home.v2.model.IconActionCta;

/**
 * The home page header as its presenter fills it: logo, search bar, background and the menu and
 * notification icons.
 */
public interface HeaderView {

    void setLogoImage(String url, int placeHolderResId);

    void setSearchBar(String searchText, int iconCode, boolean showVoice);

    void hideNotificationButton();

    void setBackgroundImage(String url, int placeHolderResId);

    void setBgGradient(GradientData gradientData);

    void setupMenuIcon(IconActionCta iconActionCta);

    void setupNotificationIcon(IconActionCta iconActionCta);

    void setNotificationDot(IdNamePair hasUnreadInboxItems);

    void setSpeechIconVisible(boolean visible);

    /**
     * Hides or shows the header's offers indicator; a header without one ignores it.
     */
    default void updateOffersIndicator(boolean hidden) {
    }
}
