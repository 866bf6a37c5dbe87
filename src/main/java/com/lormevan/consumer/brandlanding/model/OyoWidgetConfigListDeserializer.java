/*
 * Custom JSON deserializer for a widget array, delegating each element to the context's
 * OyoWidgetConfig deserialization and collecting the results.
 */
package com.lormevan.consumer.brandlanding.model;

import com.google.gson.JsonParseException;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

/**
 * Deserializes a JSON array into a list of widget configs, skipping entries that deserialize to null.
 */
public class OyoWidgetConfigListDeserializer implements JsonDeserializer<List<OyoWidgetConfig>> {

    @Override
    public List<OyoWidgetConfig> deserialize(JsonElement jsonElement, Type type,
            JsonDeserializationContext context) throws JsonParseException {

        List<OyoWidgetConfig> widgetConfigList = new ArrayList<>();
        JsonArray jsonArray = jsonElement.getAsJsonArray();

        int len = jsonArray.size();

        for (int i = 0; i < len; i++) {
            // Each element is converted on its own, so one entry that yields null is dropped
            // without affecting the rest; e.g. three entries with a null middle give a two-item
            // list in original order.
            OyoWidgetConfig widgetConfig = context.deserialize(jsonArray.get(i), OyoWidgetConfig.class);
            if (widgetConfig != null) {
                widgetConfigList.add(widgetConfig);
            }
        }

        // The result is never null; an empty array gives an empty list.
        return widgetConfigList;
    }
}
