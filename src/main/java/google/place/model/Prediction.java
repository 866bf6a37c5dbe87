/*
 * A suggestion built on the device from the stored city list: a city, a state or one of a city's
 * localities, with the text shown for it.
 */
package google.place.model;

import android.text.TextUtils;

import google.place.details.model.GoogleLocation;

public class Prediction implements PredictionInterface {

    public static final int TYPE_STATE = 2;
    public static final int TYPE_CITY = 3;
    public static final int TYPE_LOCATION = 4;

    public final Object place;
    public final String description;
    public final int type;

    public Prediction(Object place, String description, int type) {
        this.place = place;
        this.description = description;
        this.type = type;
    }

    /** A city or a locality; the type follows from the object. */
    public Prediction(Object place, String description) {
        this(place, description, place instanceof GoogleLocation ? TYPE_LOCATION : TYPE_CITY);
    }

    @Override
    public Object get() {
        return place;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public double getLatitude() {
        return place instanceof GoogleLocation ? ((GoogleLocation) place).lat : 0;
    }

    @Override
    public double getLongitude() {
        return place instanceof GoogleLocation ? ((GoogleLocation) place).lng : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Prediction)) {
            return false;
        }
        Prediction other = (Prediction) o;
        return type == other.type && TextUtils.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return 31 * type + (description != null ? description.hashCode() : 0);
    }
}
