/*
 * Declares no fields of its own, so it only gives the logout response its own BaseModel type.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class LogoutResponse extends BaseModel {
}
