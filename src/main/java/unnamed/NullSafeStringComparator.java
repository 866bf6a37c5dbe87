/*
 * Shared Comparator for nullable strings, used through INSTANCE.
 */
package unnamed;

import android.os.Parcelable;

import com.google.firebase.appindexing.internal.Thing;

import java.util.Comparator;

public final class NullSafeStringComparator implements Comparator {
    public static final Comparator INSTANCE = new NullSafeStringComparator();

    // Orders strings naturally, with null before any non-null value
    @Override
    public final int compare(Object obj, Object obj2) {
        // Casts both arguments, so any element that is not a String throws ClassCastException. For
        // example, (null, "a") gives -1, ("b", null) gives 1 and (null, null) gives 0.
        String first = (String) obj;
        String second = (String) obj2;
        Parcelable.Creator<Thing> creator = Thing.CREATOR;
        int result;
        if (first == null) {
            if (second == null) {
                return 0;
            }
            result = -1;
        } else {
            if (second != null) {
                return first.compareTo(second);
            }
            result = 1;
        }
        return result;
    }
}
