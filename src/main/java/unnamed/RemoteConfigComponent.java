package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's remote config component: builds the one default RemoteConfigController, with its fetched,
 * activated and default value caches kept in files of the app.
 */
public class RemoteConfigComponent {

    public final FirebaseApp app;

    public RemoteConfigController defaultController;

    public RemoteConfigComponent(FirebaseApp app) {
        this.app = app;
    }

    public synchronized RemoteConfigController getDefault() {
        if (defaultController == null) {
            Context context = app.getApplicationContext();
            Executor executor = Executors.newSingleThreadExecutor();
            ConfigCache fetched = new ConfigCache(context, executor, "frc_firebase_fetch.json");
            ConfigCache activated = new ConfigCache(context, executor, "frc_firebase_activate.json");
            ConfigCache defaults = new ConfigCache(context, executor, "frc_firebase_defaults.json");
            defaultController = new RemoteConfigController(context, app, null, new AbTestingClient(), executor,
                    fetched, defaults, activated, new ConfigFetchHandler(), new ConfigValueStore(activated, defaults),
                    new ConfigMetadataClient());
        }
        return defaultController;
    }
}
