/*
 * The base checked exception for verification failures, carrying only a reason message.
 */
package com.sinch.verification;

public class VerificationException extends Exception {

  public VerificationException(String reason) {
    super(reason);
  }
}
