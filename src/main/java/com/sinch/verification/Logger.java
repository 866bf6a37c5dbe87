/*
 * A logging sink that takes a priority, a tag and a message for each call.
 */
package com.sinch.verification;

public interface Logger {

  void println(final int priority, final String tag, final String message);
}
