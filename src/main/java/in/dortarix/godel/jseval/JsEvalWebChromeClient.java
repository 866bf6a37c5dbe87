/*
 * Intercepts WebView console output. Messages starting with the tracking marker become analytics
 * events, and in debuggable builds every message is sent to the logger according to its level.
 */
package in.dortarix.godel.jseval;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;
import in.dortarix.godel.util.DortarixLogger;

public class JsEvalWebChromeClient extends WebChromeClient {
  public static final String TAG = JsEvalWebChromeClient.class.toString();
  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      try {
        // This check comes before the debug gate, so tracking events are sent in every build.
        if(consoleMessage.message().startsWith("DortarixTrackEvent" )) {
          Event event = new Event()
                       .setCategory(Event.Category.GODEL)
                       .setAction(Event.Action.INFO)
                       .setLabel("config_event")
                       .setValue(consoleMessage.message());
          GodelTracker.getInstance().trackEvent(event);
        }          
        if(!DortarixLogger.isGodelDebuggable()) {
          // Returning true marks the message as handled, so the WebView does not log it itself.
          return true;
        }
        String message = String.format("Line: %s, Msg: %s", consoleMessage.lineNumber(), consoleMessage.message());
     
        // Only ERROR, LOG and DEBUG are forwarded, and ERROR is logged as a warning. WARNING and
        // TIP messages are dropped here.
        if(consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
          DortarixLogger.logWarning(TAG, message);
        } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
          DortarixLogger.logDebug(TAG, message);
        } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
          DortarixLogger.logDebug(TAG, message);
        }
      } catch(Exception e) {
         //Supress the exception.
      }        
      // Reached in debuggable builds and after any swallowed exception, which leaves the WebView
      // free to handle the message as well.
      return false;      
  }
}
