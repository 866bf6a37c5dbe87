/*
 * A checked VerificationException subtype that carries only a reason message, so callers can catch
 * this case on its own.
 */
package com.sinch.verification;

public class CodeInterceptionException extends VerificationException {
  public CodeInterceptionException(String reason) {
    super(reason);
  }
}
