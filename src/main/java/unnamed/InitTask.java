package unnamed;

/**
 * A start-up step run by name once the home page loads. "lazy_init" fetches the lazy app-init
 * configuration into CacheManager, as the launcher does on its first start.
 */
public class InitTask {
    public static final String LAZY_INIT = "lazy_init";

    public final String name;

    public InitTask(String name) {
        this.name = name;
    }

    public void execute() {
        if (LAZY_INIT.equals(name)) {
            CacheManager.getInstance().register(new LazyInitInteractor());
        }
    }
}
