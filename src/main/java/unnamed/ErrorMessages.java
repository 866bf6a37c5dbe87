/*
 * Turns a Volley request error into a user-facing string from app resources. The checks run top to
 * bottom and the first match wins, so a subclass must be tested before its parent type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lormevan.consumer.R;

public final class ErrorMessages {
    public static final String getErrorMessage(VolleyError volleyError) {
        if (volleyError instanceof TimeoutError) {
            String message = ResourceUtils.getString(R.string.time_out_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.time_out_error)");
            return message;
        } else if (volleyError instanceof NoConnectionError) {
            String message = ResourceUtils.getString(R.string.no_internet);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_internet)");
            return message;
        } else if (volleyError instanceof NetworkError) {
            String message = ResourceUtils.getString(R.string.network_problem);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.network_problem)");
            return message;
        } else if (volleyError instanceof ServerError) {
            String message = ResourceUtils.getString(R.string.server_error_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.server_error_message)");
            return message;
        } else {
            String message = ResourceUtils.getString(R.string.generic_error_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.generic_error_message)");
            return message;
        }
    }

    /**
     * Gives the same generic text as the final branch of getErrorMessage, for callers that have no
     * VolleyError.
     */
    public static final String getDefaultErrorMessage() {
        String message = ResourceUtils.getString(R.string.generic_error_message);
        Intrinsics.checkNotNullExpressionValue(message, "getDefaultError");
        return message;
    }
}
