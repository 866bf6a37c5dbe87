/*
 * One question of the wallet cash FAQ, with its number and answer.
 */
package com.lormevan.consumer.oyocash.model;

import com.google.gson.annotations.SerializedName;

public class FaqModel {

    @SerializedName("serial_number")
    private String serialNumber;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public FaqModel() {
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
