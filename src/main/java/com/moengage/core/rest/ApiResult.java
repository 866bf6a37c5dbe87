/*
 * The four outcomes an API call can report, from success to an unclassified failure.
 */
package com.moengage.core.rest;

public enum ApiResult {
    SUCCESS,
    FAILURE,
    IO_EXCEPTION,
    SOMETHING_WENT_WRONG
}
