package com.lormevan.consumer.ui.circularview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wizard free-stay card's "circular_arc_config": how its progress arc is drawn. The card's
 * data only carries it along (parcelled inline, without a class name), so it holds no values yet.
 */
public class CircularProgressViewConfig implements Parcelable {
    public static final Parcelable.Creator<CircularProgressViewConfig> CREATOR =
            new Parcelable.Creator<CircularProgressViewConfig>() {
                @Override
                public CircularProgressViewConfig createFromParcel(Parcel parcel) {
                    return new CircularProgressViewConfig();
                }

                @Override
                public CircularProgressViewConfig[] newArray(int size) {
                    return new CircularProgressViewConfig[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
