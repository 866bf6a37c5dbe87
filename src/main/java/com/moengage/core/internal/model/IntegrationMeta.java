/*
 * Immutable pair of integration type and integration version strings.
 */
package com.moengage.core.internal.model;

public class IntegrationMeta {
  public final String integrationType;
  public final String integrationVersion;

  public IntegrationMeta(String integrationType, String integrationVersion) {
    this.integrationType = integrationType;
    this.integrationVersion = integrationVersion;
  }

  @Override
  public String toString() {
    // Builds JSON-like text by hand, quoting both values as strings; a null field appears as the
    // text null.
    return "{\n"
        + "\"integrationType\": \""
        + integrationType
        + "\" ,\n"
        + " \"integrationVersion\": \""
        + integrationVersion
        + "\" ,\n"
        + "}";
  }
}
