/*
 * Carries the share-apps section of the referral screen. From JSON it takes a header, a
 * boundary-visibility string, widget configs, an app list and an invite message. It also has two
 * flags and default/available app and config fields, which have no SerializedName annotation and
 * are reached through setters. All eleven fields are parcelled, and because Parcel values are
 * positional, the Parcel constructor must read them in exactly the order writeToParcel writes
 * them. The no-argument constructor leaves every reference null and both flags false.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig;
import com.lormevan.consumer.referral.nudge.domain.model.InviteMessage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReferralShareAppData extends BaseModel implements Parcelable {
       @SerializedName("header")
       public ReferralHeadingData referralHeadingData;
       @SerializedName("boundary_visibility")
       public String boundaryVisibility;
       /**
        * Parcelled as a typed list, so each element is rebuilt through
        * ShareAppsWidgetsConfig.CREATOR rather than through a class loader.
        */
       public List<ShareAppsWidgetsConfig> data;
       @SerializedName("apps")
       public List<AppConfig> appList;
       public boolean shouldShowDivider;
       /**
        * The flag has a negative sense: true means the view is not to be populated. Its setter is
        * setNotShouldPopulateView.
        */
       public boolean shouldNotPopulateView;
       public AppConfig defaultApp;
       public AppConfig availableApp;
       @SerializedName("invite_message")
       public InviteMessage inviteMessage;
       public ShareAppsWidgetsConfig availableConfig;
       public ShareAppsWidgetsConfig defaultConfig;

    public ReferralShareAppData() {}

    public String getBoundaryVisibility() {
        return boundaryVisibility;
    }

    public void setBoundaryVisibility(String boundaryVisibility) {
        this.boundaryVisibility = boundaryVisibility;
    }

    public List<AppConfig> getAppList() {
        return appList;
    }

    public void setAppList(List<AppConfig> appList) {
        this.appList = appList;
    }

    public AppConfig getDefaultApp() {
        return defaultApp;
    }

    public void setDefaultApp(AppConfig defaultApp) {
        this.defaultApp = defaultApp;
    }

    public AppConfig getAvailableApp() {
        return availableApp;
    }

    public void setAvailableApp(AppConfig availableApp) {
        this.availableApp = availableApp;
    }

    public InviteMessage getInviteMessage() {
        return inviteMessage;
    }

    public void setInviteMessage(InviteMessage inviteMessage) {
        this.inviteMessage = inviteMessage;
    }

    public ShareAppsWidgetsConfig getAvailableConfig() {
        return availableConfig;
    }

    public void setAvailableConfig(ShareAppsWidgetsConfig availableConfig) {
        this.availableConfig = availableConfig;
    }

    public ShareAppsWidgetsConfig getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(ShareAppsWidgetsConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public ReferralShareAppData(Parcel in) {
        referralHeadingData = in.readParcelable(ReferralHeadingData.class.getClassLoader());
        boundaryVisibility = in.readString();
        data = in.createTypedArrayList(ShareAppsWidgetsConfig.CREATOR);
        // The list is created first because readList adds into an existing list instead of
        // returning one. The AppConfig class loader resolves each element from the class name that
        // writeList stored. A null list written by writeList reads back as this empty list, not as
        // null.
        appList = new ArrayList<>();
        in.readList(appList, AppConfig.class.getClassLoader());
        // Each boolean travels as one byte. writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        shouldShowDivider = in.readByte() != 0;
        shouldNotPopulateView = in.readByte() != 0;
        // Each readParcelable is given the expected type's class loader, but the class name stored
        // in the Parcel decides which object is built. Values written as null come back null.
        defaultApp = in.readParcelable(AppConfig.class.getClassLoader());
        availableApp = in.readParcelable(AppConfig.class.getClassLoader());
        inviteMessage = in.readParcelable(InviteMessage.class.getClassLoader());
        availableConfig = in.readParcelable(ShareAppsWidgetsConfig.class.getClassLoader());
        defaultConfig = in.readParcelable(ShareAppsWidgetsConfig.class.getClassLoader());
    }

    public static final Creator<ReferralShareAppData> CREATOR = new Creator<ReferralShareAppData>() {
        @Override
        public ReferralShareAppData createFromParcel(Parcel in) {
            return new ReferralShareAppData(in);
        }

        @Override
        public ReferralShareAppData[] newArray(int size) {
            return new ReferralShareAppData[size];
        }
    };

    public ReferralHeadingData getReferralHeadingData() {
        return referralHeadingData;
    }

    public List<ShareAppsWidgetsConfig> getData() {
        return data;
    }

    public void setData(List<ShareAppsWidgetsConfig> data) {
        this.data = data;
    }

    public boolean shouldShowDivider() {
        return shouldShowDivider;
    }

    public void setShouldShowDivider(boolean shouldShowDivider) {
        this.shouldShowDivider = shouldShowDivider;
    }

    public boolean shouldNotPopulateView() {
        return shouldNotPopulateView;
    }

    public void setNotShouldPopulateView(boolean notPopulateView) {
       this.shouldNotPopulateView = notPopulateView;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout: header, boundaryVisibility, data, appList, the two
        // flag bytes, defaultApp, availableApp, inviteMessage, availableConfig, defaultConfig. The
        // Parcel constructor repeats it exactly.
        dest.writeParcelable(referralHeadingData, flags);
        dest.writeString(boundaryVisibility);
        dest.writeTypedList(data);
        // writeList tags each element with its type, unlike the writeTypedList above. That is why
        // the reader supplies a class loader here instead of a CREATOR.
        dest.writeList(appList);
        dest.writeByte((byte) (shouldShowDivider ? 1 : 0));
        dest.writeByte((byte) (shouldNotPopulateView ? 1 : 0));
        dest.writeParcelable(defaultApp, flags);
        dest.writeParcelable(availableApp, flags);
        dest.writeParcelable(inviteMessage, flags);
        dest.writeParcelable(availableConfig, flags);
        dest.writeParcelable(defaultConfig, flags);
    }
}
