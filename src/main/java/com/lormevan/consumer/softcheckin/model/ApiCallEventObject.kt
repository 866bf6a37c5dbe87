/*
 * Wraps the kind of API call an event refers to, as a string restricted to the annotation's listed
 * constants.
 */
package com.lormevan.consumer.softcheckin.model

data class ApiCallEventObject(@APICallType val apiCallType: String) {

	@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
	//allowed values for apiCallType
	annotation class APICallType {
		companion object {
			const val UNLOCK_OFFER = "unlock_offer"
			const val OFFER_WINNERS = "offer_winners"
			const val MY_OFFER = "my_offer"
		}
	}
}
