package unnamed;

import com.lormevan.consumer.AppController;

/**
 * Fills the application's injected fields from the dependency graph.
 */
public interface AppInjector {
    void inject(AppController appController);
}
