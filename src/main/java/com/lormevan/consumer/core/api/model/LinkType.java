/*
 * Source-retained annotation that lists two link type string constants, exposed both directly and
 * through a Companion holder.
 */
package com.lormevan.consumer.core.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkType {
	String OTP = Companion.OTP;
	String REDIRECT = Companion.REDIRECT;
	/**
	 * Companion has a private constructor, so $$INSTANCE is its only instance.
	 */
	Companion companion = Companion.$$INSTANCE;

	final class Companion {
		public static final String OTP = "OTP_BASED";
		public static final String REDIRECT = "REDIRECTION_BASED";

		public static final Companion $$INSTANCE = new Companion();
		private Companion() {}
	}
}
