package com.sinch.verification;

/**
 * Used to receive and handle the result of various states of phone verification.
 */
public interface VerificationListener {

  /**
   * Called when verification initiation succeeded.
   */
  public void onInitiated(InitiationResult result);

  /**
   * Called on verification fallback.
   */
  public void onVerificationFallback();

  /**
   * Called when code verification succeeded.
   */
  public void onVerified();

  /**
   * Called when initiation of verification fails.
   *
   * @param exception Exception if initiating failed.
   */
  public void onInitiationFailed(Exception exception);

  /**
   * Called when verification fails.
   *
   * @param exception Exception if verifying failed.
   */
  public void onVerificationFailed(Exception exception);
}
