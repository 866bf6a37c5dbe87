/*
 * Keeps the Context given at construction and returns it either unchanged or resolved to its
 * Application through ContextUtils.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppModule2 {
    public final Context context;
    public AppModule2(Context context) {
    this.context = context;
}
    public Application provideApplication() {
        return ContextUtils.getApplication(this.context);
    }

    public Context provideContext() {
        return this.context;
    }
}
