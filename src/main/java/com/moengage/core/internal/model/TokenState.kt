/*
 * Holds two flags for whether the FCM and secondary tokens have been sent.
 */
package com.moengage.core.internal.model

data class TokenState(val hasSentFcmToken: Boolean, val hasSentSecondaryToken: Boolean)
