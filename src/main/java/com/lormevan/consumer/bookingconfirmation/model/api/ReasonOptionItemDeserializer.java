/*
 * Gson deserializer that turns a JSON reason option into the matching ReasonOptionItem subclass by
 * reading its "type" string. It picks the concrete class from the ReasonOptionType tags and hands
 * the same JSON back to the Gson context to fill that class's fields. It returns null whenever no
 * tag matches.
 */
package com.lormevan.consumer.bookingconfirmation.model.api;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonDeserializationContext;

public final class ReasonOptionItemDeserializer implements JsonDeserializer<ReasonOptionItem> {

    @Override
    public ReasonOptionItem deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Without a context there is nothing to delegate to, so the method gives up with null.
        if (context == null) {
            return null;
        }

        // A missing element, a non-object, an absent "type" field or one that is JSON null, an
        // object or an array all yield a null tag, which gives a null item.
        final String type = (json == null || json.getAsJsonObject() == null || json.getAsJsonObject().get("type") == null || !json.getAsJsonObject().get("type").isJsonPrimitive()) ? null : json.getAsJsonObject().get("type").getAsString();
        if (type == null) return null;

        // Matching is exact and case sensitive against the ReasonOptionType values:
        // {"type":"offer"} becomes a ReasonOptionOffer, while "Offer" matches nothing.
        switch (type) {
            case ReasonOptionType.CHOICES:
                return (ReasonOptionItem) context.deserialize(json, ReasonOptionChoiceInput.class);
            case ReasonOptionType.TEXT_INPUT:
                return (ReasonOptionItem) context.deserialize(json, ReasonOptionTextInput.class);
            case ReasonOptionType.IMAGE:
                return (ReasonOptionItem) context.deserialize(json, ReasonOptionImage.class);
            case ReasonOptionType.CTA_LIST:
                return (ReasonOptionItem) context.deserialize(json, ReasonOptionCtaList.class);
            case ReasonOptionType.INFO:
                return (ReasonOptionItem) context.deserialize(json, ReasonOptionInfo.class);
            case ReasonOptionType.TITLE_SUBTITLE_IMG:
                return (ReasonOptionItem) context.deserialize(json, TitleSubtitleImage.class);
            case ReasonOptionType.PREPAID_DISCOUNT:
                return (ReasonOptionItem) context.deserialize(json, PrePaidDiscountItem.class);
            case ReasonOptionType.OFFER:
                return (ReasonOptionItem) context.deserialize(json, ReasonOptionOffer.class);
        }

        // Any tag not listed above, for example "video", falls through to null, so callers must
        // handle null items.
        return null;
    }
}
