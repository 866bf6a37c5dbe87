/*
 * Empty abstract BaseModel subtype that adds no fields or methods.
 */
package com.lormevan.consumer.payament.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public abstract class BaseSubOrder extends BaseModel {
}
