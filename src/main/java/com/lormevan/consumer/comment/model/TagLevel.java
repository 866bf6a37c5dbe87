/*
 * Two ordered constant values with no fields or behavior.
 */
package com.lormevan.consumer.comment.model;

public enum TagLevel {
    LEVEL1, LEVEL2;
}
