/*
 * Evaluation result codes: SUCCESS plus one code for each other outcome, such as EXPIRY or
 * MAX_COUNT.
 */
package com.moengage.inapp.model.enums;

public enum EvaluationStatusCode {
    GLOBAL_DELAY,
    EXPIRY,
    INVALID_SCREEN,
    INVALID_CONTEXT,
    PERSISTENT,
    MAX_COUNT,
    CAMPAIGN_DELAY,
    BLOCKED_ON_SCREEN,
    SUCCESS
}
