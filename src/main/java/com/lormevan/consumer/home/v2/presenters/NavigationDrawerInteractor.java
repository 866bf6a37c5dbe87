/*
 * Loads the navigation drawer config and hands it to a NavigationDrawerListener. loadConfig reads
 * the file cache on a background task and falls back to the bundled asset nav_bar.json when the
 * cache has nothing. It then reports the result after the task with isCache set to true.
 * fetchRemoteConfig requests the config from the API and reports either the response with isCache
 * false or a converted server error. saveConfig writes a config into the same file cache that
 * loadConfig reads.
 */
package com.lormevan.consumer.home.v2.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerConfig;

import unnamed.ApiQueryBuilder;
import unnamed.BackgroundExecutor;
import unnamed.ErrorLogger;
import unnamed.JsonAssetLoader;
import unnamed.RequestBuilder2;
import unnamed.ResponseListener;

public class NavigationDrawerInteractor extends Interactor {

    public void saveConfig(HomePageV2FileCache hpv2fileCache,
                           NavigationDrawerConfig config) {
        hpv2fileCache.cacheNavigationDrawerConfig(config);
    }

    public void loadConfig(HomePageV2FileCache hpv2fileCache,
                           final NavigationDrawerListener listener) {
        // A one-element array lets the background lambda pass its result to the post-execute
        // lambda, because captured locals must be effectively final; index 0 stays null until the
        // background step writes it.
        final NavigationDrawerConfig[] config = new NavigationDrawerConfig[]{null};

        BackgroundExecutor
                .getInstance()
                .newTask()
                .inBackground(() -> {
                    cacheThenLoad(hpv2fileCache, config);
                })
                .onPostExecute(() -> {
                    // Runs after the background step, so config[0] holds whatever the cache or
                    // bundled asset produced.
                    notifyConfigLoaded(listener, config);
                })
                .execute();
    }

    public void fetchRemoteConfig(final NavigationDrawerListener listener) {
        final String url = ApiQueryBuilder.navigationMenuQuery();
        startRequest(new RequestBuilder2<NavigationDrawerConfig>()
                .forClass(NavigationDrawerConfig.class)
                .url(url).listener(new ResponseListener<NavigationDrawerConfig>() {
                    @Override
                    public void onResponse(NavigationDrawerConfig response) {
                        // isCache false marks a network result, unlike loadConfig, which always
                        // reports true.
                        listener.onConfigLoaded(response, false);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The Volley error is turned into a ServerErrorModel before it reaches the
                        // listener, so listeners never see Volley types.
                        listener.onConfigError(ErrorLogger.toServerError(error));
                    }
                }).build());
    }

    private void cacheThenLoad(HomePageV2FileCache hpv2fileCache,
                               NavigationDrawerConfig[] outputConfig) {
        loadCachedConfig(hpv2fileCache, outputConfig);
    }

    public final void loadCachedConfig(HomePageV2FileCache hpv2fileCache,
                                       NavigationDrawerConfig[] outputConfig) {
        outputConfig[0] = hpv2fileCache.getNavigationDrawerConfig();
        // The bundled asset is read only when the cache returns null; a cached config always wins.
        if (outputConfig[0] == null) {
            loadBundledConfig(outputConfig);
        }
    }

    public final void loadBundledConfig(NavigationDrawerConfig[] outputConfig) {
        outputConfig[0] = JsonAssetLoader.readAsset(
                "nav_bar.json",
                NavigationDrawerConfig.class);
    }

    public static void notifyConfigLoaded(NavigationDrawerListener listener,
                                          NavigationDrawerConfig[] config) {
        // Reports isCache true even when the value came from the bundled asset instead of the file
        // cache.
        listener.onConfigLoaded(config[0], true);
    }

    public interface NavigationDrawerListener {

        void onConfigLoaded(NavigationDrawerConfig config, boolean isCache);

        void onConfigError(ServerErrorModel error);
    }
}
