package com.lormevan.consumer.bookingconfirmation.model.common;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Widget config that can describe its changes against another config.
 *
 * @see DiffWidgetConfig
 */
public abstract class DiffableOyoWidgetConfig extends OyoWidgetConfig {

    /**
     * Returns null by default, meaning no diff is reported unless a subclass overrides it.
     */
    public DiffWidgetConfig getDiffChange(DiffableOyoWidgetConfig backup) {
        return null;
    }
}
