/*
 * Callback contract with no arguments, signalled through logoutComplete.
 */
package com.moengage.core.listeners;

public interface OnLogoutCompleteListener {
	void logoutComplete();
}
