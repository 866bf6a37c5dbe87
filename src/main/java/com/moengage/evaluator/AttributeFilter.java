/*
 * Holds one condition read from JSON: attribute name, operator, data type, value type, case and
 * negate flags, and up to two operand values. serializeJson fills every field, then isValueNull
 * reports whether the operands the operator needs are present.
 */
package com.moengage.evaluator;

import org.json.JSONException;
import org.json.JSONObject;

class AttributeFilter {

  private boolean caseSensitive;
  private String dataType;
  private String name;
  private boolean negate;
  private String operator;
  private Object value;
  private Object value1;
  private String valueType;

  public AttributeFilter() {
  }

  public Boolean getCaseSensitive() {
    return caseSensitive;
  }

  public String getDataType() {
    return dataType;
  }

  public String getName() {
    return name;
  }

  public Boolean getNegate() {
    return negate;
  }

  public String getOperator() {
    return operator;
  }

  public Object getValue() {
    return value;
  }

  public Object getValue1() {
    return value1;
  }

  public String getValueType() {
    return valueType;
  }

  /**
   * Returns true if a required field or value of the filter is missing
   */
  public boolean isValueNull() {
    if (operator == null || dataType == null || name == null) {
      return true;
    }
    // Every operator except "exists" needs value; "today" passes because setValue stores 0 for it.
    if (!operator.equals("exists") && value == null) {
      return true;
    }
    // Only "between" needs value1, as its second bound.
    if (operator.equals("between") && value1 == null) {
      return true;
    }

    return false;
  }

  public void serializeJson(JSONObject jsonObject) throws JSONException {
    setName(jsonObject.getString("name"));
    // The operator must be set before value and value type, because setValue and setValueType read
    // it and would throw a NullPointerException on a null operator. getString throws JSONException
    // when name, operator or data_type is absent, while the other keys fall back to defaults.
    setOperator(jsonObject.getString("operator"));
    setDataType(jsonObject.getString("data_type"));
    setValueType(jsonObject.optString("value_type", null));
    setCaseSensitive(jsonObject.optBoolean("case_sensitive", false));
    setNegate(jsonObject.optBoolean("negate", false));
    setValue(jsonObject.opt("value"));
    setValue1(jsonObject.opt("value1"));
  }

  public void setCaseSensitive(Boolean caseSensitive) {
    this.caseSensitive = caseSensitive;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNegate(Boolean negate) {
    this.negate = negate;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setValue(Object value) {
    // A "today" filter ignores any given value and always stores 0.
    if (operator.equals("today")) {
      this.value = 0;
      return;
    }
    this.value = value;
  }

  public void setValue1(Object value1) {
    this.value1 = value1;
  }

  public void setValueType(String valueType) {
    if (valueType == null) valueType = "absolute";
    // "inTheNext" overrides any given value type with relative_future.
    if (operator.equals("inTheNext")) valueType = "relative_future";
    this.valueType = valueType;
  }

}
