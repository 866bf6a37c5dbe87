/*
 * Immutable pair of integration type and version, with a readable string form.
 */
package com.moengage.core.model;

public class IntegrationMeta {

    public final String integrationType;
    public final String integrationVersion;

    /**
     * The integrationPartner argument is stored as integrationType.
     */
    public IntegrationMeta(String integrationPartner, String integrationVersion) {
        this.integrationType = integrationPartner;
        this.integrationVersion = integrationVersion;
    }

    /**
     * Formats the integration type and version as a JSON-like string.
     *
     * @return meta string.
     */
    public String toString() {
        // For type segment and version 1.0 the result is {\n"integrationType": "segment" ,\n
        // "integrationVersion": "1.0" ,\n}. Values go in unescaped, and a null prints as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{\n");
        stringBuilder.append("\"integrationType\": \"").append(this.integrationType).append("\" ,\n");
        stringBuilder.append(" \"integrationVersion\": \"").append(this.integrationVersion).append("\" ,\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
