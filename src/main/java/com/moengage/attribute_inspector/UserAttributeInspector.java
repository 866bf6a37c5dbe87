/*
 * Decides whether a segment filter condition, given as JSON, targets users only through
 * user-attribute filters. The condition is kept at construction and read by the public check,
 * which looks at the "included_filters" and "excluded_filters" objects in turn through the private
 * helper. The helper walks one object's "filters" array and rejects any entry that is neither a
 * user-attribute filter nor the "moe_all_users" custom segment.
 */
package com.moengage.attribute_inspector;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserAttributeInspector {
    public JSONObject filterCondition;

    public UserAttributeInspector(JSONObject filterCondition) {
        this.filterCondition = filterCondition;
    }
    /*
     *
     * Checks if all the filters in the filter json are of type user attribute.
     *
     * */
    @SneakyThrows
    private boolean isOnlyUserAttributesFilters(JSONObject object, String key) throws RequiredKeyMissingException {
        // A missing section passes only for the excluded side, so a condition without
        // "included_filters" always yields false.
        if (object == null)
            return key.equals("excluded_filters");
        Object filters = object.opt("filters");
        // A missing or non-array "filters" value yields false; an empty array passes the loop and
        // yields true.
        if (filters instanceof JSONArray) {
            JSONArray filtersArray = (JSONArray) filters;
            for (int i = 0; i < filtersArray.length(); i++) {
                JSONObject filterObjectTemp = filtersArray.getJSONObject(i);
                String filterType = filterObjectTemp.optString("filter_type", null);
                if (filterType == null)
                    throw new RequiredKeyMissingException("Filter type is required");
                // Example: entries of type "user_attributes" and of type "custom_segments" with id
                // "moe_all_users" are skipped, while an entry of type "actions" returns false at
                // once.
                if (filterType.equals("custom_segments") && filterObjectTemp.optString("id").equals("moe_all_users"))
                    continue;
                else if (filterType.equals("user_attributes"))
                    continue;
                return false;
            }
            return true;
        }
        return false;
    }
    /*
     *
     * Checks if the filter json has only user attributes filters
     * in both the included and the excluded filters.
     *
     * */
    public boolean isOnlyUserAttribute() throws RequiredKeyMissingException {
        JSONObject includeFilters = filterCondition.optJSONObject("included_filters");
        JSONObject excludeFilters = filterCondition.optJSONObject("excluded_filters");
        // The && short-circuits, so the excluded side is checked only when the included side
        // passes.
        return isOnlyUserAttributesFilters(includeFilters, "included_filters") && isOnlyUserAttributesFilters(excludeFilters, "excluded_filters");
    }
}
