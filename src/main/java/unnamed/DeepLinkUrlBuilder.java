package unnamed;

import android.net.Uri;

public final class DeepLinkUrlBuilder implements DeepLinkUrlProvider {

    @Override
    public String buildUrl(DeepLinkParams deepLinkParams) {
        Checks.checkNotNullParameter(deepLinkParams, "deepLinkParams");

        // Each case casts to its own params class, so the type must match the runtime class or the
        // cast throws.
        switch (deepLinkParams.getType()) {
            case 10001:
                return buildPaymentUrl((PaymentDeepLinkParams) deepLinkParams);
            case 10002:
                return buildHotelUrl((HotelDeepLinkParams) deepLinkParams);
            case 10003:
                return buildWebLinkUrl((WebLinkDeepLinkParams) deepLinkParams);
        }

        return null;
    }

    /**
     * Builds payment URL for the given deep link parameters.
     *
     * @param paymentUrlParams deep link parameters for payment
     * @return URL of deep link for payments
     */
    public final String buildPaymentUrl(PaymentDeepLinkParams paymentUrlParams) {
        // The booking id is added without encoding.
        return "https://deeplink.app.example/my-booking" +
                "?display_mode=payment" +
                "&bookingId=" + paymentUrlParams.getBookingId();
    }

    /**
     * Builds hotel URL for the given deep link parameters.
     *
     * @param hotelUrlParams deep link parameters for hotel
     * @return URL of deep link for hotel
     */
    public final String buildHotelUrl(HotelDeepLinkParams hotelUrlParams) {
        // The hotel id is added to the path as is.
        return "https://deeplink.app.example/h/" + hotelUrlParams.getHotelId();
    }

    /**
     * Builds web-link URL for the given deep link parameters.
     *
     * @param weblinkUrlParams deep link parameters for weblink
     * @return URL of deep link for web-link
     */
    public final String buildWebLinkUrl(WebLinkDeepLinkParams weblinkUrlParams) {
        // The target URL is encoded, so its own query characters stay inside the url parameter.
        return "https://deeplink.app.example/weblink" +
                "?url=" + Uri.encode(weblinkUrlParams.getUrl());
    }
}
