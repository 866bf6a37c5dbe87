package com.lormevan.consumer.api.model.inviteandearn;

import com.lormevan.consumer.core.api.model.BaseModel;

/**
 * Custom model class to store various parameters for Invite and earn widgets
 */
public class WidgetConfig extends BaseModel {

}
