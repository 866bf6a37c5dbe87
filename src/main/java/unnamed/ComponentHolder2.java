/*
 * Lazily builds one process-wide AppComponent from the first caller's context and returns that
 * same instance on every later call, holding the class lock.
 */
package unnamed;

import android.content.Context;

public final class ComponentHolder2 {
    public static AppComponent instance;

    public static synchronized AppComponent getInstance(Context context) {
        AppComponent appComponent;
        synchronized (ComponentHolder2.class) {
            if (instance == null) {
                AppComponentBuilder builder = new AppComponentBuilder(null);
                builder.setContextHolder(new ContextHolder(ContextModule.provideContext(context)));
                // Later calls ignore their context argument because instance is already set.
                instance = builder.build();
            }
            appComponent = instance;
        }
        return appComponent;
    }
}
