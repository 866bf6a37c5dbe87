/*
 * The body that links a wallet account to a payment method: the method's id, provider and name, the
 * contact details to link, the country of the hotel being paid for, and where the wallet returns to.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;

public class CreateUpmAccountRequest extends UserPaymentMethod {

    @SerializedName("hotel_country_id")
    private String hotelCountryId;

    public CreateUpmAccountRequest(UserPaymentMethod method) {
        this.id = method.id;
        this.provider = method.provider;
        this.displayName = method.displayName;
        this.isPhoneEditable = method.isPhoneEditable;
    }

    public void setHotelCountryId(String hotelCountryId) {
        this.hotelCountryId = hotelCountryId;
    }
}
