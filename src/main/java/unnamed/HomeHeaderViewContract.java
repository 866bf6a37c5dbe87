package unnamed;

import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.home.v2.model.IconActionCta;

/**
 * The home page header (second layout) as its presenter fills it.
 */
public interface HomeHeaderViewContract {

    void setLogoUrl(String url, int placeHolderResId);

    void setSearchHint(String hint, int iconCode, boolean showVoice);

    void showSearchBar(boolean show);

    void hideNotificationButton();

    void setupMenuIcon(IconActionCta iconActionCta);

    void setupNotificationIcon(IconActionCta iconActionCta);

    void setBackgroundImageUrl(String url, int placeHolderResId);

    void setBgGradient(GradientData gradientData);

    void updateNotificationDot(IdNamePair unreadCount);
}
