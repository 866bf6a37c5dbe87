/*
 * Holds card display settings, with both image resource ids defaulting to -1 and the date format
 * to a shared constant, and renders them as JSON-like text.
 */
package com.moengage.core.config;

import com.moengage.core.MoEConstants;

/**
 * Configuration related to cards.
 */
public class CardConfig {

    /**
     * Default image to be shown when no valid image url is found for card
     */
    public int cardPlaceHolderImage;

    /**
     * Image to be displayed when empty screen is shown for inbox
     */
    public int inboxEmptyImage;

    public String cardsDateFormat;

    public CardConfig() {
        // Both image ids start at -1 rather than 0 until a caller assigns a resource.
        cardPlaceHolderImage = -1;
        inboxEmptyImage = -1;
        cardsDateFormat = MoEConstants.CARD_DEFAULT_DATE_FORMAT;
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"cardPlaceHolderImage\": " + cardPlaceHolderImage + ",\n " +
                "\"inboxEmptyImage\": " + inboxEmptyImage + ",\n " +
                "\"cardsDateFormat\": \"" + cardsDateFormat + "\" ,\n" +
                "}";
    }
}
