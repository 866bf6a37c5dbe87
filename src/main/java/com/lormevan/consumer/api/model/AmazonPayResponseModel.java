/*
 * The Amazon Pay charge answer: the URL the payment continues at.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;

public class AmazonPayResponseModel {

    @SerializedName("payurl")
    public String payurl;

    public AmazonPayResponseModel() {
    }
}
