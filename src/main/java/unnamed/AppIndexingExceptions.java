/*
 * Turns a Play services Status into a Firebase App Indexing exception: the status code picks the
 * exception class, and the status's own message, when present, replaces the caller's text.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.appindexing.FirebaseAppIndexingException;
import com.google.firebase.appindexing.FirebaseAppIndexingInvalidArgumentException;
import com.google.firebase.appindexing.FirebaseAppIndexingTooManyArgumentsException;
import com.google.firebase.appindexing.zza;
import com.google.firebase.appindexing.zzb;

public final class AppIndexingExceptions {
    public static FirebaseAppIndexingException toAppIndexingException(Status status, String message) {
        Preconditions.checkNotNull(status);
        String statusMessage = status.getStatusMessage();
        // A null or empty status message keeps the caller's fallback; e.g. code 17510 with no
        // status message gives an invalid-argument exception carrying the caller's message.
        if (statusMessage != null && !statusMessage.isEmpty()) {
            message = statusMessage;
        }

        switch(status.getStatusCode()) {
            case 17510:
                return new FirebaseAppIndexingInvalidArgumentException(message);
            case 17511:
                return new FirebaseAppIndexingTooManyArgumentsException(message);
            case 17512:
            // 17512 and every code not listed fall through to the general exception.
            default:
                return new FirebaseAppIndexingException(message);
            case 17513:
                return new zzb(message);
            case 17514:
                return new zza(message);
        }
    }
}
