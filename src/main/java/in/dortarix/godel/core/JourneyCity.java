/*
 * Holds a city name, city code and travel time, and can return them as a JSON object with
 * snake_case keys for sending on.
 */
package in.dortarix.godel.core;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class JourneyCity implements Serializable {
    public String cityName;
    public String cityCode;
    public String travelTime;
    
    public JourneyCity(String name, String code, String travelTime) {
        cityName = name;
        cityCode = code;
        this.travelTime =travelTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getTime() {
        return travelTime;
    }

    /**
     * org.json removes a key when put is given a null value, so any null field is left out of the
     * result instead of being written as null.
     */
    public JSONObject getAsJson() {
        JSONObject cityJson = new JSONObject();
        try {
            cityJson.put("city_name", cityName);
            cityJson.put("city_code", cityCode);
            cityJson.put("travel_time", travelTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityJson;
    }

}
