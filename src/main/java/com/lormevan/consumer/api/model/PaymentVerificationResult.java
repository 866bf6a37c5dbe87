package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

/**
 * The answer to a PaymentVerificationRequest. Its body is not read: any response counts as a
 * verified payment (see UpiPresenter.verifyPayment).
 */
public class PaymentVerificationResult extends BaseModel {
}
