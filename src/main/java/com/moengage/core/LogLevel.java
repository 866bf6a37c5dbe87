/*
 * Integer log levels accepted by the SDK, ordered so that a larger value means more output, from
 * NO_LOG at 0 to VERBOSE at 5. The IntDef restricts annotated ints to these constants at source
 * level only. MoEngage compares levels numerically, so the order must be kept.
 */
package com.moengage.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Log levels for SDK logs
 */
@IntDef({LogLevel.ERROR, LogLevel.DEBUG, LogLevel.INFO, LogLevel.NO_LOG,
        LogLevel.VERBOSE, LogLevel.WARN})
@Retention(RetentionPolicy.SOURCE)
public @interface LogLevel {
    // MODE
    // NO_LOG - Means SDK will not Log
    // ERROR - Log only error mode
    // WARN - Unexpected Behaviour ( for e.g. disconnection, wrong json format etc.)
    // INFO - Log Events/Important public flows
    // DEBUG - Log Debug Lines for Debugging
    // VERBOSE - Log extra details
	int NO_LOG = 0;
    int ERROR = 1;
    int WARN = 2;
    int INFO = 3;
    int DEBUG = 4;
    int VERBOSE = 5;
}
