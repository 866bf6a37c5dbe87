/*
 * Holds a single phone string read from the "phone" JSON key.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class NumberMaskModel extends BaseModel {
    public String phone;
}
