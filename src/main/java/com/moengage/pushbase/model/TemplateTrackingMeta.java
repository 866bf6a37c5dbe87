/*
 * Names a template together with a card id and a widget id, and lets Android carry them in a
 * Parcel, for example inside an intent or a bundle. writeToParcel and the Parcel constructor must
 * use the same order: the template name string first, then cardId, then widgetId.
 */
package com.moengage.pushbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

public class TemplateTrackingMeta implements Parcelable {
    public String templateName;
    public int cardId;
    public int widgetId;

    public static final String TAG = "PushBase_4.2.02_TemplateTrackingMeta";

    public TemplateTrackingMeta(String templateName, int cardId, int widgetId) {
        this.templateName = templateName;
        this.cardId = cardId;
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"templateName\": \"" + templateName + "\" ,\n" +
                " \"cardId\": " + cardId + ",\n" +
                " \"widgetId\": " + widgetId + ",\n" +
                "}";
    }

    /* Parcelling part */
    public TemplateTrackingMeta(Parcel in) {
        // A read failure is logged and swallowed rather than thrown. Fields not yet read keep
        // their defaults, null for the name and 0 for the ids.
        try {
            templateName = in.readString();
            cardId = in.readInt();
            widgetId = in.readInt();
        } catch (Exception e) {
            Logger.e(TAG + " TemplateTrackingMeta() : ", e);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, so no special content flags
        // apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order in step with the read order in the Parcel constructor. If one
        // changes without the other, the values come back in the wrong fields.
        try {
            dest.writeString(templateName);
            dest.writeInt(cardId);
            dest.writeInt(widgetId);
        } catch (Exception e) {
            Logger.e(TAG + " writeToParcel() : ", e);
        }
    }

    /**
     * Parcelable requires this factory so Android can rebuild instances. createFromParcel hands
     * straight off to the Parcel constructor.
     */
    public static final Parcelable.Creator<TemplateTrackingMeta> CREATOR =
            new Parcelable.Creator<TemplateTrackingMeta>() {
                @Override
                public TemplateTrackingMeta createFromParcel(Parcel in) {
                    return new TemplateTrackingMeta(in);
                }

                @Override
                public TemplateTrackingMeta[] newArray(int size) {
                    return new TemplateTrackingMeta[size];
                }
            };
}
