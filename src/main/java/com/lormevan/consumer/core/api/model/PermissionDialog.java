/*
 * Defines two permission dialog key strings, and a nested holder class repeats them; because
 * retention is SOURCE, the annotation itself is dropped at compile time.
 */
package com.lormevan.consumer.core.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PermissionDialog {

	String FULL_LOCATION = Companion.FULL_LOCATION;
	String PRIVACY_POPUP = Companion.PRIVACY_POPUP;

	final class Companion {
		public static final String FULL_LOCATION = "full_location";
		public static final String PRIVACY_POPUP = "privacy_popup";

		public static final Companion INSTANCE = new Companion();

		/**
		 * The private constructor means INSTANCE is the only Companion object.
		 */
		private Companion() {
			// do nothing
		}
	}
}
