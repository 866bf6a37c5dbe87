/*
 * A static front end over one shared Printer. Each level method passes the message, and an
 * optional Throwable, to the matching Printer method, and adapters and the tag go to the same
 * printer. The level constants run from NO_LOGS at -1 up to VERBOSE at 5. This class only stores
 * LOG_LEVEL and isLoggingEnabled and does not filter messages itself.
 */
package com.moengage.core;

import com.moengage.core.logger.LogAdapter;
import com.moengage.core.logger.LogPrinter;
import com.moengage.core.logger.Printer;

public class Logger {

    //Log levels
    public static final int NO_LOGS = -1;
    public static final int INFO = 0;
    public static final int FATAL = 1;
    public static final int ERROR = 2;
    public static final int WARN = 3;
    public static final int DEBUG = 4;
    public static final int VERBOSE = 5;
    /**
     * All callers share this printer. Replacing it redirects every later log call, and adapters
     * added to the old printer are not carried over.
     */
    public static Printer printer = new LogPrinter();
    public static boolean isLoggingEnabled = false;
    /**
     * Starts at ERROR (2). setLogLevel accepts any int without a range check.
     */
    public static int LOG_LEVEL = ERROR;

    public static void addLogAdapter(LogAdapter adapter) {
        printer.addAdapter(adapter);
    }

    public static void d(String message) {
        printer.d(message, null);
    }

    public static void e(String message) {
        printer.e(message, null);
    }

    public static void enableDebugLog() {
        try {
            // Because of the OR, this can only switch logging on; an earlier true is never cleared
            // here.
            isLoggingEnabled = MoEngage.isDebugBuild() || isLoggingEnabled;
        } catch (Exception e) {
            // The failure is logged through the same printer.
            Logger.e("Logger : enableDebugLog", e);
        }
    }

    public static void f(String message) {
        printer.f(message, null);
    }

    public static void i(String message) {
        printer.i(message, null);
    }

    public static void removeLogAdapter(LogAdapter adapter) {
        printer.removeAdapter(adapter);
    }

    public static void setLogLevel(int level) {
        LOG_LEVEL = level;
    }

    public static void setTag(String tag) {
        printer.setTag(tag);
    }

    public static void v(String message) {
        printer.v(message, null);
    }

    public static void w(String message) {
        printer.w(message, null);

    }
    public static void d(String message, Throwable throwable) {
        printer.d(message, throwable);
    }

    public static void e(String message, Throwable throwable) {
        printer.e(message, throwable);
    }

    public static void f(String message, Throwable throwable) {
        printer.f(message, throwable);
    }

    public static void i(String message, Throwable throwable) {
        printer.i(message, throwable);
    }

    public static void v(String message, Throwable throwable) {
        printer.v(message, throwable);
    }

    public static void w(String message, Throwable throwable) {
        printer.w(message, throwable);
    }
}
