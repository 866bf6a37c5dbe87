/*
 * An unchecked exception whose only content is its message.
 */
package com.lormevan.consumer.utils.exceptions;

public class RequestNotCancelledException extends RuntimeException {

  public RequestNotCancelledException(String message) {
    super(message);
  }
}
