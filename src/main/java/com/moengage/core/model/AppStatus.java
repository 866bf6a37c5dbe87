/*
 * Two-value enum telling an app install apart from an app update.
 */
package com.moengage.core.model;

public enum AppStatus {
	INSTALL, UPDATE
}
