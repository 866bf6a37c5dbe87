/*
 * Assembles an Intent that opens WebviewActivity on a URL built from a fixed base address. The
 * with methods and appendQueryParams add query parameters to a Uri.Builder and return this for
 * chaining; most add a parameter only when their input is non-blank or true. buildIntent then
 * appends a locale parameter, builds the URI, and puts it in the "url" extra along with a header
 * map holding the access token.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.api.model.Booking;

import java.util.Set;

public final class WebViewIntentBuilder {

    public final Context context;
    /**
     * Public and mutable. While it is null, every append is skipped and buildIntent falls back to
     * the base address.
     */
    public Uri.Builder uriBuilder;

    public WebViewIntentBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.uriBuilder = Uri.parse("https://helpdesk.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID").buildUpon();
    }

    public final WebViewIntentBuilder appendQueryParams(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(queryParameterNames, "uri.queryParameterNames");
        // getQueryParameterNames returns a set and getQueryParameter returns only the first value
        // for a name, so a repeated parameter in the source uri is copied once.
        for (String key: queryParameterNames) {
            Uri.Builder builder = uriBuilder;
            if (builder == null) continue;
            builder.appendQueryParameter(key, uri.getQueryParameter(key));
        }
        return this;
    }

    /**
     * A null booking adds nothing; otherwise the invoice number is added as "id" and the check-in
     * as "checkIn", each only if it is non-blank.
     */
    public final WebViewIntentBuilder withBooking(Booking booking) {
        if (booking != null) {
            withInvoiceNumber(booking.invoiceNumber);
            withCheckIn(booking.checkin);
        }
        return this;
    }

    public final WebViewIntentBuilder withId(String bookingId) {
        String nonBlankId = BooleanUtils.nullIfBlank(bookingId);
        if (nonBlankId != null) {
            Uri.Builder builder = uriBuilder;
            if (builder != null) {
                // Uri.Builder appends rather than replaces, so calling both withId and
                // withInvoiceNumber leaves two "id" parameters.
                builder.appendQueryParameter("id", nonBlankId);
            }
        }
        return this;
    }

    public final Intent buildIntent() {

        // Both calls run before the Intent is created, on every call to buildIntent.
        UserPrefs.setYoNotificationPending(false);

        AppUtils.broadcastAssistNavigation();
        Intent intent = new Intent(context, WebviewActivity.class);

        String accessToken = ApiHeaders.getAccessToken();
        intent.putExtra("additional_http_headers", MapUtils2.mapOf(kotlin.TuplesKt.to("access_token", accessToken)));
        Uri.Builder builder = uriBuilder;
        Uri build = null;
        if(builder != null) {
            // Appended on every call, so building twice from the same instance adds "locale"
            // twice.
            builder.appendQueryParameter("locale", DeviceInfo.getAuthToken());
        }
        Uri.Builder builder1 = uriBuilder;
        if(builder1 != null) {
            build = builder1.build();
        }
        Uri uri;
        if(build == null) {
            uri = Uri.parse("https://helpdesk.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID");
        } else {
            uri = build;
        }
        // The finished URI is passed as a string extra.
        intent.putExtra("url", uri.toString());
        intent.putExtra("deep_link_handled", true);

        return intent;
    }

    public final WebViewIntentBuilder withCheckIn(String checkIn) {
        String nonBlankCheckIn = BooleanUtils.nullIfBlank(checkIn);
        if (nonBlankCheckIn != null) {
            Uri.Builder builder = uriBuilder;
            if (builder != null) {
                builder.appendQueryParameter("checkIn", nonBlankCheckIn);
            }
        }
        return this;
    }

    public final WebViewIntentBuilder withStart(Boolean isSelfServeRefund) {
        boolean value = BooleanUtils.booleanOrFalse(isSelfServeRefund);
        if (value) {
            Uri.Builder builder = uriBuilder;
            if (builder != null) {
                // The appended value is the Boolean passed in, turned into text by String.valueOf.
                builder.appendQueryParameter("start", String.valueOf(isSelfServeRefund));
            }
        }
        return this;
    }

    public final WebViewIntentBuilder withInvoiceNumber(String invoiceNumber) {
        String nonBlankInvoiceNumber = BooleanUtils.nullIfBlank(invoiceNumber);
        if (nonBlankInvoiceNumber != null) {
            Uri.Builder builder = uriBuilder;
            if (builder != null) {
                builder.appendQueryParameter("id", nonBlankInvoiceNumber);
            }
        }
        return this;
    }

    public final WebViewIntentBuilder withBankTransferNode(Boolean requiresBankTransfer) {
        boolean value = BooleanUtils.booleanOrFalse(requiresBankTransfer);
        if (value) {
            Uri.Builder builder = uriBuilder;
            if (builder != null) {
                builder.appendQueryParameter("nodeId",
                        "i_want_to_fill_bank_transfer_form_refund_app_initial_rule_node");
            }
        }
        return this;
    }

    public final WebViewIntentBuilder withShowRefund(Boolean showRefund) {
        boolean value = BooleanUtils.booleanOrFalse(showRefund);
        if (value) {
            Uri.Builder builder = uriBuilder;
            if (builder != null) {
                builder.appendQueryParameter("showRefund", String.valueOf(showRefund));
            }
        }
        return this;
    }
}
