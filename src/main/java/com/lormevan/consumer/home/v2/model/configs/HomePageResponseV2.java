/*
 * Models the home page response: an outer object holding a selected segment string and a
 * HomePageDataV2. The inner object holds four widget lists (header, home content, bottom, popups)
 * plus a referral nudge response. Each list is typed as OyoWidgetConfig, so any subclass, such as
 * HeroDealConfig or HomeHeaderWidgetConfig, can sit in it as its base type. Both classes are
 * Parcelable: the outer one writes data and then segment, while the inner one writes its four
 * lists in a fixed order before the referral part. The inner Parcel constructor must read them
 * back in that same order.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralNudgeResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomePageResponseV2 implements Parcelable {

    public HomePageDataV2 data;
    /**
     * Mapped from the JSON key selected_segment. It is parceled, but no equality check covers it
     * because this class does not override equals.
     */
    @SerializedName("selected_segment") public String segment;

    @Override
    public int describeContents() {
        return 0;
    }

    public HomePageDataV2 getData() {
        return data;
    }

    public String getSegment() {
        return segment;
    }

    public void setData(HomePageDataV2 data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records data's class along with its fields, and the Parcel constructor
        // reads it back with HomePageDataV2's class loader. segment follows and must stay second
        // on both sides.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.segment);
    }

    public HomePageResponseV2(Parcel in) {
        this.data = in.readParcelable(HomePageDataV2.class.getClassLoader());
        this.segment = in.readString();
    }

    public static final Creator<HomePageResponseV2> CREATOR = new Creator<HomePageResponseV2>() {
        @Override
        public HomePageResponseV2 createFromParcel(Parcel source) {
            return new HomePageResponseV2(source);
        }

        @Override
        public HomePageResponseV2[] newArray(int size) {
            return new HomePageResponseV2[size];
        }
    };


    /**
     * Body of the response: widgets grouped by where they appear on the page, plus referral data.
     */
    public static class HomePageDataV2 implements Parcelable {
        @SerializedName("header_widgets") public List<OyoWidgetConfig> headerWidgets;
        @SerializedName("home_content_widgets") public List<OyoWidgetConfig> homeContentWidgets;
        @SerializedName("bottom_widgets") public List<OyoWidgetConfig> bottomWidgets;
        @SerializedName("popups") public List<OyoWidgetConfig> popups;
        @SerializedName("referral_widgets")public ReferralNudgeResponse referralWidgets;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HomePageDataV2)) {
                return false;
            }
            HomePageDataV2 dataV2 = (HomePageDataV2) obj;
            // All five fields are compared null-aware, so a null matches only another null. The
            // lists are compared element by element using each widget's equals.
            if (getHeaderWidgets() != null ? !getHeaderWidgets().equals(dataV2.getHeaderWidgets())
                    : dataV2.getHeaderWidgets() != null) {
                return false;
            }
            if (getHomeContentWidgets() != null ? !getHomeContentWidgets()
                    .equals(dataV2.getHomeContentWidgets())
                    : dataV2.getHomeContentWidgets() != null) {
                return false;
            }
            if (getPopups() != null ? !getPopups().equals(dataV2.getPopups()) : dataV2.getPopups() != null) {
                return false;
            }
            if (getReferralWidgets() != null ? !getReferralWidgets().equals(dataV2.getReferralWidgets()) :
                    dataV2.getReferralWidgets() != null) return false;


            return getBottomWidgets() != null ? getBottomWidgets().equals(dataV2.getBottomWidgets())
                    : dataV2.getBottomWidgets() == null;
        }

        public List<OyoWidgetConfig> getBottomWidgets() {
            return bottomWidgets;
        }

        public List<OyoWidgetConfig> getHeaderWidgets() {
            return headerWidgets;
        }

        public List<OyoWidgetConfig> getHomeContentWidgets() {
            return homeContentWidgets;
        }

        public List<OyoWidgetConfig> getPopups() {
            return popups;
        }

        public ReferralNudgeResponse getReferralWidgets() {
            return referralWidgets;
        }

        @Override
        public int hashCode() {
            // Folds the five field hashes in the order header, home content, bottom, popups,
            // referral, using the factor 31. For example, hashes 1, 0, 0, 0, 0 give 1 * 31^4 =
            // 923521. equals uses the same five fields, so equal objects produce equal hashes.
            int result = (getHeaderWidgets() != null ? getHeaderWidgets().hashCode() : 0);
            result = 31 * result + (getHomeContentWidgets() != null ? getHomeContentWidgets().hashCode()
                    : 0);
            result = 31 * result + (getBottomWidgets() != null ? getBottomWidgets().hashCode() : 0);
            result = 31 * result + (getPopups() != null ? getPopups().hashCode() : 0);
            result = 31 * result + (getReferralWidgets() != null ? getReferralWidgets().hashCode() : 0);
            return result;
        }

        public void setBottomWidgets(List<OyoWidgetConfig> bottomWidgets) {
            this.bottomWidgets = bottomWidgets;
        }

        public void setHeaderWidgets(List<OyoWidgetConfig> headerWidgets) {
            this.headerWidgets = headerWidgets;
        }

        public void setHomeContentWidgets(List<OyoWidgetConfig> homeContentWidgets) {
            this.homeContentWidgets = homeContentWidgets;
        }

        public void setPopups(List<OyoWidgetConfig> popups) {
            this.popups = popups;
        }

        public void setReferralWidgets(ReferralNudgeResponse referralWidgets)
        {
            this.referralWidgets = referralWidgets;
        }

        @Override
        public String toString() {
            return "HomePageDataV2{" +
                    "headerWidgets=" + headerWidgets +
                    ", homeContentWidgets=" + homeContentWidgets +
                    ", bottomWidgets=" + bottomWidgets +
                    ", referralWidgets=" + referralWidgets +
                    ", popups=" + popups +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The wire order is header, home content, bottom, popups and then the referral
            // response. The Parcel constructor reads in exactly this sequence.
            dest.writeList(this.headerWidgets);
            dest.writeList(this.homeContentWidgets);
            dest.writeList(this.bottomWidgets);
            dest.writeList(this.popups);
            dest.writeParcelable(this.referralWidgets, flags);
        }

        public HomePageDataV2(Parcel in) {
            // Each list is created empty because readList appends into an existing list rather
            // than returning a new one.
            this.headerWidgets = new ArrayList<>();
            this.homeContentWidgets = new ArrayList<>();
            this.bottomWidgets = new ArrayList<>();
            this.popups = new ArrayList<>();
            this.referralWidgets = new ReferralNudgeResponse();
            // readList uses this class's loader to resolve the classes of the entries it reads.
            in.readList(this.headerWidgets, HomePageDataV2.class.getClassLoader());
            in.readList(this.homeContentWidgets, HomePageDataV2.class.getClassLoader());
            in.readList(this.bottomWidgets, HomePageDataV2.class.getClassLoader());
            in.readList(this.popups, HomePageDataV2.class.getClassLoader());
            // The referral field takes whatever readParcelable returns, resolved through
            // ReferralNudgeResponse's class loader.
            this.referralWidgets = in.readParcelable(ReferralNudgeResponse.class.getClassLoader());
        }

        /**
         * Builds the data from lists that are already prepared. The lists are stored by reference
         * as given, and referralWidgets stays null.
         */
        public HomePageDataV2(List<OyoWidgetConfig> headerWidgets,
                              List<OyoWidgetConfig> homeContentWidgets,
                              List<OyoWidgetConfig> bottomWidgets,
                              List<OyoWidgetConfig> popups) {
            this.headerWidgets = headerWidgets;
            this.homeContentWidgets = homeContentWidgets;
            this.bottomWidgets = bottomWidgets;
            this.popups = popups;
        }


        /**
         * Rebuilds a HomePageDataV2 from a Parcel; readParcelable in HomePageResponseV2 reaches it
         * through this CREATOR field.
         */
        public static final Parcelable.Creator<HomePageDataV2> CREATOR =
                new Parcelable.Creator<HomePageDataV2>() {
                    @Override
                    public HomePageDataV2 createFromParcel(Parcel source) {
                        return new HomePageDataV2(source);
                    }

                    @Override
                    public HomePageDataV2[] newArray(int size) {
                        return new HomePageDataV2[size];
                    }
                };
    }
}
