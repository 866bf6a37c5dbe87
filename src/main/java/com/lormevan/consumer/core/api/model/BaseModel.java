package com.lormevan.consumer.core.api.model;

import unnamed.ConfigCopier;

/**
 * Class responsible to provide convenience methods
 */
public abstract class BaseModel {

    /**
     * Transient, so it is kept out of serialization and only carries list view type state.
     */
    public transient int viewType;

    public String toJson() {
        return ConfigCopier.toJson(this);
    }
}
