package com.moengage.core.executor;

/**
 * Unit of work to be executed.
 */
public interface Task {

    /**
     * Execution method for the Task.
     */
    void execute();
}
