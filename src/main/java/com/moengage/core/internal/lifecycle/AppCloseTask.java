/*
 * Runs the app-close work as a task: execute() looks up the MoEDispatcher for the stored context
 * and calls its onAppClose(), logging before and after. The task reports itself as non-synchronous
 * under the tag APP_CLOSE. Any exception is logged rather than rethrown, so the inherited
 * taskResult is always returned.
 */
package com.moengage.core.internal.lifecycle;

import android.content.Context;

import com.moengage.core.internal.MoEDispatcher;
import com.moengage.core.internal.executor.SDKTask;
import com.moengage.core.internal.executor.TaskResult;
import com.moengage.core.internal.logger.Logger;

/**
 * Task handles app close events by notifying relevant components.
 *
 * <p>All logging is tagged with "Core_AppCloseTask" for easy filtering, and
 * errors are caught and logged.
 */
public final class AppCloseTask extends SDKTask {

  private final String tag = "Core_AppCloseTask";

  public AppCloseTask(Context context) {
    super(context);
  }

  @Override
  public boolean isSynchronous() {
    return false;
  }

  @Override
  public String getTaskTag() {
    return "APP_CLOSE";
  }

  /**
   * Executes App Close components.
   *
   * <p>Forwards flow to {@link MoEDispatcher#getInstance(Context)}'s {@link
   * MoEDispatcher#onAppClose()}
   *
   * @return {@link TaskResult}.
   */
  @Override
  public TaskResult execute() {
    try {
      Logger.v(tag + " execute() : Executing.");
      MoEDispatcher moEDispatcher = MoEDispatcher.getInstance(context);
      moEDispatcher.onAppClose();
      Logger.v(tag + " execute() : Completed.");
    } catch (Exception e) {
      Logger.e(tag + " execute() : Exception: ", e);
    }
    // Returned unchanged on both success and failure; this method never sets it.
    return taskResult;
  }
}
