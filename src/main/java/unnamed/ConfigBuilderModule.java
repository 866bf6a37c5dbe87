/*
 * Static factory that wraps the application, module name set and builder into a new
 * ViewModelFactories.ViewModelFactoryHolder on every call.
 */
package unnamed;

import android.app.Application;

import java.util.Set;

public final class ConfigBuilderModule implements Callback2 {
  public static ViewModelFactories.ViewModelFactoryHolder provideConfigBuilder(Application app,
      Set<String> moduleNameSet,
      Builder builder) {
    return new ViewModelFactories.ViewModelFactoryHolder(app, moduleNameSet, builder);
  }
}
