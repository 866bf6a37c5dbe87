package com.sinch.verification;

/**
 * Provides methods to access the result of successful verification initiation.
 */
public interface InitiationResult {

  /**
   * Gets language used in the verification.
   *
   * @return selected language
   */
  public String selectedLanguage();
}
