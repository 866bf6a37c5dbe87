/*
 * A verification failure reported by the service with an optional status code; the reason-only
 * constructor leaves the code at 0.
 */
package com.sinch.verification;

public class ServiceErrorException extends VerificationException {
  public int mStatusCode;

  public ServiceErrorException(String reason) {
    super(reason);
  }

  public ServiceErrorException(int statusCode, String reason) {
    super(reason);
    mStatusCode = statusCode;
  }

  public int getStatusCode() {
    return mStatusCode;
  }
}
