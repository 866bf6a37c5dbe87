/*
 * Returns Glide's request manager for the context, cast to GlideRequestManager.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
