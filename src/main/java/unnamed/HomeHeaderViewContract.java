package unnamed;

import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.home.v2.model.IconActionCta;

/**
 * The home page header (second layout) as its presenter fills it. The presenter's HeaderView names
 * hand on to this layout's own.
 */
public interface HomeHeaderViewContract extends HeaderView {

    void setLogoUrl(String url, int placeHolderResId);

    void setSearchHint(String hint, int iconCode, boolean showVoice);

    void showSearchBar(boolean show);

    void hideNotificationButton();

    void setupMenuIcon(IconActionCta iconActionCta);

    void setupNotificationIcon(IconActionCta iconActionCta);

    void setBackgroundImageUrl(String url, int placeHolderResId);

    void setBgGradient(GradientData gradientData);

    void updateNotificationDot(IdNamePair unreadCount);

    @Override
    default void setLogoImage(String url, int placeHolderResId) {
        setLogoUrl(url, placeHolderResId);
    }

    @Override
    default void setSearchBar(String searchText, int iconCode, boolean showVoice) {
        setSearchHint(searchText, iconCode, showVoice);
    }

    @Override
    default void setBackgroundImage(String url, int placeHolderResId) {
        setBackgroundImageUrl(url, placeHolderResId);
    }

    @Override
    default void setNotificationDot(IdNamePair hasUnreadInboxItems) {
        updateNotificationDot(hasUnreadInboxItems);
    }

    @Override
    default void setSpeechIconVisible(boolean visible) {
        showSearchBar(visible);
    }
}
