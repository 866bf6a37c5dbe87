/*
 * Reads call-to-action objects to tell which booking deep link they carry and to pull out the
 * booking id, and also offers a booking status check, a status-to-label mapping and a few shared
 * colour values. The deep-link tests share one path: the CTA must be of type "deeplink" with a
 * non-empty action URL, the URL is parsed into a Uri, and isBookingDeeplink requires a first path
 * segment of "booking", a second segment and a bookingId query parameter before any further
 * segment check. The colour constants are static and reachable both directly and through the
 * Companion object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.net.Uri;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;

import java.util.List;

public final class BookingDeeplinks {

    public static final Companion Companion = new Companion(null);

    /**
     * Colours are resolved through ResourceUtils once, when the class is first loaded, so that
     * lookup must already work at that point.
     */
    public final static int blackOpacity87Color = ResourceUtils.getColor(R.color.black_with_opacity_87);

    public final static int blackOpacity54Color = ResourceUtils.getColor(R.color.black_with_opacity_54);
    public final static int textRedColor = ResourceUtils.getColor(R.color.text_red);

    public final static int referralBorderColor = ResourceUtils.getColor(R.color.referral_code_border_color);
    /**
     * Returns the bookingId query value for a CTA that passes the booking deep-link test, else
     * null; for a URL with path /booking/cancel and query bookingId=42 it returns "42", while a
     * null CTA, another type, an empty URL or a missing booking segment all give null.
     */
    public final String getBookingIdFromDeeplink(CTA cta) {
        String bookingId = null;
        if (cta !=null) {
            if (Intrinsics.areEqual("deeplink",cta.getType())) {
                // An empty or missing action URL stops here, so the null branch of the parse below
                // is never taken.
                if(cta.getCtaData() !=null && cta.getCtaData().getActionUrl() !=null && cta.getCtaData().getActionUrl().length() !=0) {
                    Uri uri = Uri.parse(cta.getCtaData() == null ? null : cta.getCtaData().getActionUrl());
                    if (uri != null) {
                        List<String> pathSegments = uri.getPathSegments();
                        Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                        if (isBookingDeeplink(uri, pathSegments)) {
                            bookingId = uri.getQueryParameter("bookingId");
                        }
                    }
                }
            }

        }
        return bookingId;
    }

    public static final int getBlackOpacity54Color() {
        return blackOpacity54Color;
    }

    public static final int getReferralBorderColor() {
        return referralBorderColor;
    }

    public static final int getTextRedColor() {
        return textRedColor;
    }

    /**
     * Holds the companion getters; each reads the same static fields as the outer class's static
     * getters.
     */
    public static final class Companion {
        public Companion() {}

        public final int getBlackOpacity54Color() {
            return BookingDeeplinks.blackOpacity54Color;
        }

        public final int getReferralBorderColor() {
            return BookingDeeplinks.referralBorderColor;
        }

        public final int getTextRedColor() {
            return BookingDeeplinks.textRedColor;
        }

        public final int getBlackOpacity87Color() {
            return BookingDeeplinks.blackOpacity87Color;
        }

        /**
         * Marker constructor just delegates to the no-arg one.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final int getBlackOpacity87Color() {
        return blackOpacity87Color;
    }

    /**
     * True only when statusKey is 2 or 3; a null booking or any other key gives false.
     */
    public final boolean isCancelledBooking(Booking booking) {
        boolean cancelled = false;
        if (booking == null) {
            return false;
        }
        if (booking.statusKey == 3 || booking.statusKey == 2) {
            cancelled = true;
        }
        return cancelled;
    }

    /**
     * Maps a status code to a fixed screen label; 5, 6 and any code not listed fall through with
     * null.
     */
    public final String getBookingStatusLabel(int status) {
        String bookingStatusLabel = null;
        switch (status) {
            case 0:
                bookingStatusLabel = "Booking confirmed page";
                break;
            case 1:
                bookingStatusLabel = "Checked-in booking page";
                break;
            case 2:
                bookingStatusLabel = "Completed booking";
                break;
            case 3:
                bookingStatusLabel = "Cancelled booking page";
                break;
            case 4:
                bookingStatusLabel = "No Show Booking";
                break;
            case 7:
                bookingStatusLabel = "Hold Booking";
                break;
            case 5:
            case 6:
                break;
        }
        return bookingStatusLabel;
    }

    /**
     * True when the CTA is a booking deep link whose second path segment is "edit_name", e.g. path
     * /booking/edit_name with a bookingId query.
     */
    public final boolean isEditNameDeeplink(CTA cta) {
        boolean matches = false;
        if (cta == null) {
            return false;
        }
        if (Intrinsics.areEqual("deeplink",cta.getType())) {
            if(cta.getCtaData() !=null && cta.getCtaData().getActionUrl() !=null && cta.getCtaData().getActionUrl().length() !=0) {
                Uri uri = Uri.parse(cta.getCtaData() == null ? null : cta.getCtaData().getActionUrl());
                if (uri == null) {
                    return false;
                }
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                // get(1) is reached only after isBookingDeeplink passed, which includes the
                // isValidIndex(pathSegments, 1) check, since && short-circuits.
                if (isBookingDeeplink(uri, pathSegments) && Intrinsics.areEqual(pathSegments.get(1), "edit_name")) {
                    matches = true;
                }
            }
        }
        return matches;
    }

    /**
     * Same test as isEditNameDeeplink, with "directions" as the second segment.
     */
    public final boolean isDirectionsDeeplink(CTA cta) {
        boolean matches = false;
        if (cta == null) {
            return false;
        }
        if (Intrinsics.areEqual("deeplink",cta.getType())) {
            if(cta.getCtaData() !=null && cta.getCtaData().getActionUrl() !=null && cta.getCtaData().getActionUrl().length() !=0) {
                Uri uri = Uri.parse(cta.getCtaData() == null ? null : cta.getCtaData().getActionUrl());
                if (uri == null) {
                    return false;
                }
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                if (isBookingDeeplink(uri, pathSegments) && Intrinsics.areEqual(pathSegments.get(1), "directions")) {
                    matches = true;
                }
            }
        }
        return matches;
    }

    /**
     * Same test with "cancel" as the second segment; a URL path of just /booking fails because
     * there is no index 1.
     */
    public final boolean isCancelDeeplink(CTA cta) {
        boolean matches = false;
        if (cta == null) {
            return false;
        }
        if (Intrinsics.areEqual("deeplink",cta.getType())) {
            if(cta.getCtaData() !=null && cta.getCtaData().getActionUrl() !=null && cta.getCtaData().getActionUrl().length() !=0) {
                Uri uri = Uri.parse(cta.getCtaData() == null ? null : cta.getCtaData().getActionUrl());
                if (uri == null) {
                    return false;
                }
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                if (isBookingDeeplink(uri, pathSegments) && Intrinsics.areEqual(pathSegments.get(1), "cancel")) {
                    matches = true;
                }
            }
        }
        return matches;
    }

    /**
     * Same test with "share" as the second segment.
     */
    public final boolean isShareDeeplink(CTA cta) {
        boolean matches = false;
        if (cta == null) {
            return false;
        }
        if (Intrinsics.areEqual("deeplink",cta.getType())) {
            if(cta.getCtaData() !=null && cta.getCtaData().getActionUrl() !=null && cta.getCtaData().getActionUrl().length() !=0) {
                Uri uri = Uri.parse(cta.getCtaData() == null ? null : cta.getCtaData().getActionUrl());
                if (uri == null) {
                    return false;
                }
                List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
                if (isBookingDeeplink(uri, pathSegments) && Intrinsics.areEqual(pathSegments.get(1), "share")) {
                    matches = true;
                }
            }
        }
        return matches;
    }

    /**
     * Shared base check for the CTA helpers: the segment list must be non-empty, start with
     * "booking" and have an index 1, and the Uri must carry a bookingId query parameter; the
     * Kotlin null checks throw at once on a null argument.
     */
    public final boolean isBookingDeeplink(Uri deeplink, List<String> pathSegments) {
        Intrinsics.checkNotNullParameter(deeplink, "deeplink");
        Intrinsics.checkNotNullParameter(pathSegments, "pathSegments");
        // The conditions run left to right and stop at the first false one, so the list checks
        // come before any index is read.
        boolean matches = !AppUtils2.isNullOrEmptyCollection(pathSegments) && matchesPathSegment(pathSegments, 0, "booking") && AppUtils2.isValidIndex(pathSegments, 1) && hasQueryParam(deeplink, "bookingId");
        return matches;
    }

    /**
     * False for a null Uri or a missing key; the parameter is checked only for presence, not for
     * its value.
     */
    public final boolean hasQueryParam(Uri deeplink, String paramKey) {
        Intrinsics.checkNotNullParameter(paramKey, "paramKey");
        return (deeplink == null ? null : deeplink.getQueryParameter(paramKey)) != null;
    }

    /**
     * Bounds-checks the index before reading, so an index past the end gives false instead of
     * throwing.
     */
    public final boolean matchesPathSegment(List<String> pathSegments, int index, String pathValue) {
        Intrinsics.checkNotNullParameter(pathSegments, "pathSegments");
        Intrinsics.checkNotNullParameter(pathValue, "pathValue");
        boolean matches = AppUtils2.isValidIndex(pathSegments, index) && Intrinsics.areEqual(pathValue, pathSegments.get(index));
        return matches;
    }

    /**
     * True for a CTA of type "api" with a non-empty action URL whose category is "wizard_purchase"
     * or "wizard_base"; the URL itself is not parsed.
     */
    public final boolean isWizardApiCta(CTA cta) {
        boolean z = false;
        if (cta == null) {
            return false;
        }
        if (Intrinsics.areEqual("api",cta.getType())) {
            if(cta.getCtaData() !=null && cta.getCtaData().getActionUrl() !=null && cta.getCtaData().getActionUrl().length() !=0) {
                if (Intrinsics.areEqual("wizard_purchase", cta.getCategory()) || Intrinsics.areEqual("wizard_base", cta.getCategory())) {
                    z = true;
                }
            }
        }
        return z;
    }
}
