/*
 * Keeps one lazily created LogManager and one logcat adapter, guarding both with the class lock so
 * concurrent callers share them.
 */
package com.moengage.core.logger

import com.moengage.core.Logger

class LogManager {

  private var logcatLogAdapter: LogcatLogAdapter? = null

  fun addLogcatAdapter() {
    synchronized(LogManager::class.java) {
      if (logcatLogAdapter == null) {
        logcatLogAdapter = LogcatLogAdapter()
      }
      // This runs on every call, so repeated calls hand the same adapter to Logger again.
      Logger.addLogAdapter(logcatLogAdapter)
    }
  }

  companion object {
    @Volatile
    private var instance: LogManager? = null

    @JvmStatic
    fun getInstance(): LogManager {
      if (instance == null) {
        synchronized(LogManager::class.java) {
          if (instance == null)
            instance = LogManager()
        }
      }

      return instance as LogManager
    }
  }
}
