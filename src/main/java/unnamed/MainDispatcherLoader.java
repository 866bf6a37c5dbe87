package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader instance = new MainDispatcherLoader();
    /**
     * Read from configuration under the kotlinx.coroutines.fast.service.loader key, defaulting to
     * true.
     */
    public static final boolean FAST_SERVICE_LOADER_ENABLED = ConfigValues.getBooleanConfig("kotlinx.coroutines.fast.service.loader", true);
    /**
     * Declared after the flag on purpose: static fields initialize top to bottom. If this field
     * came first, loadMainDispatcher would read the flag while it still had its default value,
     * false.
     */
    public static final MainDispatcher mainDispatcher = MainDispatcherLoader.instance.loadMainDispatcher();

    public final MainDispatcher loadMainDispatcher() {
        MainDispatcher mainDispatcher2 = null;
        try {
            List dispatchers = FAST_SERVICE_LOADER_ENABLED ? CoroutineConfig.INSTANCE.loadDispatcherFactories() : SequenceLists.toList(SequencesJVM.asSequence(ServiceLoader.load(DispatcherFactory.class, DispatcherFactory.class.getClassLoader()).iterator()));
            Iterator it = dispatchers.iterator();
            Object obj = null;
            // Pick the factory with the highest load priority
            if (!it.hasNext()) {
                obj = null;
            } else {
                Object next = it.next();
                if (it.hasNext()) {
                    int loadPriority = ((DispatcherFactory) next).getLoadPriority();
                    do {
                        Object next2 = it.next();
                        int loadPriority2 = ((DispatcherFactory) next2).getLoadPriority();
                        // The strict comparison keeps the earlier factory on a tie. With
                        // priorities 0, 2 and 2, the second factory wins.
                        if (loadPriority < loadPriority2) {
                            next = next2;
                            loadPriority = loadPriority2;
                        }
                    } while (it.hasNext());
                }
                obj = next;
            }
            DispatcherFactory dispatcherFactory = (DispatcherFactory) obj;
            mainDispatcher2 = dispatcherFactory != null ? DispatcherFallback.tryCreateDispatcher(dispatcherFactory, dispatchers) : null;
            if (mainDispatcher2 == null) {
                mainDispatcher2 = DispatcherFallback.createMissingDispatcher$default(null, null, 3, null);
            }
        } catch (Throwable th) {
            // Any throwable, including one from loading or casting, is handed to the fallback
            // rather than escaping the static initializer.
            mainDispatcher2 = DispatcherFallback.createMissingDispatcher$default(th, null, 2, null);
        }
        return mainDispatcher2;
    }
}
