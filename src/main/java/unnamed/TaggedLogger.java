/*
 * Holds one shared logger, created on first use as a LevelLogger at DEBUG and replaceable through
 * setInstance, and builds log tags with a "WM-" prefix and a length limit. LevelLogger compares
 * its level against the android.util.Log priority of each method.
 */
package unnamed;

import android.util.Log;

public abstract class TaggedLogger {

    /**
     * Longest part of a tag that is kept after the "WM-" prefix.
     */
    public static final int maxTagLength = 20;
    public static TaggedLogger instance;

    /**
     * Synchronized on the class like setInstance, so the default is created once; after
     * setInstance(null) the next call creates a fresh default.
     */
    public static synchronized TaggedLogger getInstance() {
        if (instance == null) {
            instance = new LevelLogger(Log.DEBUG);
        }
        return instance;
    }

    public static synchronized void setInstance(TaggedLogger logger) {
        instance = logger;
    }

    public static String buildTag(String tag) {
        String outputTag;
        // A null tag throws NullPointerException here.
        int length = tag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // Keeps the first 20 characters: a 25-character tag becomes "WM-" plus 20 characters, 23
        // in all, matching the builder's capacity; a tag of exactly 20 comes through whole.
        if (length >= maxTagLength) {
            sb.append(tag.substring(0, maxTagLength));
        } else {
            sb.append(tag);
        }
        outputTag = sb.toString();
        return outputTag;
    }

    /**
     * The level is ignored here; LevelLogger keeps its own copy.
     */
    public TaggedLogger(int loggingLevel) {
        // No Op
    }

    public abstract void verbose(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void warn(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public static class LevelLogger extends TaggedLogger {
        /**
         * Minimum Log priority: at DEBUG, debug, info, warn and error pass the check while verbose
         * does not, since VERBOSE is lower.
         */
        public int level;

        public LevelLogger(int level) {
            super(level);
            this.level = level;
        }

        @Override
        public void verbose(String tag, String message, Throwable... throwables) {
            if (level <= Log.VERBOSE && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (level <= Log.INFO && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (level <= Log.DEBUG && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void warn(String tag, String message, Throwable... throwables) {
            if (level <= Log.WARN && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (level <= Log.ERROR && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }
    }
}
