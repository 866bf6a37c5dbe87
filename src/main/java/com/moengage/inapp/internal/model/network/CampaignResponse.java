/*
 * Carries the outcome of a campaign network request: the status code, the raw body, the parsed
 * CampaignPayload if there is one, and a flag for a parsing failure. The first three constructors
 * all delegate to the four-argument one, with the payload defaulting to null and the flag to
 * false. Success is fixed once, at construction, from the status code.
 */
package com.moengage.inapp.internal.model.network;

import com.moengage.inapp.internal.model.CampaignPayload;

public final class CampaignResponse {

  /** Response code returned from network request. */
  private final int responseCode;

  /**
   * Response body returned from the network request.
   */
  private final String responseBody;

  /**
   * Null unless a constructor that takes a payload was used.
   */
  private final CampaignPayload campaignPayload;

  /** Whether there was parsing exception during parsing of campaign payload. */
  private final boolean hasParsingException;

  /**
   * Whether a network request was successful or not.
   */
  private final boolean isSuccess;

  public CampaignResponse(int responseCode, String responseBody) {
    this(responseCode, responseBody, null);
  }

  /**
   * Used when the body could not be parsed: it keeps the body but no payload.
   */
  public CampaignResponse(int responseCode, String responseBody, boolean hasParsingException) {
    this(responseCode, responseBody, null, hasParsingException);
  }

  public CampaignResponse(int responseCode, String responseBody, CampaignPayload campaignPayload) {
    this(responseCode, responseBody, campaignPayload, false);
  }

  public CampaignResponse(
      int responseCode,
      String responseBody,
      CampaignPayload campaignPayload,
      boolean hasParsingException
  ) {
    this.responseCode = responseCode;
    this.responseBody = responseBody;
    this.campaignPayload = campaignPayload;
    this.hasParsingException = hasParsingException;
    // Only an exact 200 counts as success, so 201 or 204 give false.
    isSuccess = responseCode == 200;
  }

  public CampaignPayload getCampaignPayload() {
    return campaignPayload;
  }

  public boolean getHasParsingException() {
    return hasParsingException;
  }

  public String getResponseBody() {
    return responseBody;
  }

  public int getResponseCode() {
    return responseCode;
  }

  /**
   * Whether a network request was successful or not.
   */
  public boolean isSuccess() {
    return isSuccess;
  }
}
