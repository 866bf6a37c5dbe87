/*
 * Abstract base that joins four interfaces into one type, adding no members.
 */
package unnamed;

public abstract class BaseInteractor implements LauncherBinder, ScreenHook,
      ViewModelFactoryProvider.EntryPoint, LifecycleHook {
}
