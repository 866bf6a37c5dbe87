package com.sinch.verification;

/**
 * Verification interface.
 */
public interface Verification {

  /**
   * Initiates verification.
   */
  public void initiate();

  /**
   * Verifies code.
   *
   * @param code Verification code.
   */
  public void verify(final String code);
}
