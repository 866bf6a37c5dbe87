/*
 * Decides whether a user's attribute values satisfy a condition whose filters are joined by "and"
 * or "or". For each filter entry, evaluate builds an AttributeFilter and looks up the value by its
 * name. It checks the pair with ValidateFilter and then tests it with FilterConditionEvaluator. It
 * stops as soon as the joining operator settles the outcome.
 */
package com.moengage.evaluator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionEvaluator {

  private JSONObject filterCondition;
  private JSONObject filters;

  public ConditionEvaluator(JSONObject filterCondition, JSONObject filters) {
    this.filterCondition = filterCondition;
    this.filters = filters;
  }

  private boolean doesSatisfyFilter(AttributeFilter filter, Object filterValue) {
    FilterConditionEvaluator filterConditionEvaluator = new FilterConditionEvaluator(filter);
    return filterConditionEvaluator.evaluate(filterValue);
  }

  /**
   * Callers pass a non-empty array, so index 0 exists. A lone "custom_segments" filter with id
   * "moe_all_users" matches without checking any value.
   */
  private boolean isAllUserFilters(JSONArray filters) throws JSONException {
    if (filters.length() > 1) {
      return false;
    }
    JSONObject filter = filters.getJSONObject(0);
    return "custom_segments".equals(filter.optString("filter_type"))
        && "moe_all_users".equals(filter.optString("id"));
  }

  /**
   * Return true if there is no filter or the filters satisfy the filter operator
   *
   * @return true if condition is satisfied
   * @throws JSONException
   * @throws InvalidFieldValueException
   * @throws InvalidFilterException
   */
  public boolean evaluate() throws JSONException, InvalidFieldValueException, InvalidFilterException {
    boolean result = false;
    if (filterCondition == null || filters == null) {
      throw new InvalidFilterException("Provided filters are null");
    }
    String filterOperator = filterCondition.optString("filter_operator");
    Object filterObject = filterCondition.opt("filters");
    if (!(filterObject instanceof JSONArray)) {
      return false;
    }
    // This local array shadows the field, so the value lookup below uses this.filters.
    JSONArray filters = (JSONArray) filterObject;
    if (filters.length() == 0) {
      return true;  //Returning true if filter length is 0
    }
    if (isAllUserFilters(filters)) {
      return true;
    }
    for (int index = 0; index < filters.length(); index++) {
      JSONObject filterJsonObject = filters.getJSONObject(index);
      AttributeFilter attributeFilter = new AttributeFilter();
      attributeFilter.serializeJson(filterJsonObject);
      // Null when the user lacks the attribute; validation lets a null input through.
      Object filterValue = this.filters.opt(attributeFilter.getName());
      //Validate filter and filter value pair
      ValidateFilter filterValidator = new ValidateFilter(attributeFilter, filterValue);
      // Validation runs first and throws instead of returning false, so one invalid filter aborts
      // the whole evaluation.
      result = filterValidator.isFiltersValid() && doesSatisfyFilter(attributeFilter, filterValue);
      // With "or" and outcomes [false, true], this returns true at the second filter; with "and"
      // and [true, false], it returns false there. Any other operator checks every filter and
      // returns only the last outcome.
      if (result && filterOperator.equals("or")) {
        return true;
      }
      if (!result && filterOperator.equals("and")) {
        return false;
      }
    }
    return result;
  }


}
