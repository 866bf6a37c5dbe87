/*
 * Tests one attribute filter against the user's value: the filter's operator names the method of the operation
 * for its data type ("string", "double", "datetime", "bool"). A value given as an array matches when any element
 * does. "exists" asks only whether the value is there; negate turns the outcome round.
 */
package com.moengage.evaluator;

import com.moengage.datatype.MOEBool;
import com.moengage.datatype.MOEDatetime;
import com.moengage.datatype.MOEDouble;
import com.moengage.datatype.MOEString;
import com.moengage.operator.BooleanOperation;
import com.moengage.operator.DatetimeOperation;
import com.moengage.operator.DoubleOperation;
import com.moengage.operator.StringOperation;

import org.json.JSONArray;

class FilterConditionEvaluator {

    private final AttributeFilter filter;

    FilterConditionEvaluator(AttributeFilter filter) {
        this.filter = filter;
    }

    boolean evaluate(Object filterValue) {
        boolean result = false;
        if (filterValue instanceof JSONArray) {
            JSONArray values = (JSONArray) filterValue;
            for (int i = 0; i < values.length() && !result; i++) {
                result = matches(values.opt(i));
            }
        } else {
            result = matches(filterValue);
        }
        return filter.getNegate() != result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean matches(Object value) {
        String operator = filter.getOperator();
        switch (filter.getDataType()) {
            case "string": {
                boolean caseSensitive = filter.getCaseSensitive();
                MOEString user = new MOEString(value, caseSensitive);
                if ("exists".equals(operator)) return new StringOperation().exists(user);
                if (user.cast() == null) return false;
                MOEString given = new MOEString(filter.getValue(), caseSensitive);
                StringOperation op = new StringOperation();
                switch (operator) {
                    case "equals": return op.equals(user, given);
                    case "contains": return op.contains(user, given);
                    case "startsWith": return op.startsWith(user, given);
                    case "endsWith": return op.endsWith(user, given);
                    default: return false;
                }
            }
            case "double": {
                MOEDouble user = new MOEDouble(value);
                DoubleOperation op = new DoubleOperation();
                if ("exists".equals(operator)) return op.exists(user);
                if (user.cast() == null) return false;
                MOEDouble given = new MOEDouble(filter.getValue());
                switch (operator) {
                    case "equals": return op.equals(user, given);
                    case "greaterThan": return op.greaterThan(user, given);
                    case "lessThan": return op.lessThan(user, given);
                    case "between": return op.between(user, given, new MOEDouble(filter.getValue1()));
                    default: return false;
                }
            }
            case "datetime": {
                MOEDatetime user = new MOEDatetime(value, "absolute", operator);
                DatetimeOperation op = new DatetimeOperation();
                if ("exists".equals(operator)) return op.exists(user);
                if (user.cast() == null) return false;
                if ("today".equals(operator)) {
                    return op.on(user, new MOEDatetime(filter.getValue(), "relative_past", "today"));
                }
                String valueType = "inTheLast".equals(operator) ? "relative_past" : filter.getValueType();
                MOEDatetime given = new MOEDatetime(filter.getValue(), valueType, operator);
                switch (operator) {
                    case "equals": return op.equals(user, given);
                    case "after": return op.after(user, given);
                    case "before": return op.before(user, given);
                    case "on": return op.on(user, given);
                    case "inTheLast": return op.inTheLast(user, given);
                    case "inTheNext": return op.inTheNext(user, given);
                    case "between":
                        return op.between(user, given, new MOEDatetime(filter.getValue1(), valueType, operator));
                    default: return false;
                }
            }
            case "bool": {
                MOEBool user = new MOEBool(value);
                BooleanOperation op = new BooleanOperation();
                if ("exists".equals(operator)) return op.exists(user);
                return user.cast() != null && op.equals(user, new MOEBool(filter.getValue()));
            }
            default:
                return false;
        }
    }
}
