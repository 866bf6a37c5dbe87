/*
 * Extends the campaign payload with a primary container, a primary widget id, a template alignment
 * and a custom payload string. Every constructor leads into the full one. That constructor hands
 * the shared values to the superclass and also stores them in this class's own private fields, so
 * the overriding getters read these local fields holding the same references. One convenience
 * constructor takes a container and widget but sets the custom payload to null. The other takes a
 * custom payload but sets the container to null and the widget to -1.
 */
package com.moengage.inapp.internal.model;

import com.moengage.inapp.internal.model.enums.InAppType;
import com.moengage.inapp.internal.model.enums.ScreenOrientation;
import com.moengage.inapp.internal.model.enums.TemplateAlignment;

import java.util.Set;

import org.json.JSONObject;

/**
 * A NativeCampaignPayload defines the data model.
 */
public final class NativeCampaignPayload extends CampaignPayload {

  /**
   * These private fields duplicate the superclass's private fields of the same names, and the
   * overriding getters below return these local ones.
   */
  private final String campaignId;
  private final String campaignName;
  private final boolean isCancellable;
  private final long dismissInterval;
  private final JSONObject payload;
  private final CampaignContext campaignContext;
  private final InAppType inAppType;
  private final Set<ScreenOrientation> supportedOrientations;
  /**
   * Null when the object is built through the constructor that takes a custom payload.
   */
  private final InAppContainer primaryContainer;
  /**
   * Set to -1 when the object is built through the constructor that takes a custom payload and no
   * container.
   */
  private final int primaryWidget;
  private final String templateType;
  /**
   * The alignment for the template.
   */
  private final TemplateAlignment alignment;
  /**
   * The custom payload added for the rendering of the dynamic nudges.
   */
  private final String customPayload;

  /**
   * Full constructor: Java requires the super call first, then the same arguments are stored again
   * locally so both sets of fields match.
   */
  @SuppressWarnings("unchecked")
  public NativeCampaignPayload(String campaignId, String campaignName, String templateType, boolean isCancellable, long dismissInterval, JSONObject payload, CampaignContext campaignContext, InAppType inAppType, Set<? extends ScreenOrientation> supportedOrientations, InAppContainer primaryContainer, int primaryWidget, TemplateAlignment alignment, String customPayload) {
    super(campaignId, campaignName, templateType, isCancellable, dismissInterval, payload, campaignContext, inAppType, supportedOrientations);
    this.campaignId = campaignId;
    this.campaignName = campaignName;
    this.templateType = templateType;
    this.isCancellable = isCancellable;
    this.dismissInterval = dismissInterval;
    this.payload = payload;
    this.campaignContext = campaignContext;
    this.inAppType = inAppType;
    // Same unchecked cast as the superclass; the given set is kept, not copied.
    this.supportedOrientations = (Set<ScreenOrientation>) supportedOrientations;
    this.primaryContainer = primaryContainer;
    this.primaryWidget = primaryWidget;
    this.alignment = alignment;
    this.customPayload = customPayload;
  }

  /**
   * Parameter order differs from the full constructor, with container and widget after the name
   * and alignment after the template type; customPayload is passed as null.
   */
  public NativeCampaignPayload(String campaignId, String campaignName, InAppContainer primaryContainer, int primaryWidget, String templateType, TemplateAlignment alignment, boolean isCancellable, long dismissInterval, JSONObject campaignPayload, CampaignContext campaignContext, InAppType inAppType, Set<? extends ScreenOrientation> supportedOrientations) {
    this(campaignId, campaignName, templateType, isCancellable, dismissInterval, campaignPayload, campaignContext, inAppType, supportedOrientations, primaryContainer, primaryWidget, alignment, null);
  }

  /**
   * Creates a NativeCampaignPayload object without a primary container.
   *
   * @param campaignId The id of the campaign.
   * @param campaignName The name of the campaign.
   * @param alignment The alignment used for the nudges.
   * @param templateType Type of the template this campaign is based on.
   * @param isCancellable Defines if the campaign is cancellable.
   * @param dismissInterval The dismiss interval of the campaign.
   * @param campaignPayload The JSON payload of the campaign.
   * @param customPayload The custom payload passed when showing nudges.
   * @param campaignContext The context of the campaign.
   * @param inAppType The In-App type.
   * @param supportedOrientations The screen orientations supported by the campaign.
   */
  public NativeCampaignPayload(String campaignId, String campaignName, TemplateAlignment alignment, String templateType, boolean isCancellable, long dismissInterval, JSONObject campaignPayload, String customPayload, CampaignContext campaignContext, InAppType inAppType, Set<? extends ScreenOrientation> supportedOrientations) {
    // Example: an object built here returns null from getPrimaryContainer and -1 from
    // getPrimaryWidget, so callers must handle the missing container.
    this(campaignId, campaignName, templateType, isCancellable, dismissInterval, campaignPayload, campaignContext, inAppType, supportedOrientations, null, -1, alignment, customPayload);
  }

  public final TemplateAlignment getAlignment() {
    return alignment;
  }

  /**
   * Returns the local field; as constructed it holds the same reference as the superclass field.
   */
  @Override
  public CampaignContext getCampaignContext() {
    return campaignContext;
  }

  @Override
  public String getCampaignId() {
    return campaignId;
  }

  @Override
  public String getCampaignName() {
    return campaignName;
  }

  /**
   * Null when built by the container-and-widget constructor, and otherwise whatever value was
   * passed in.
   */
  public final String getCustomPayload() {
    return customPayload;
  }

  @Override
  public long getDismissInterval() {
    return dismissInterval;
  }

  @Override
  public InAppType getInAppType() {
    return inAppType;
  }

  @Override
  public JSONObject getPayload() {
    return payload;
  }

  public final InAppContainer getPrimaryContainer() {
    return primaryContainer;
  }

  /**
   * Holds -1 for objects made by the custom-payload constructor.
   */
  public final int getPrimaryWidget() {
    return primaryWidget;
  }

  @Override
  public Set<ScreenOrientation> getSupportedOrientations() {
    return supportedOrientations;
  }

  @Override
  public String getTemplateType() {
    return templateType;
  }

  @Override
  public boolean isCancellable() {
    return isCancellable;
  }
}
