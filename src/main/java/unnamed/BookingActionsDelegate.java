/*
 * Carries out the actions of a booking screen on the activity held in the inherited activity
 * field: opening a feedback screen from a CTA's request URL, routing deep links, showing a price
 * breakup sheet, offering directions, showing snackbars and sharing a booking. showPriceBreakup
 * and showDirections return early when the activity is finishing. Directions go straight to the
 * map app when AppFlags.IS_CHINA is set, and otherwise go through a DirectionsPrompt.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPriceBreakupData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.userrating.UserFeedbackActivity;

public final class BookingActionsDelegate extends BaseNavigator {

    public BookingActionsDelegate(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * Reads the URL from cta.getCtaData().getRequest().getUrl(); cta itself must not be null. A
     * missing or empty URL shows errorMessage instead; otherwise UserFeedbackActivity starts for a
     * result with the URL in the "feedback_data_url" extra.
     */
    public final void openFeedback(CTA cta, String errorMessage) {
        CharSequence requestUrl;
        CTAData ctaData = cta.getCtaData();
        String url = null;
        CTARequest request;
        if (ctaData != null && (request = ctaData.getRequest()) != null) {
            requestUrl = request.getUrl();
        } else {
            requestUrl = null;
        }
        // A null ctaData, a null request, a null URL and "" all count as failed.
        boolean isFailed = requestUrl == null || requestUrl.length() == 0;
        if (isFailed) {
            // A null message becomes "" so showToast always gets text.
            if (errorMessage == null) {
                errorMessage = "";
            }
            showToast(errorMessage);
            return;
        }
        // Reads the URL again as a String; by this point it is known to be non-empty.
        ctaData = cta.getCtaData();
        if (ctaData != null) {
            request = ctaData.getRequest();
            if (request != null) {
                url = request.getUrl();
            }
        }
        Intent intent = new Intent(activity, UserFeedbackActivity.class);
        intent.putExtra("feedback_data_url", url);
        // Brings an existing feedback screen forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 1042);
    }

    public final void openDeepLink(String deepLinkUrl) {
        DeepLinkRouter2.routeUri(activity, Uri.parse(deepLinkUrl));
    }

    public final void showPriceBreakup(BcpPriceBreakupData bcpPriceBreakupData) {
        // Returns without showing anything while the activity is closing, so no sheet is attached
        // to a finishing window.
        if (isActivityFinishing()) {
            return;
        }
        BaseActivity baseActivity = activity;
        new PriceBreakupSheet(bcpPriceBreakupData, baseActivity).show();
    }

    public final void showDirections(
            final BookingInfoDirectionsData bookingInfoDirectionsData) {

        if (isActivityFinishing()) {
            return;
        }

        // In either branch, null directions data does nothing. The flag picks between opening the
        // map app at the coordinates and asking first through the prompt.
        if (AppFlags.IS_CHINA.booleanValue()) {
            if (bookingInfoDirectionsData != null) {
                MapAppLauncher.openMapApp$default(MapAppLauncher.INSTANCE, activity, bookingInfoDirectionsData.getLat(),
                        bookingInfoDirectionsData.getLon(), null, 8, null);
            }
        } else {
            if (bookingInfoDirectionsData != null) {
                DirectionsPrompt prompt = new DirectionsPrompt.Builder().setActivity(activity)
                        .setCallback(new DirectionsPrompt.Callback() {
                            @Override
                            public void onProceed() {
                                // Reads the flag again when the user proceeds, not when the prompt
                                // was built.
                                if (AppFlags.IS_CHINA.booleanValue()) {
                                    MapAppLauncher.openMapApp$default(MapAppLauncher.INSTANCE, activity,
                                            bookingInfoDirectionsData.getLat(),
                                            bookingInfoDirectionsData.getLon(), null, 8, null);
                                } else {
                                    Fragment mapDirectionFragment = new MapDirectionsDialog();
                                    Bundle bundle = new Bundle();
                                    // The dialog reads its directions data from the
                                    // "directions_data" argument.
                                    bundle.putParcelable("directions_data", bookingInfoDirectionsData);
                                    mapDirectionFragment.setArguments(bundle);
                                    androidx.fragment.app.FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                                    // The fragment is added with no container and no tag. commit()
                                    // runs asynchronously and must come before the activity saves
                                    // its state, or it throws IllegalStateException.
                                    beginTransaction.add(mapDirectionFragment, null);
                                    beginTransaction.commit();
                                }
                            }
                        })
                        .setSource("Upcoming booking page")
                        .build();

                if (prompt != null) {
                    prompt.show();
                }
            }
        }
    }

    public final void showToast(String message) {
        // Shows the message as a snackbar through the activity.
        activity.showSnackbar(message);
    }

    public final void shareBooking(Booking booking) {
        BookingConfirmationIntentBuilder bookingConfirmationIntentBuilder = new BookingConfirmationIntentBuilder(activity);
        bookingConfirmationIntentBuilder.setBooking(booking);
        // Starts the confirmation screen built for this booking as a normal activity start, not
        // for a result.
        activity.startActivity(bookingConfirmationIntentBuilder.build());
    }
}
