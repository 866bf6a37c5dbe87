/*
 * Stand-in for the MoEngage SDK's Printer (the tree holds its LogPrinter, not this interface): hands log lines
 * of each level to the registered LogAdapters.
 */
package com.moengage.core.logger;

public interface Printer {
    void d(String message, Throwable throwable);

    void i(String message, Throwable throwable);

    void w(String message, Throwable throwable);

    void e(String message, Throwable throwable);

    void f(String message, Throwable throwable);

    void v(String message, Throwable throwable);

    void addAdapter(LogAdapter logAdapter);

    void removeAdapter(LogAdapter logAdapter);

    void setTag(String tag);

    void log(int logPriority, String tag, String message, Throwable throwable);

    void clearAllAdapters();
}
