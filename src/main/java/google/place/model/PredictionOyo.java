/*
 * Holds one place prediction, readable by Gson, and exposes it through PredictionInterface: get
 * returns the id, getDescription returns the name, and the coordinates come back unchanged.
 */
package google.place.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class PredictionOyo extends BaseModel implements PredictionInterface {

    /**
     * SerializedName fixes the JSON keys "type" and "node_type" for these two fields.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("node_type")
    public String nodeType;
    public String name;
    public double latitude;
    public double longitude;
    /**
     * Typed Object, so equality relies on the runtime class's own equals.
     */
    public Object id;

    public PredictionOyo(String type, String nodeType, String name, double latitude, double longitude, Object id) {
        this.type = type;
        this.nodeType = nodeType;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
    }

    @Override
    public Object get() {
        return this.id;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public String getDescription() {
        return this.name;
    }

    @Override
    public boolean equals(Object object) {
        // Compares all six fields, coordinates with exact ==, so a NaN coordinate never matches;
        // this object's type, nodeType, name and id must be non-null.
        boolean isEqual = object != null && object instanceof PredictionOyo
                && type.equals(((PredictionOyo) object).type)
                && nodeType.equals(((PredictionOyo) object).nodeType)
                && name.equals(((PredictionOyo) object).name)
                && latitude == ((PredictionOyo) object).latitude
                && longitude == ((PredictionOyo) object).longitude
                && id.equals((((PredictionOyo) object).get()));
        return isEqual;
    }

    @Override
    public int getType() {
        // The same constant for every instance, whatever its type field holds.
        return 5;
    }

}
