// Stand-in for com.google.firebase.FirebaseApp, which no registry here serves: initializeApp keeps the
// application context as the one default app, and no Firebase service is reached through it. get(type)
// hands out the app's one component of that type, made on first use from its constructor that takes
// the app.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context context;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return context;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(FirebaseApp.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + type.getName() + " in this app", e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
