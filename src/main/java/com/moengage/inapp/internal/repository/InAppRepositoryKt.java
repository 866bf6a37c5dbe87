/*
 * Holds private constants: two error codes and the parameter name "code".
 */
package com.moengage.inapp.internal.repository;

public final class InAppRepositoryKt {

    private static final int ERROR_CODE_PERSONALISATION_FAILURE = 409;
    private static final int ERROR_CODE_UPDATE_STATE = 410;

    private static final String PARAM_ERROR_CODE = "code";
}
