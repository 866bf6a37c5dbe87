/*
 * Helpers for judging REST responses and converting between org.json arrays and Java lists or
 * sets. The JSON-to-collection converters drop empty strings, but they differ on failure. The
 * collection-to-JSON converters copy elements in iteration order.
 */
package com.moengage.core.utils;

import android.text.TextUtils;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.rest.Response;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class ApiUtility {

    public static final String TAG = "Core_ApiUtility";

    /**
     * Only code 200 counts as success, so a null response, 201 or 204 all give false.
     */
    public static boolean isSuccessfulResponse(Response response) {
        boolean isSuccessfulResponse = false;
        if (response == null) {
            return false;
        } else if (response.responseCode == 200) {
            isSuccessfulResponse = true;
        }
        return isSuccessfulResponse;
    }

    /**
     * A null array gives null, and any exception while reading also gives null rather than a
     * partial list.
     */
    public static List<String> jsonArrayToStringList(JSONArray jsonArray) {
        List<String> stringList = null;
        if (jsonArray == null) {
            return null;
        }
        try {
            stringList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                String value = jsonArray.getString(i);
                // Empty values are skipped, so ["a", "", "b"] becomes [a, b].
                if (!TextUtils.isEmpty(value)) {
                    stringList.add(value);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + " jsonArrayToStringList() : Exception ", e);
            return null;
        }
        return stringList;
    }

    /**
     * A null array gives an empty set, and an exception keeps whatever was collected before it.
     * Duplicate strings collapse to one entry.
     */
    public static Set<String> jsonArrayToStringSet(JSONArray jsonArray) {
        Set<String> stringSet = new HashSet<>();
        if (jsonArray == null) {
            return stringSet;
        }

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                /**
                 *  adding only the strings which are not empty
                 */
                if (!MoEUtils.isEmptyString(jsonArray.getString(i))) {
                    stringSet.add(jsonArray.getString(i));
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + " jsonArrayToStringSet() : Exception: ", e);
        }
        return stringSet;
    }

    public static <T> JSONArray listToJsonArray(List<T> list) {
        JSONArray jsonArray = new JSONArray();
        // A null list throws NullPointerException here.
        for (T type : list) {
            jsonArray.put(type);
        }
        return jsonArray;
    }

    public static <T> JSONArray setToJsonArray(Set<T> set) {
        JSONArray jsonArray = new JSONArray();
        // The output order follows the set's iteration order, which for a HashSet is unspecified.
        for (T type : set) {
            jsonArray.put(type);
        }
        return jsonArray;
    }
}
