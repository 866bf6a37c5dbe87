/*
 * Holds the settings for a rewards grid widget: a list of reward models, a column count and a
 * call-to-action model taken from JSON key "cta". The parcel layout is the base fields, a typed
 * list, the call-to-action parcelable, then the column count. The constructor reads them in that
 * order. Only the call-to-action has a setter; the list and column count are set by the parcel
 * constructor or by deserialization.
 */
package com.lormevan.consumer.shakeandwin.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.shakeandwin.model.ShakeWinRewardModel;
import com.lormevan.consumer.shakeandwin.model.ShakeWinSeeMoreModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShakeWinRewardWidgetConfig extends BaseShakeAndWinWidgetConfig {

    /**
     * Filled from the JSON field name "data", since it has no SerializedName.
     */
    private List<ShakeWinRewardModel> data;

    @SerializedName("column_in_row")
    private int gridColumnCount;

    @SerializedName("cta")
    private ShakeWinSeeMoreModel seeMoreModel;

    public static final Parcelable.Creator<ShakeWinRewardWidgetConfig> CREATOR = new Parcelable.Creator<ShakeWinRewardWidgetConfig>() {
        @Override
        public ShakeWinRewardWidgetConfig createFromParcel(Parcel in) {
            return new ShakeWinRewardWidgetConfig(in);
        }

        @Override
        public ShakeWinRewardWidgetConfig[] newArray(int size) {
            return new ShakeWinRewardWidgetConfig[size];
        }
    };

    public ShakeWinRewardWidgetConfig(Parcel in) {
        super(in);
        // createTypedArrayList builds each element with the reward model's CREATOR and returns
        // null when a null list was written.
        data = in.createTypedArrayList(ShakeWinRewardModel.CREATOR);
        // readParcelable returns null when writeParcelable was given null, so a missing
        // call-to-action survives the round trip.
        seeMoreModel = (ShakeWinSeeMoreModel) in.readParcelable(ShakeWinSeeMoreModel.class.getClassLoader());
        gridColumnCount = in.readInt();
    }

    public List<ShakeWinRewardModel> getData() {
        return data;
    }

    public int getGridColumnCount() {
        return gridColumnCount;
    }

    public ShakeWinSeeMoreModel getSeeMoreModel() {
        return seeMoreModel;
    }

    public void setSeeMoreModel(ShakeWinSeeMoreModel seeMoreModel) {
        this.seeMoreModel = seeMoreModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element's fields directly without a class name. The reader
        // must therefore know the element type, which is why the constructor passes
        // ShakeWinRewardModel.CREATOR.
        dest.writeTypedList(data);
        // flags are passed through so the nested model sees the same write context as this object.
        dest.writeParcelable(seeMoreModel, flags);
        dest.writeInt(gridColumnCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return "rewards_collection_grid";
    }

    @Override
    public int getTypeInt() {
        // Fixed code for this widget kind, distinct from the other configs here.
        return 153;
    }
}
