/*
 * Carries a success flag together with a Nudge; nothing here ties the flag to whether the nudge is
 * null.
 */
package com.moengage.inapp.internal.model;

public final class NudgeResult {

  private final boolean isSuccess;

  private final Nudge nudge;

  public NudgeResult(boolean isSuccess, Nudge nudge) {
    this.isSuccess = isSuccess;
    this.nudge = nudge;
  }

  public final boolean isSuccess() {
    return this.isSuccess;
  }

  public final Nudge getNudge() {
    return this.nudge;
  }
}
