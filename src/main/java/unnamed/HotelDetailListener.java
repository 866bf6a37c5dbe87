/*
 * Callback contract through which a hotel detail screen reports user actions and state changes,
 * such as expanding, viewing images, CTA display and taps, loading, retry and links, to its host.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.List;

public interface HotelDetailListener  {

    void onExpand();

    void onCollapse();

    void showHeroImages(List<String> url, String position);

    void showGalleryImages(List<String> url, String position);

    void onCtaShown(CTA cta);

    void onCtaClicked(CTA cta);

    void setLoading(boolean loading);

    void onDismiss();

    void onRetry();

    void onLinkClicked(String deeplinkUrl);

    void onRefresh();
}
