/*
 * Empty abstract subtype of OyoWidgetConfig with no members of its own; ReferralInfoWidgetConfig
 * extends it.
 */
package com.lormevan.consumer.referral.nudge.domain.model;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public abstract class PhoneBookBaseConfig extends OyoWidgetConfig
{
}
