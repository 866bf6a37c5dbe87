/*
 * Holds a list of place autocomplete predictions, each a place id plus description text, and moves
 * it across Android Parcels. The outer object writes its list with writeTypedList, and reading
 * back goes through the nested item CREATOR so that each item is rebuilt by its Parcel
 * constructor. Items are flattened as two strings in a fixed order, placeId first, then
 * description. Both sides of each pair must agree on that order.
 */
package google.place.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AutoCompletePredictions implements Parcelable {

    public List<AutocompletePredictionItem> predictions;

    public AutoCompletePredictions(Parcel in) {
        // The list is rebuilt through AutocompletePredictionItem.CREATOR, which must match the
        // writeTypedList call in writeToParcel. A list that was null when written comes back as
        // null here.
        predictions = in.createTypedArrayList(AutocompletePredictionItem.CREATOR);
    }


    public List<AutocompletePredictionItem> getPredictions() {
        return predictions;
    }

    public static class AutocompletePredictionItem implements Parcelable {

        public String description;

        /**
         * The JSON key place_id fills placeId. The description field has no annotation, so its
         * field name is used as it stands.
         */
        @SerializedName("place_id")
        public String placeId;

        public AutocompletePredictionItem(Parcel in) {
            // The read order must mirror writeToParcel: placeId, then description. If only one
            // side changed, the two strings would be swapped on arrival.
            placeId = in.readString();
            description = in.readString();
        }

        public static final Creator<AutocompletePredictionItem> CREATOR = new Creator<AutocompletePredictionItem>() {
            @Override
            public AutocompletePredictionItem createFromParcel(Parcel in) {
                return new AutocompletePredictionItem(in);
            }

            @Override
            public AutocompletePredictionItem[] newArray(int size) {
                return new AutocompletePredictionItem[size];
            }
        };

        public String getDescription() {
            return description;
        }


        public String getPlaceId() {
            return placeId;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the item holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(placeId);
            parcel.writeString(description);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(predictions);
    }

    public static final Creator<AutoCompletePredictions> CREATOR = new Creator<AutoCompletePredictions>() {
        @Override
        public AutoCompletePredictions createFromParcel(Parcel in) {
            return new AutoCompletePredictions(in);
        }

        @Override
        public AutoCompletePredictions[] newArray(int size) {
            return new AutoCompletePredictions[size];
        }
    };
}
