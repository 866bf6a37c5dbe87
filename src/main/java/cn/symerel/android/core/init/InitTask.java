package cn.symerel.android.core.init;

import java.util.List;

/**
 * A start-up step of a symerel module: the steps it must follow, whether it may run off the main
 * thread, and its work.
 */
public interface InitTask {

    void run();

    /** The steps that must have run before this one, or null for none. */
    default List<InitTask> getDependencies() {
        return null;
    }

    default boolean isAsync() {
        return false;
    }
}
