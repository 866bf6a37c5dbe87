/*
 * Gson fills two long values from the JSON keys Consumer_Guest and CorporateGuest, and the getters
 * return them; a missing key leaves 0.
 */
package com.lormevan.consumer.core.api.model;

import com.google.gson.annotations.SerializedName;

public class UserUpdateTimeStamp extends BaseModel {

	@SerializedName("Consumer_Guest")
	private long consumerGuestTs;
	@SerializedName("CorporateGuest")
	private long corporateGuestTs;

	public long getConsumerGuestTs() {
		return consumerGuestTs;
	}

	public long getCorporateGuestTs() {
		return corporateGuestTs;
	}
}
