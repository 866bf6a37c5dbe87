/*
 * Callback contract with a single goingToBackground notification that takes no arguments.
 */
package com.moengage.core.listeners;

public interface OnAppBackgroundListener {
    void goingToBackground();
}
