package com.lormevan.consumer.payament.model;

/**
 * Payment options available for a booking.
 */
public enum CardPayOption {

    /**
     * Pay Full amount.
     */
    PAY_FULL(0),

    /**
     * Book now without payment, pay at the hotel.
     */
    PAY_AT_HOTEL(1),

    /**
     * Book with partial payment and Pay hotel tariff when you visit hotel.
     */
    PREPAID_AND_PAY_AT_HOTEL(2),

    /**
     * Barter deal payment.
     */
    BARTER_DEAL(3),

    /**
     * Pay for the hotel stay later.
     */
    PAY_LATER(4);

    /**
     * Payment type code.
     */
    private final int type;

    /**
     * The type code is the value compared in PayLaterOptionModelKt, so codes must stay unique.
     */
    CardPayOption(final int type) {
        this.type = type;
    }

    /**
     * Returns the payment type code.
     *
     * @return returns the payment type.
     */
    public final int getType() {
        return type;
    }

}
