/*
 * Starts one network request for a hotel's amenities page. fetchAmenitiesDetail builds a request
 * that parses into AmenitiesDetailPageResponse and targets the URL assembled from the hotel id,
 * stay dates and room. It routes the outcome through an AmenitiesDetailResponseListener to the
 * caller's AmenitiesDetailListener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailDataModel;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailPageResponse;

public final class AmenitiesDetailInteractor extends Interactor {
    public final void fetchAmenitiesDetail(final AmenitiesDetailListener listener, int hotelId, String checkInDate, String checkOutDate, int currentRoom) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(checkInDate, "checkIn");
        Intrinsics.checkNotNullParameter(checkOutDate, "checkOut");
        // The null checks above throw before the request is built, so a null listener or date
        // never reaches the network layer.
        startRequest(new RequestBuilder2<>().setResponseClass(AmenitiesDetailPageResponse.class).setUrl(ApiQueryBuilder.detailedAmenitiesQuery(hotelId, checkInDate, checkOutDate, currentRoom)).setListener(new AmenitiesDetailResponseListener(listener)).setRequestTag(getRequestTag()).build());
    }

    public interface AmenitiesDetailListener {
        void onAmenitiesDetailLoaded(AmenitiesDetailDataModel amenitiesDetailDataModel);

        void onError(int i, ServerErrorModel serverErrorModel);
    }
}
