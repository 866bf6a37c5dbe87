/*
 * Models the referral nudge response that Gson reads from JSON, using the snake_case keys on the
 * fields. It holds header and title text, a segment id, a country code, refresh and show-on-home
 * flags, and a list of widget configs. Only the show-on-home flag can change after construction.
 * writeToParcel and the nested creator share a fixed field order, and the widget list is written
 * with a presence flag and a count ahead of its elements.
 */
package com.lormevan.consumer.referral.phonebook.domain.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReferralNudgeResponse extends BaseModel implements Parcelable {

    public static final Parcelable.Creator<ReferralNudgeResponse> CREATOR = new ReferralNudgeCreator();
    private final String header;
    @SerializedName(value = "page_title")
    private final String pageTitle;
    @SerializedName(value = "segment_id")
    private final int segmentId;
    @SerializedName(value = "country_code")
    private final String countryCode;
    @SerializedName(value = "home_refresh")
    private final boolean refresh;
    @SerializedName(value = "show_home")
    private boolean shouldShowOnHomePage;
    @SerializedName(value = "widgets")
    private final List<OyoWidgetConfig> phoneBookWidgets;

    @Override
    public int describeContents() {
        return 0;
    }

    public ReferralNudgeResponse() {
        // 127 is 0x7F, which sets all seven mask bits, so every field takes its default: segmentId
        // 1, countryCode "+91", both flags false, and the rest null.
        this(null, null, 0, null, false, false, null, 127, null);
    }

    @SuppressWarnings("unchecked")
    public ReferralNudgeResponse(String header, String pageTitle, int segmentId, String countryCode, boolean refresh, boolean shouldShowOnHomePage, List<? extends OyoWidgetConfig> phoneBookWidgets) {
        super();
        this.header = header;
        this.pageTitle = pageTitle;
        this.segmentId = segmentId;
        this.countryCode = countryCode;
        this.refresh = refresh;
        this.shouldShowOnHomePage = shouldShowOnHomePage;
        // The list is stored as given, without copying, so later changes to the caller's list show
        // through getPhoneBookWidgets.
        this.phoneBookWidgets = (List<OyoWidgetConfig>) phoneBookWidgets;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public ReferralNudgeResponse(String header, String pageTitle, int segmentId, String countryCode, boolean refresh, boolean shouldShowOnHomePage, List phoneBookWidgets, int mask, DefaultConstructorMarker marker) {
        // Only this masked constructor applies the defaults; for example, mask 0x0C (4 | 8) gives
        // segmentId 1 and countryCode "+91" and keeps every other argument. A direct call to the
        // seven-argument constructor stores its values unchanged.
        this((mask & 1) != 0 ? null : header, (mask & 2) != 0 ? null : pageTitle, (mask & 4) != 0 ? 1 : segmentId, (mask & 8) != 0 ? "+91" : countryCode,
                (mask & 0x10) != 0 ? false : refresh, (mask & 0x20) != 0 ? false : shouldShowOnHomePage, (mask & 0x40) != 0 ? null : phoneBookWidgets);
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final List<OyoWidgetConfig> getPhoneBookWidgets() {
        return this.phoneBookWidgets;
    }

    public final boolean getRefresh() {
        return this.refresh;
    }

    public final int getSegmentId() {
        return this.segmentId;
    }

    public final boolean getShouldShowOnHomePage() {
        return this.shouldShowOnHomePage;
    }

    public final void setShouldShowOnHomePage(boolean shouldShowOnHomePage) {
        this.shouldShowOnHomePage = shouldShowOnHomePage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order is header, pageTitle, segmentId, countryCode, refresh, shouldShowOnHomePage, then
        // the list; createFromParcel reads in exactly this order, so reordering either side
        // corrupts every field after the change.
        parcel.writeString(this.header);
        parcel.writeString(this.pageTitle);
        parcel.writeInt(this.segmentId);
        parcel.writeString(this.countryCode);
        // Booleans are written as ints (1 for true, 0 for false), and the reader treats any
        // nonzero value as true.
        parcel.writeInt(this.refresh ? 1 : 0);
        parcel.writeInt(this.shouldShowOnHomePage ? 1 : 0);
        List<OyoWidgetConfig> list = this.phoneBookWidgets;
        // The presence flag separates a null list from an empty one: null writes just 0, while an
        // empty list writes 1 followed by a size of 0.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (Parcelable parcelable : list) {
                // writeParcelable records each element's concrete class as well as its data, which
                // lets the reader rebuild the right OyoWidgetConfig subclass.
                parcel.writeParcelable(parcelable, flags);
            }
        }
    }

    private static final class ReferralNudgeCreator
    implements Parcelable.Creator<ReferralNudgeResponse> {
        @Override
        public final ReferralNudgeResponse createFromParcel(Parcel parcel) {
            String header = parcel.readString();
            String pageTitle = parcel.readString();
            int segmentId = parcel.readInt();
            String countryCode = parcel.readString();
            int refreshFlag = parcel.readInt();
            boolean refresh = refreshFlag != 0;
            boolean shouldShowOnHomePage = parcel.readInt() != 0;
            ArrayList<OyoWidgetConfig> widgets;
            // A 0 flag means the list was null, and the count is not read.
            if (parcel.readInt() == 0) {
                widgets = null;
            } else {
                int count = parcel.readInt();
                // For a count of 3, the list is presized to 3 and the loop reads exactly three
                // parcelables; a count of 0 gives an empty, non-null list.
                widgets = new ArrayList<>(count);
                for (int i = 0; i != count; ++i) {
                    // The class loader of ReferralNudgeResponse is used to find the concrete
                    // widget config classes named in the parcel.
                    widgets.add(parcel.readParcelable(ReferralNudgeResponse.class.getClassLoader()));
                }
            }
            return new ReferralNudgeResponse(header, pageTitle, segmentId, countryCode, refresh, shouldShowOnHomePage, widgets);
        }

        @Override
        public final ReferralNudgeResponse[] newArray(int size) {
            return new ReferralNudgeResponse[size];
        }
    }
}
