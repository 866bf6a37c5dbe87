/*
 * Plain feedback record for a hotel booking. receiverEntityName and producerEntityName default to
 * Booking and User unless callers overwrite them. The question answers are held as
 * QuestionSections.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class BookingFeedback extends BaseModel {

    public String hotelId;
    public String producerEntityUniqId;
    public String receiverEntityUniqId;
    public String receiverEntityName = "Booking";
    public String producerEntityName = "User";
    public String feedbackType;
    public String selectedLabel;
    public boolean sharePastRating;
    public boolean shareRatingWithFriends;
    public QuestionSections responseJson;
}
