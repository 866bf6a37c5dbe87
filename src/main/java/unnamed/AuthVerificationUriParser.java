/*
 * Turns a verification deep-link URI into an AuthVerificationRequestData built from its phone,
 * code, country_code and country_iso_code query parameters and its consent_required flag. A null
 * URI gives null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import com.lormevan.consumer.auth.model.AuthVerificationRequestData;

public final class AuthVerificationUriParser {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    public final AuthVerificationRequestData parseVerificationRequest(Uri uri) {
        AuthVerificationRequestData authVerificationRequestData = null;
        if (uri == null) {
            return null;
        }
        String queryParameter = uri.getQueryParameter("phone");
        String queryParameter2 = uri.getQueryParameter("code");
        String queryParameter3 = uri.getQueryParameter("country_code");
        String queryParameter4 = uri.getQueryParameter("country_iso_code");
        boolean J = StringUtils4.parseBoolean(uri.getQueryParameter("consent_required"));
        // All four string parameters must pass StringUtils4.isEmpty as non-empty; if any fails,
        // the method returns null. The consent flag never blocks creation.
        if (!(StringUtils4.isEmpty(queryParameter) || StringUtils4.isEmpty(queryParameter2) || StringUtils4.isEmpty(queryParameter3) || StringUtils4.isEmpty(queryParameter4))) {
            Intrinsics.checkNotNull(queryParameter);
            Intrinsics.checkNotNull(queryParameter2);
            Intrinsics.checkNotNull(queryParameter3);
            Intrinsics.checkNotNull(queryParameter4);
            authVerificationRequestData = new AuthVerificationRequestData(queryParameter, queryParameter2, queryParameter3, queryParameter4, J);
        }
        return authVerificationRequestData;
    }
}
