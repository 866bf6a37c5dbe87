package in.dortarix.godel.util;

import android.content.Context;

import in.dortarix.godel.R;
import in.dortarix.godel.analytics.Event;
import in.dortarix.godel.analytics.GodelTracker;

import java.util.Date;

public class DortarixLogger {

  public static boolean appDebuggable;
  public static boolean godelDebuggable;

  public static void initialize(Context context) {
    godelDebuggable = context.getResources().getBoolean(R.bool.godel_debuggable);
    appDebuggable = SessionInfo.getInstance().isAppDebuggable(context);
    if (DortarixLogger.godelDebuggable) {
      logDebug("DortarixLogger", "App Debbugable - " + appDebuggable);
      logDebug("DortarixLogger", "Godel Debbugable - " + godelDebuggable);
    }
  }

  public static void logDebug(String Tag, String Message) {
    if (appDebuggable) {
      if(godelDebuggable) {
      }
    }
  }

  public static void logVerbose(String Tag, String Message) {
    boolean debuggable = appDebuggable;
  }

  public static void logWarning(String Tag, String Message) {
  }

  public static void logJsError(String Tag, String jsErrorMessage) {
    if (appDebuggable) {
      String jsErrorMessageWithTag ="Js Error: " + jsErrorMessage;
    }
  }

  public static void logInfo(String Tag, String infoMessage) {
    logDebug(Tag, infoMessage);
    Event info = new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO).setLabel(infoMessage);
    GodelTracker.getInstance().trackEvent(info);
  }

  public static void logInfoWithData(String Tag, String infoMessage, String infoData) {
    logDebug(Tag, infoMessage);
    Event info = new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.INFO).setLabel(infoMessage).setValue(infoData);
    GodelTracker.getInstance().trackEvent(info);
  }

  public static void logError(String Tag, String errorMessage) {
    logWarning(Tag, errorMessage);
    Event error = new Event().setCategory(Event.Category.GODEL).setAction(Event.Action.ERROR).setLabel(errorMessage);
    GodelTracker.getInstance().trackEvent(error);
  }

  public static void logException(String Tag, String errorMessage, Throwable exception) {
    logExceptionQuietly(Tag, errorMessage, exception);
    GodelTracker.getInstance().trackException(errorMessage, new Date(), exception);
  }

  public static void logThrowable(String tag, Throwable t) {
    logException(tag, t.getMessage(), t);
  }

  public static void logExceptionQuietly(String tag, String message, Throwable t) {
  }

  public static void logTrace(String Tag, String trace) {
    boolean debuggable = appDebuggable;
  }

  public static boolean isGodelDebuggable() {
    return godelDebuggable;
  }

  // Names the callers use for the methods above.
  public static void debug(String tag, String message) { logDebug(tag, message); }
  public static void debug(String tag, String message, Throwable t) { logException(tag, message, t); }
  public static void info(String tag, String message) { logInfo(tag, message); }
  public static void warn(String tag, String message) { logWarning(tag, message); }
  public static void error(String tag, String message) { logError(tag, message); }
  public static void logKeyValue(String tag, String message, String data) { logInfoWithData(tag, message, data); }
}
