/*
 * Builds a new LocalFileStorage on every call to get, and takes each dependency from its provider
 * at that moment. The storage directory is the app's external files directory. When the string
 * provider yields a non-null name, it is a subdirectory of that directory with that name. The
 * executor is not fetched here; it is handed over wrapped in a Lazy.
 */
package unnamed;

import kotlin.Lazy;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

public final class CacheStorageProvider implements Provider2 {
    public final Provider2<String> stringProvider;
  public final Provider2<AppConfig2> configProvider;
  public final Provider2<RateTracker> preferencesProvider;
  public final Provider2<Context> contextProvider;
  public final Provider2<AppVersionCache> schedulerProvider;
  public final Provider2<Executor> executorProvider;

  public CacheStorageProvider(Provider2<String> stringProvider,
      Provider2<AppConfig2> configProvider,
      Provider2<RateTracker> preferencesProvider,
      Provider2<Context> contextProvider,
      Provider2<AppVersionCache> schedulerProvider,
      Provider2<Executor> executorProvider) {
        this.stringProvider=stringProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    String baseDirectoryPathName=stringProvider.get();
    AppConfig2 config = configProvider.get();
    RateTracker preferences = preferencesProvider.get();
    // The context provider is read through its ContextFactory type, so the object given as
    // contextProvider must be one.
    Context context = ((ContextFactory)contextProvider).get();
    AppVersionCache scheduler = schedulerProvider.get();
    Lazy executor = ProviderUtils.lazy(executorProvider);
    Object logger = LocalFileStorage.logger;
    File file;
    if (baseDirectoryPathName != null) {
      // For example, a name of "cache" yields the external files directory plus "/cache". If
      // getExternalFilesDir returns null, new File treats the name as a relative path.
      File externalFilesDir = context.getExternalFilesDir(null);
      file = new File(externalFilesDir, baseDirectoryPathName);
    } else {
      file = context.getExternalFilesDir(null);
    }
    return new LocalFileStorage(file, config, preferences, context, scheduler, executor);
  }
}
