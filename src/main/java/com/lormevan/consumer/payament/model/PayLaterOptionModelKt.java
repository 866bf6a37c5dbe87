/*
 * Static helpers that turn an Integer pay option code into a CardPayOption or a radio button
 * label, and decide whether dates need checking for the chosen option. The first two test each
 * CardPayOption in declaration order and return null for a null or unmatched code.
 */
package com.lormevan.consumer.payament.model;

import unnamed.AppUtils2;

public final class PayLaterOptionModelKt {

public static final CardPayOption getOptionType(Integer optionType) {
    CardPayOption option = CardPayOption.PAY_FULL;
    int typeValue = option.getType();
    // The null check comes first because optionType == typeValue unboxes the Integer and would
    // throw on null.
    if (optionType != null && optionType == typeValue) {
        return option;
    } else {
        option = CardPayOption.PAY_AT_HOTEL;
        typeValue = option.getType();
        if (optionType != null && optionType == typeValue) {
            return option;
        } else {
            option = CardPayOption.PREPAID_AND_PAY_AT_HOTEL;
            typeValue = option.getType();
            if (optionType != null && optionType == typeValue) {
                return option;
            } else {
                option = CardPayOption.BARTER_DEAL;
                typeValue = option.getType();
                if (optionType != null && optionType == typeValue) {
                    return option;
                } else {
                    option = CardPayOption.PAY_LATER;
                    typeValue = option.getType();
                    // Last candidate: code 2 already stopped at PREPAID_AND_PAY_AT_HOTEL, while 7
                    // falls through to here and yields null.
                    return optionType != null && optionType == typeValue ? option : null;
                }
            }
        }
    }
}

/**
 * For example, 1 returns "Book now radio button clicked", 4 returns the Pay Later label, and null
 * or 9 returns null.
 */
public static final String getPayLaterRadioAction(Integer optionType) {
    int typeValue = CardPayOption.PAY_FULL.getType();
    String action;
    if (optionType == null || optionType != typeValue) {
        typeValue = CardPayOption.PAY_AT_HOTEL.getType();
        if (optionType == null || optionType != typeValue) {
            typeValue = CardPayOption.PREPAID_AND_PAY_AT_HOTEL.getType();
            if (optionType == null || optionType != typeValue) {
                typeValue = CardPayOption.BARTER_DEAL.getType();
                if (optionType == null || optionType != typeValue) {
                    typeValue = CardPayOption.PAY_LATER.getType();
                    action = optionType == null || optionType != typeValue ? null : "Pay Later radio button clicked";
                } else {
                    action = "Barter Pay radio button clicked";
                }
            } else {
                action = "Partial Pay radio button clicked";
            }
        } else {
            action = "Book now radio button clicked";
        }
    } else {
        action = "Pay now radio button clicked";
    }

    return action;
}

public static final boolean datesValidForPayment(PayLaterPaymentInfo payLaterPaymentInfo, String checkInDate, String checkOutDate, String serverDate) {
    // Only a PAY_LATER option triggers the AppUtils2.isBeforeMonthEnd check on the three dates; a
    // null info or any other option returns true.
    return payLaterPaymentInfo != null && CardPayOption.PAY_LATER == payLaterPaymentInfo.getCardPayOption() ? AppUtils2.isBeforeMonthEnd(checkInDate, checkOutDate, serverDate) : true;
}

}
