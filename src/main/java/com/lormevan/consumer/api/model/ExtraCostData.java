/*
 * Holds a named extra cost and its amount.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class ExtraCostData extends BaseModel {
    public String name;
    public double amount;
}
