/*
 * An empty subclass of BaseModel that adds no fields or behaviour.
 */
package com.lormevan.consumer.booking.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class BaseReferModel extends BaseModel {


}
