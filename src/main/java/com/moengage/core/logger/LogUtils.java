/*
 * Renders a Throwable's stack trace as text for log messages, and returns an empty string for null
 * or for any chain containing an UnknownHostException.
 */
package com.moengage.core.logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class LogUtils {

    public static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        }
        Throwable cause = t;
        // Walks the whole cause chain, so an IOException caused by an UnknownHostException also
        // yields "".
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
            cause = cause.getCause();
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
