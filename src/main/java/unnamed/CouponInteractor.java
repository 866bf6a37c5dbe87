/*
 * Sends a request for hotel coupon data at a given URL. The response is parsed into HotelCouponVM
 * and reported to a CouponListener through CouponResponseAdapter, and the request carries this
 * interactor's request tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;

public final class CouponInteractor extends Interactor {
    public final void fetchCoupon(String url, CouponListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(listener, "listener");
        startRequest(new RequestBuilder2<>()
                .responseClass(HotelCouponVM.class)
                .url(url)
                .listener(new CouponResponseAdapter(listener))
                .tag(getRequestTag())
                .build()
        );
    }

    /**
     * onSuccess receives the parsed coupon; onError receives an error code and a ServerErrorModel.
     */
    public interface CouponListener {
        void onSuccess(HotelCouponVM coupon);

        void onError(int errorCode, ServerErrorModel error);

    }
}
