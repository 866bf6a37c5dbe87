/*
 * Fans each log call out to every registered LogAdapter, and each adapter decides from priority
 * and tag whether to emit it. The level methods d, i, w, e, f and v all route through log with the
 * shared tag field and a fixed priority number, so setTag changes the tag for every later call.
 * Adapters live in one set that addAdapter and removeAdapter edit and clearAllAdapters empties.
 */
package com.moengage.core.logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LogPrinter implements Printer {

    /**
     * Being a HashSet, adding an adapter already present (by equals) changes nothing, and
     * iteration order is unspecified.
     */
    public final Set<LogAdapter> logAdapters = new HashSet<>();
    public String tag = "MoEngage_v10403";

    @Override
    public void d(String message, Throwable throwable) {
        // Priorities used here are i=0, f=1, e=2, w=3, d=4 and v=5, and adapters compare them
        // against their own threshold.
        log(4, tag, message, throwable);
    }

    @Override
    public void i(String message, Throwable throwable) {
        log(0, tag, message, throwable);
    }

    @Override
    public void w(String message, Throwable throwable) {
        log(3, tag, message, throwable);
    }

    @Override
    public void e(String message, Throwable throwable) {
        log(2, tag, message, throwable);
    }

    @Override
    public void f(String message, Throwable throwable) {
        log(1, tag, message, throwable);
    }

    @Override
    public void v(String message, Throwable throwable) {
        log(5, tag, message, throwable);
    }

    @Override
    public void addAdapter(LogAdapter logAdapter) {
        if (logAdapter == null) {
            return;
        }
        try {
            logAdapters.add(logAdapter);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void removeAdapter(LogAdapter logAdapter) {
        if (logAdapter == null) {
            return;
        }
        this.logAdapters.remove(logAdapter);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(int logPriority, String tag, String message, Throwable throwable) {
        // One try wraps the whole loop, so an exception from any adapter silently skips every
        // adapter not yet reached.
        try {
            Iterator<LogAdapter> iterator = logAdapters.iterator();
            while (iterator.hasNext()) {
                LogAdapter logAdapter = iterator.next();
                if (logAdapter.isLoggable(logPriority, tag)) {
                    // The throwable is rendered by LogUtils.getStackTraceString and appended after
                    // " : ", which adds nothing useful for host lookup failures.
                    String fullMessage = message;
                    if (throwable != null) {
                        fullMessage += " : " + LogUtils.getStackTraceString(throwable);
                    }
                    logAdapter.log(logPriority, tag, fullMessage);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void clearAllAdapters() {
        logAdapters.clear();
    }
}
