/*
 * Names the data centers a Builder can select through setDataCenter.
 */
package com.moengage.core;

/**
 * Data center to store information
 */
public enum DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3
}
