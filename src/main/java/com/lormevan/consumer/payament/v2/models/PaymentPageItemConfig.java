/*
 * Base for widgets on the payment page. Subclasses supply a type, a widget id and a diff against
 * another config. The id and widgetType fields take their values from getWidgetId and getType
 * while this class is being constructed. widgetType can later be replaced through its setter or
 * from the JSON key "widget_type". equals and hashCode use only id and widgetType;
 * uniqueIdentifierIndex is not part of equality and is used only to build getKey.
 */
package com.lormevan.consumer.payament.v2.models;

import com.lormevan.consumer.api.model.ComparableModel;
import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.BooleanUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ConfigChange;

public abstract class PaymentPageItemConfig extends BaseModel implements ComparableModel {
    public abstract String getType();

    public abstract int getWidgetId();

    public abstract ConfigChange<Object> getDiffableChangeInConfig(PaymentPageItemConfig config);

    /**
     * Field initializers run during this class's constructor, before any subclass field
     * initializer or constructor body, so getWidgetId and getType are called at that point and
     * their results are kept.
     */
    private final int id = this.getWidgetId();
    @SerializedName("widget_type")
    private String widgetType = this.getType();
    private Integer uniqueIdentifierIndex;

    public final int getId() {
        return this.id;
    }


    @Override
    public String getKey() {
        // The key is the string form of BooleanUtils.u applied to the index, which starts null
        // until the setter stores one.
        return String.valueOf(BooleanUtils.u(this.uniqueIdentifierIndex));
    }

    public final Integer getUniqueIdentifierIndex() {
        return this.uniqueIdentifierIndex;
    }

    public final void setUniqueIdentifierIndex(Integer uniqueIdentifierIndex) {
        this.uniqueIdentifierIndex = uniqueIdentifierIndex;
    }

    public final String getWidgetType() {
        return this.widgetType;
    }

    public final void setWidgetType(String widgetType) {
        this.widgetType = widgetType;
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaymentPageItemConfig)) {
            return false;
        } else {
            PaymentPageItemConfig other2 = (PaymentPageItemConfig) other;
            if (this.id != other2.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.widgetType, other2.widgetType);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: id 5 with a null widgetType gives 5*31 + 0 = 155.
        int result = this.id * 31;
        String widgetType = this.widgetType;
        return result + (widgetType != null ? widgetType.hashCode() : 0);
    }
}
