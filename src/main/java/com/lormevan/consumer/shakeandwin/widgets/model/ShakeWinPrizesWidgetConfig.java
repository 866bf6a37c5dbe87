/*
 * Holds the settings for a prize grid widget: a list of image models, a column count and a size
 * keyword. The count and the keyword are filled from the JSON keys "column_in_row" and "size". In
 * a parcel, the list goes behind a one-byte marker so that null and empty lists stay distinct. The
 * int and string that follow must be read in the order they are written.
 */
package com.lormevan.consumer.shakeandwin.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.shakeandwin.model.FullImageHeightRatioModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShakeWinPrizesWidgetConfig extends BaseShakeAndWinWidgetConfig {

    private List<FullImageHeightRatioModel> data;

    /**
     * The view applies this only when it is above zero, so 0 or a negative value keeps the grid's
     * current column count.
     */
    @SerializedName("column_in_row")
    private int gridColumnCount;

    @SerializedName("size")
    private String imageSize;

    public static final Parcelable.Creator<ShakeWinPrizesWidgetConfig> CREATOR = new Parcelable.Creator<ShakeWinPrizesWidgetConfig>() {
        @Override
        public ShakeWinPrizesWidgetConfig createFromParcel(Parcel in) {
            return new ShakeWinPrizesWidgetConfig(in);
        }

        @Override
        public ShakeWinPrizesWidgetConfig[] newArray(int size) {
            return new ShakeWinPrizesWidgetConfig[size];
        }
    };

    public ShakeWinPrizesWidgetConfig(Parcel in) {
        super(in);
        // The marker byte says whether a list follows. 0x01 means a list was written; any other
        // byte leaves data null and reads nothing more for it.
        if (in.readByte() == 0x01) {
            data = new ArrayList<>();
            // readList appends into the fresh ArrayList, using the model's class loader to rebuild
            // each element.
            in.readList(data, FullImageHeightRatioModel.class.getClassLoader());
        } else {
            data = null;
        }
        // These two reads come after the list in every case, because writeToParcel writes them
        // after the marker and any list.
        gridColumnCount = in.readInt();
        imageSize = in.readString();
    }

    public List<FullImageHeightRatioModel> getData() {
        return data;
    }

    public int getGridColumnCount() {
        return gridColumnCount;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setData(List<FullImageHeightRatioModel> data) {
        this.data = data;
    }

    public void setGridColumnCount(int gridColumnCount) {
        this.gridColumnCount = gridColumnCount;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Example: with a null list, the parcel holds byte 0x00, the int and the string. With an
        // empty list it holds 0x01, an empty list, the int and the string. The reader then
        // rebuilds an empty list, not null.
        if (data == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(data);
        }
        dest.writeInt(gridColumnCount);
        dest.writeString(imageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        // String identity of the widget; the view reports it together with getTypeInt.
        return "prize_collection_grid";
    }

    @Override
    public int getTypeInt() {
        return 150;
    }
}
