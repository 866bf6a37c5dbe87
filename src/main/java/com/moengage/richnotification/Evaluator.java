/*
 * Decides whether a push payload carries a rich template this module can render, by reading the
 * collapsed and expanded template types from the payload's "moeFeatures" JSON and matching them
 * against the controller's supported collapsed and expanded state sets. Both type readers share
 * the same lookup path and fall back to null on any parse failure, so a malformed payload is
 * treated as having no template. Two further checks test a text block for a title and a message,
 * and test a card for an image widget with id 0.
 */
package com.moengage.richnotification;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.richnotification.models.Card;
import com.moengage.richnotification.models.DefaultText;
import com.moengage.richnotification.models.Widget;

import org.json.JSONObject;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class Evaluator {

    public final String tag = "RichPush_1.2.01_Evaluator";

    /**
     * Parses the "moeFeatures" string as JSON and then reads richPush.collapsed.type; returns null
     * when "collapsed" is absent or when any step throws (missing key, bad JSON), logging the
     * exception instead of propagating it.
     */
    private final String getCollapsedType(NotificationPayload payload) {
        String collapsedType = null;
        try {
            String moeFeatureString = payload.payload.getString("moeFeatures");
            JSONObject richPushState = new JSONObject(moeFeatureString).getJSONObject("richPush");
            if (richPushState.has("collapsed")) {
                collapsedType = richPushState.getJSONObject("collapsed").getString("type");
            }
        } catch (Exception e) {
            Logger.e(tag + " getCollapsedType() : ", e);
        }
        return collapsedType;
    }

    /**
     * Mirrors getCollapsedType for the "expanded" object, with the same null-on-failure behaviour.
     */
    private final String getExpandedType(NotificationPayload payload) {
        String expandedType = null;
        try {
            String moeFeatureString = payload.payload.getString("moeFeatures");
            JSONObject richPushState = new JSONObject(moeFeatureString).getJSONObject("richPush");
            if (richPushState.has("expanded")) {
                expandedType = richPushState.getJSONObject("expanded").getString("type");
            }
        } catch (Exception e) {
            Logger.e(tag + " getExpandedType() : ", e);
        }
        return expandedType;
    }

    /**
     * True only when both title and message are non-empty; either one empty gives false.
     */
    public final boolean hasMinimumText(DefaultText defaultText) {
        Intrinsics.checkParameterIsNotNull(defaultText, "defaultText");
        return !(MoEUtils.isEmptyString(defaultText.getTitle())
                || MoEUtils.isEmptyString(defaultText.getMessage()));
    }

    /**
     * With both types empty the result is false. For example, if collapsed is "x" and "x" is a
     * supported collapsed state while expanded is null, the early return gives true; if collapsed
     * is unsupported but expanded is a supported expanded state, the final expression still gives
     * true because either state alone is enough.
     */
    public final boolean isTemplateSupported(NotificationPayload payload) {
        Intrinsics.checkParameterIsNotNull(payload, "payload");

        String collapsedType = getCollapsedType(payload);
        String expandedType = getExpandedType(payload);
        if (MoEUtils.isEmptyString(collapsedType) && MoEUtils.isEmptyString(expandedType)) {
            return false;
        }

        //  Collapsed supported && Expanded not found
        if (MoEUtils.isEmptyString(expandedType)
                && RichNotificationController.Companion.getSUPPORTED_COLLAPSED_STATES().contains(collapsedType)) {
            return true;
        }

        //  Supported if either the collapsed or the expanded state is supported
        return (MoEUtils.isEmptyString(collapsedType)
                && RichNotificationController.Companion.getSUPPORTED_EXPANDED_STATES().contains(expandedType))
                || RichNotificationController.Companion.getSUPPORTED_COLLAPSED_STATES().contains(collapsedType)
                || RichNotificationController.Companion.getSUPPORTED_EXPANDED_STATES().contains(expandedType);
    }


    /**
     * Stops at the first widget whose id is 0 and whose type is "image"; an empty widget list
     * gives false.
     */
    public final boolean isValidBannerTextTemplate(Card card) {
        Intrinsics.checkParameterIsNotNull(card, "card");
        Iterator<Widget> iterator = card.getWidgetList().iterator();
        Widget widget = null;
        while (iterator.hasNext()) {
            widget = iterator.next();
            if ((widget.getId() == 0) && Intrinsics.areEqual("image", widget.getType())) {
                return true;
            }
        }
        return false;
    }
}
