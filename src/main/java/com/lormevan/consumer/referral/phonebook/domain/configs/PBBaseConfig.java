/*
 * Abstract parent that groups the phonebook widget configs under OyoWidgetConfig.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public abstract class PBBaseConfig extends OyoWidgetConfig {
}
