/*
 * Carries a rating submission for a booking: answers in responseJson, sharing choices and a
 * selected label. The receiver and producer entity names start as "Booking" and "User", and their
 * unique ids are left for the caller to fill in.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.QuestionSections;

import com.lormevan.consumer.core.api.model.BaseModel;

public class BookingFeedback extends BaseModel {

    public String receiverEntityName = "Booking";

    public String receiverEntityUniqId;

    public String producerEntityName = "User";

    public String hotelId;

    public QuestionSections responseJson;

    public boolean shareRatingWithFriends;

    public boolean sharePastRating;

    public String selectedLabel;

    public String producerEntityUniqId;
}
