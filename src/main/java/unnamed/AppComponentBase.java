package unnamed;

/**
 * The application's dependency graph: it injects the application and builds the components that
 * outlive an activity's recreation.
 */
public abstract class AppComponentBase implements AppInjector {
    public abstract ComponentBuilder retainedComponentBuilder();
}
