/*
 * A WebView subclass that logs every key event at verbose level under a fixed tag. It then passes
 * the event to the standard WebView handling and returns that result unchanged, so key behaviour
 * matches a plain WebView.
 */
package com.moengage.inapp.internal.html;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.moengage.core.internal.logger.Logger;

/**
 * The InAppWebView is used to show In-App campaigns.
 */
public final class InAppWebView extends WebView {

  /**
   * Prefix joined onto every log message from this class by string concatenation.
   */
  private final String tag = "InApp_5.2.2__InAppWebView";

  public InAppWebView(Context context) {
    super(context);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    Logger.v(tag + " dispatchKeyEvent() : event: " + event);
    // Returning the superclass result unchanged keeps the normal dispatch outcome.
    return super.dispatchKeyEvent(event);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Logger.v(tag + " onKeyDown() : keyCode: " + keyCode + " , event: " + event);
    return super.onKeyDown(keyCode, event);
  }
}
