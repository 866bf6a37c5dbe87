/*
 * Declares a provider of analytics dimension maps and id strings keyed by an optional hotel id,
 * with a nested holder of static default helpers that forward to the provider's own abstract
 * methods. Each helper takes the provider as an explicit first argument and rejects null for it.
 * String helpers turn a null result into an empty string, while map helpers pass the result
 * through unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.search_v2.network.model.GaParamsList;

public interface GaParamsProvider extends BaseGaParamsProvider {

    final class GaParamsDefaults {
        public static GaDimensionMap defaultGaParams(GaParamsProvider defaultConfigProvider) {
            Intrinsics.checkNotNullParameter(defaultConfigProvider, "this");
            return defaultConfigProvider.getDefaultGaParams();
        }

        public static String defaultHotelIdString(GaParamsProvider defaultConfigProvider, Hotel hotel) {
            Intrinsics.checkNotNullParameter(defaultConfigProvider, "this");
            // A null hotel becomes a null id, so getHotelIdString must accept null; a null result
            // is returned as an empty string.
            String hotelIdString = defaultConfigProvider.getHotelIdString(hotel == null ? null : Integer.valueOf(hotel.id));
            return hotelIdString == null ? "" : hotelIdString;
        }

        public static GaDimensionMap defaultHotelGaParams(GaParamsProvider defaultConfigProvider, Hotel hotel, int i) {
            Intrinsics.checkNotNullParameter(defaultConfigProvider, "this");
            // The int argument is boxed into the roomCount parameter, and the hotel id is null
            // when the hotel is null.
            return defaultConfigProvider.getHotelGaParams(hotel == null ? null : Integer.valueOf(hotel.id), i);
        }

        public static String defaultPageIdText(GaParamsProvider defaultConfigProvider) {
            Intrinsics.checkNotNullParameter(defaultConfigProvider, "this");
            // Reads getHotelIdText and returns an empty string when it yields null.
            String hotelIdText = defaultConfigProvider.getHotelIdText();
            return hotelIdText == null ? "" : hotelIdText;
        }

        public static String defaultPageName(GaParamsProvider defaultConfigProvider) {
            Intrinsics.checkNotNullParameter(defaultConfigProvider, "this");
            String pageName2 = defaultConfigProvider.getPageName2();
            return pageName2 == null ? "" : pageName2;
        }
    }

    GaParamsList.Captains getCaptains(Integer hotelId);

    GaDimensionMap getDefaultGaParams();

    String getHotelIdString(Integer hotelId);

    GaDimensionMap getHotelGaParams(Integer hotelId, Integer roomCount);

    String getHotelIdText();

    String getPageName2();


}
