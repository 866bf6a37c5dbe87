/*
 * Base for autocomplete results; each subclass reports its kind as one of the
 * AutocompleteSuggestionType values.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public abstract class AutocompletePrediction extends BaseModel {

    public abstract @AutocompleteSuggestionType int getType();

}
