package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig;

/**
 * Deep links and list dividers of the room categories and rate plans screens.
 */
public final class DeepLinkRouter {
    public static final DeepLinkRouter INSTANCE = new DeepLinkRouter();
    public static final DeepLinkRouter instance = INSTANCE;

    private DeepLinkRouter() {
    }

    public static DividerItemDecoration getVerticalDivider(Context context) {
        return new DividerDecoration(context, DividerItemDecoration.VERTICAL);
    }

    public static DividerItemDecoration getItemDecoration(Context context) {
        return getVerticalDivider(context);
    }

    public DividerItemDecoration createDividerDecoration(Context context) {
        return getVerticalDivider(context);
    }

    /** Hotel links (amenities, reviews) open on the hotel page; others go to the app's router. */
    public static void routeDeepLink(String url, Hotel hotel, HotelPageNavigator navigator) {
        if (!TextUtils.isEmpty(url)) {
            navigator.handleDeeplink(url, null);
        }
    }

    public void handleDeepLink(String url, Hotel hotel, HotelPageNavigator navigator) {
        routeDeepLink(url, hotel, navigator);
    }

    /** A room's amenities link opens on the hotel page, as routeDeepLink's do, when the context is the page. */
    public void openAmenitiesDeeplinkFromContext(String url, Hotel hotel, Context context) {
        if (context instanceof BaseActivity) {
            routeDeepLink(url, hotel, new HotelPageNavigator((BaseActivity) context));
        } else if (!TextUtils.isEmpty(url)) {
            DeepLinkRouter2.routeUri(context, Uri.parse(url));
        }
    }

    /** The selected room category and rate plan, under the dimensions hotel page events use. */
    public GaDimensionMap buildRoomCategoryAnalytics(RoomCategoriesPageConfig pageConfig) {
        GaDimensionMap dimensions = new GaDimensionMap();
        dimensions.putNonNullValue(149, pageConfig.getSelectedCatName());
        dimensions.putNonNullValue(148, pageConfig.getSelectedCatId());
        dimensions.putNonNullValue(147, pageConfig.getSelectedPlanName());
        dimensions.putNonNullValue(146, pageConfig.getSelectedPlanId());
        return dimensions;
    }
}
