/*
 * Coordinates Firebase Remote Config caches and tasks for one FirebaseApp. fetchAndInitialize runs
 * the fetch handler, then reads the fetched and default caches together. When the fetched
 * container differs or the default read failed, it writes the fetched container into
 * defaultConfigs. After a successful write, the fetched cache is cleared and A/B experiments are
 * replaced from the stored container. Values are read through the value store, and realtime
 * listeners are handed to the realtime handler on the executor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firebase Remote Config service controller.
 */
public class RemoteConfigController {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public final Context context;
    public final FirebaseApp app;
    public final AuthTokenSource abtHandler;
    public final AbTestingClient abtListener;
    public final Executor executor;
    /**
     * Of the three caches, fetchedConfigs is the source in fetchAndActivate, defaultConfigs
     * receives the copy, and activatedConfigs is only loaded by loadAllCaches.
     */
    public final ConfigCache fetchedConfigs;
    public final ConfigCache defaultConfigs;
    public final ConfigCache activatedConfigs;
    public final ConfigFetchHandler configMetadataStore;
    public final ConfigValueStore configStore;
    public final ConfigMetadataClient realtimeHandler;

    public RemoteConfigController(
            Context context,
            FirebaseApp app,
            AuthTokenSource abtHandler,
            AbTestingClient abtListener,
            Executor executor,
            ConfigCache fetchedConfigs,
            ConfigCache defaultConfigs,
            ConfigCache activatedConfigs,
            ConfigFetchHandler configMetadataStore,
            ConfigValueStore configStore,
            ConfigMetadataClient realtimeHandler) {
        this.context = context;
        this.app = app;
        this.abtHandler = abtHandler;
        this.abtListener = abtListener;
        this.executor = executor;
        this.fetchedConfigs = fetchedConfigs;
        this.defaultConfigs = defaultConfigs;
        this.activatedConfigs = activatedConfigs;
        this.configMetadataStore = configMetadataStore;
        this.configStore = configStore;
        this.realtimeHandler = realtimeHandler;
    }

    public static RemoteConfigController getDefaultInstance() {
        return getInstanceFor(FirebaseApp.getInstance());
    }

    public static RemoteConfigController getInstanceFor(FirebaseApp app) {
        // Looks up the RemoteConfigComponent registered with the app and returns its default
        // controller.
        return app.get(RemoteConfigComponent.class).getDefault();
    }

    /** Determines whether was are changes between {@link ConfigContainer} objects. */
    public static boolean hasConfigChanged(
            ConfigContainer oldConfig, ConfigContainer newConfig) {

        // A missing new config counts as changed; oldConfig must be non-null, which
        // applyFetchedConfig checks before calling.
        return newConfig == null || !oldConfig.e().equals(newConfig.e());
    }

    /** Runs the fetch handler and completes without a result. */
    public Task<Void> ensureInitialized() {
        // If the handler's task fails, the lambda is skipped and the returned task fails too; on
        // success it finishes at once with null.
        return configMetadataStore
                .h()
                .onSuccessTask(settings -> initializeConfigFetch(settings));
    }

    /** Calls {@link #ensureInitialized()} then {@link #fetchAndActivate()}. */
    public Task<Boolean> fetchAndInitialize() {
        // The second step runs on the executor and only after initialization succeeds; its boolean
        // comes from fetchAndActivate.
        return ensureInitialized().onSuccessTask(executor, this::fetchRemoteConfig);
    }

    /**
     * Stores the fetched config in {@code defaultConfigs} if it differs from the stored one.
     *
     * @return {@link Task} which completes with {@code true} if the fetched config was stored, and
     * with {@code false} otherwise.
     */
    public Task<Boolean> fetchAndActivate() {
        final Task<ConfigContainer> fetchedConfigsTask = fetchedConfigs.get();
        final Task<ConfigContainer> defaultConfigsTask = defaultConfigs.get();

        // whenAllComplete finishes even if a read failed, which is why applyFetchedConfig checks
        // each task on its own rather than the combined one.
        return Tasks.whenAllComplete(fetchedConfigsTask, defaultConfigsTask)
                .continueWithTask(
                        executor,
                        task ->
                                applyFetchedConfig(fetchedConfigsTask, defaultConfigsTask, task));
    }

    private Task applyFetchedConfig(
            Task<ConfigContainer> fetchedConfigsTask,
            Task<ConfigContainer> defaultConfigsTask,
            Task ignoredTask)
            throws Exception {

        // A failed read or a missing fetched config leaves nothing to store, so the result is
        // false.
        if (!fetchedConfigsTask.isSuccessful() || fetchedConfigsTask.getResult() == null) {
            return Tasks.forResult(false);
        }

        ConfigContainer fetchedConfigs = fetchedConfigsTask.getResult();
        // A failed default read is treated as a change, so the fetched config is still stored.
        // Example: equal fetched and default containers give false, and different ones lead to a
        // write.
        if (!defaultConfigsTask.isSuccessful()
                || hasConfigChanged(
                fetchedConfigs, defaultConfigsTask.getResult())) {
            // The task's boolean comes from onFetchComplete and is true only when the write
            // succeeded.
            return this.defaultConfigs.put(fetchedConfigs).continueWith(
                    executor, task -> onFetchComplete(task));
        }
        return Tasks.forResult(false);
    }

    /**
     * Passes the given listener to the realtime handler on the executor.
     */
    public Task<Void> addRealtimeListener(ConfigSettings listener) {
        // Runs on the executor; an exception from the handler makes the returned task fail.
        return Tasks.call(executor, () -> applyRealtimeUpdate(listener));
    }

    public String getString(String key) {
        return configStore.getString(key);
    }

    public Map<String, FirebaseRemoteConfigValue> getAllValues() {
        return configStore.getAll();
    }

    /**
     * Each get() task is ignored here, so failures are not reported to the caller.
     */
    public void loadAllCaches() {
        defaultConfigs.get();
        activatedConfigs.get();
        fetchedConfigs.get();
    }

    public ConfigInfo getRealtimeInfo() {
        return realtimeHandler.c();
    }

    /**
     * Clears the fetched cache only after a successful write, then refreshes experiments when the
     * stored container is non-null.
     */
    public final boolean onFetchComplete(Task<ConfigContainer> completedFetchTask) {
        if (completedFetchTask.isSuccessful()) {
            fetchedConfigs.clear();
            if (completedFetchTask.getResult() != null) {
                updateExperiments(completedFetchTask.getResult().c());
            }
            return true;
        } else {
            return false;
        }
    }

    public static Task initializeConfigFetch(ConfigFetchHandler.FetchResponse settings) throws Exception {
        // Ignores the fetch response and completes at once with null so that the chain continues.
        return Tasks.forResult(null);
    }

    private Task fetchRemoteConfig(Void ignored) throws Exception {
            return this.fetchAndActivate();
    }

    private Void applyRealtimeUpdate(ConfigSettings listener) throws Exception {
        realtimeHandler.i(listener);
        return null;
    }

    public void updateExperiments(org.json.JSONArray cachedExperiments) {
        // Without an A/B client there is nothing to update.
        if (abtListener == null) {
            return;
        }
        try {
            List<Map<String, String>> experiments = parseJsonArrayToMaps(cachedExperiments);
            // Parse or A/B errors are logged, and a bad experiment list leaves the previous
            // experiments in place.
            abtListener.replaceAllExperiments(experiments);
        } catch (JSONException | AbtException e) {
            Log.w("RemoteConfigController", "Could not update A/B experiments.", e);
        }
    }

    /**
     * Turns each JSON object into a string map, in array order. Example: [{"id":"7"},{}] gives two
     * maps, {id=7} and an empty one, and an empty array gives an empty list. A non-object element
     * makes getJSONObject throw JSONException.
     */
    public static List<Map<String, String>> parseJsonArrayToMaps(org.json.JSONArray jsonArray) throws JSONException {
        List<Map<String, String>> listOfMaps = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Map<String, String> map = new HashMap<>();
            org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                map.put(next, jsonObject.getString(next));
            }

            listOfMaps.add(map);
        }
        return listOfMaps;
    }
}
