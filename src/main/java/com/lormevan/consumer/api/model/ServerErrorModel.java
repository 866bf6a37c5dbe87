/*
 * Plain holder for a server error reply: status text, numeric code, message and type, with no
 * behaviour or parcel support.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class ServerErrorModel extends BaseModel {

    public String status;

    public int code;

    public String message;

    public String type;
}
