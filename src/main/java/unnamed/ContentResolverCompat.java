/*
 * Runs a ContentResolver query that a CancellationHelper can cancel, choosing the call by platform
 * level. From API 16 the helper's signal is passed into the query itself; below that, cancellation
 * is checked only once, before the query starts.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class ContentResolverCompat {

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder,
                               CancellationHelper cancellationHelper) {
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                return resolver.query(uri, projection, selection, selectionArgs, sortOrder,
                        cancellationHelper != null ? (CancellationSignal) cancellationHelper.getCancellationSignal() : null);
            } catch (Exception e) {
                // Turns the platform cancellation exception into the androidx type, so callers
                // catch one class; any other exception is rethrown unchanged.
                if (e instanceof OperationCanceledException) {
                    throw new androidx.core.os.OperationCanceledException();
                }
                throw e;
            }
        } else {
            // Older platforms have no query overload that takes a signal, so a cancel that arrives
            // during the query is not seen.
            if (cancellationHelper != null) {
                cancellationHelper.throwIfCanceled();
            }
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }
}
