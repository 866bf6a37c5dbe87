/*
 * Handles clicks from a room-categories list and records the user's pick in a shared
 * RoomCategoriesPageConfig before closing the page through the navigator. mrcItems must be
 * supplied with setMrcItems before a request click. While it is null or empty, both request
 * handlers only finish, without touching the config. Other clicks route deep links, open hotel
 * media or report views to the view model, and several interface callbacks do nothing.
 */
package unnamed;

import java.util.Collections;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

import java.util.Iterator;
import java.util.List;

public final class RoomCategoriesPresenter implements HotelMrcListener {

    public final RoomCategoriesPageConfig config;

    public final HotelPageNavigator hotelNavigator;

    /**
     * Set only through setMrcItems; both request handlers read it to find the chosen category.
     */
    public List<MrcItem> mrcItems;

    public final HotelRoomCategoriesViewModel viewModel;

    public RoomCategoriesPresenter(RoomCategoriesPageConfig config, HotelPageNavigator hotelNavigator, HotelRoomCategoriesViewModel viewModel) {
        this.config = config;
        this.hotelNavigator = hotelNavigator;
        this.viewModel = viewModel;
    }

    @Override
    public void onRequestClick(int selectedCatId, RequestUrlBody requestUrlBody) {
        // With no items there is nothing to match, so the config keeps its previous selection.
        if (this.mrcItems == null || this.mrcItems.isEmpty()) {
            this.hotelNavigator.finish();
            return;
        }
        Iterable iterable = this.mrcItems;
        if (iterable == null) {
            iterable = Collections.emptyList();
        }
        for (Object item : iterable) {
            MrcItem mrcItem = (MrcItem) item;
            Integer categoryId = mrcItem.getCategoryId();
            // The first item whose id equals selectedCatId wins. For example, with ids [1, 3, 3]
            // and selectedCatId 3, the second item's name and payable amount are stored.
            if (categoryId != null && categoryId.intValue() == selectedCatId) {
                this.config.setSelectedCatId(selectedCatId);
                this.config.setSelectedCatName(mrcItem.getName());
                this.config.setPrice(mrcItem.getPayableAmount());
                break;
            }
        }
        // Url and body are written even when no category matched, and a null requestUrlBody gives
        // a null url.
        RoomCategoriesPageConfig roomCategoriesPageConfig = this.config;
        String url = requestUrlBody == null ? null : requestUrlBody.getUrl();
        roomCategoriesPageConfig.setUrl(url);
        this.config.setBody(String.valueOf(requestUrlBody != null ? requestUrlBody.getBody() : null));
        this.hotelNavigator.finish();
    }

    @Override
    public void onItemClick(int categoryId) {
        this.viewModel.onCategoryViewed(categoryId);
    }

    @Override
    public void notifyAction() {
    }

    @Override
    public void onCtaClick(int categoryId, int position, int widgetType, CTAData ctaData, String storePageUrl, String popUpUrl, String utmSource, String utmContent) {
    }

    @Override
    public void onUrlOpen(int position, String deeplink, Context context) {
        // The hotel comes from the config, so the deep link is handled for the current hotel; the
        // click is then reported with its list position.
        DeepLinkRouter.INSTANCE.handleDeepLink(deeplink, this.config.getHotel(), this.hotelNavigator);
        this.viewModel.onAmenityMoreClick(position);
    }

    @Override
    public void onRequestOpen(RequestUrlBody requestUrlBody, Context context) {
    }

    @Override
    public void onUrlClick(int categoryId, String iconUrls) {
        // Only the icon urls are passed to the media page; the other arguments are null and the
        // flag is false.
        this.hotelNavigator.openHotelMedia(iconUrls, null, null, null, null, false);
        this.viewModel.onGalleryClick(categoryId);
    }

    @Override
    public void onRequestAction(int selectedCatId, int selectedPlanId, RequestUrlBody requestUrlBody) {
        if (this.mrcItems == null || this.mrcItems.isEmpty()) {
            this.hotelNavigator.finish();
            return;
        }
        Iterable iterable = this.mrcItems;
        if (iterable == null) {
            iterable = Collections.emptyList();
        }
        // Only the first matching category is applied, whether or not one of its plans matches.
        loop0:
        for (Object item : iterable) {
            MrcItem mrcItem = (MrcItem) item;
            Integer categoryId = mrcItem.getCategoryId();
            if (categoryId != null && categoryId.intValue() == selectedCatId) {
                this.config.setSelectedCatId(selectedCatId);
                this.config.setSelectedCatName(mrcItem.getName());
                this.config.setPrice(mrcItem.getPayableAmount());
                // Plan matching happens only inside the matched category, and a matched plan's
                // price replaces the category's payable amount set just above.
                List<MrcPlanItem> ratePlanList = mrcItem.getRatePlanList();
                Iterator it = (ratePlanList == null ? Collections.emptyList() : ratePlanList).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break loop0;
                    }
                    MrcPlanItem mrcPlanItem = (MrcPlanItem) it.next();
                    // Example: category 3 has plans with bundle ids 10 and 11. With selectedPlanId
                    // 11, plan 11's name and price are stored. With selectedPlanId 12, only the
                    // category values are kept and the plan id is not set.
                    if (mrcPlanItem.getBundleId() == selectedPlanId) {
                        this.config.setSelectedPlanId(selectedPlanId);
                        this.config.setSelectedPlanName(mrcPlanItem.getName());
                        this.config.setPrice(mrcPlanItem.getPrice());
                        break loop0;
                    }
                }
            }
        }
        RoomCategoriesPageConfig roomCategoriesPageConfig = this.config;
        String url = requestUrlBody == null ? null : requestUrlBody.getUrl();
        roomCategoriesPageConfig.setUrl(url);
        // Same tail as onRequestClick: url and body are saved and the page closes whether or not
        // anything matched.
        this.config.setBody(String.valueOf(requestUrlBody != null ? requestUrlBody.getBody() : null));
        this.hotelNavigator.finish();
    }

    /**
     * Exposes the config that the request handlers fill in.
     */
    public final RoomCategoriesPageConfig getConfig() {
        return this.config;
    }

    public final void setMrcItems(List<MrcItem> mrcItems) {
        this.mrcItems = mrcItems;
    }
}
