/*
 * Handles an error reply to a module completion notice by resetting the owner's state, logging the
 * error code and retrying while retries remain. With retriesLeft 2, an error starts a retry that
 * carries 1; at 0 the error is only logged.
 */
package unnamed;

import android.os.Bundle;

public final class RetryCompletionCallback extends ServiceCallback<Void> {

  public final SplitManager owner;

  public final int moduleId;

  public final String moduleName;

  public final int retriesLeft;

  public RetryCompletionCallback(SplitManager owner, TaskCompletionSource taskCompletionSource, int moduleId,
                                 String moduleName, int retriesLeft) {
    super(owner, taskCompletionSource);
    this.owner = owner;
    this.moduleId = moduleId;
    this.moduleName = moduleName;
    this.retriesLeft = retriesLeft;
  }

  @Override public final void onError(final Bundle bundle) {
    SplitManager.ownerState(owner).reset();
    // getInt returns 0 when the bundle has no error_code.
    final int errorCode = bundle.getInt("error_code");
    SplitManager.logger().error("onError(%d), retrying notifyModuleCompleted...", errorCode);
    if (retriesLeft > 0)
      SplitManager.retryNotify(owner, moduleId, moduleName, retriesLeft - 1);
  }
}
