package unnamed;

import android.content.Context;

/**
 * A screen that lends its context, for reading the phone's contacts.
 */
public interface ContextHolder2 {
    Context getContext();
}
