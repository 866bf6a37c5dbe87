package com.moengage.inapp.internal.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A CampaignStats defines the data model.
 */
public class CampaignStats {
    public Map<String, List<String>> reasons = new HashMap<>();
}
