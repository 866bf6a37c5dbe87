package com.moengage.core.model;

public enum IntegrationPartner {
    SEGMENT
}
