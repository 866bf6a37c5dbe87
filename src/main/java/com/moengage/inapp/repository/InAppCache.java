/*
 * Holds in-memory copies of general campaigns, primary trigger event names and self-handled
 * campaigns. All three stay null until updateCache first reloads them from the repository.
 */
package com.moengage.inapp.repository;

import com.moengage.inapp.model.meta.InAppCampaign;

import java.util.List;
import java.util.Set;

public class InAppCache {

    public List<InAppCampaign> generalCampaign;
    public Set<String> triggerEvents;
    public List<InAppCampaign> selfHandledCampaign;

    public void updateCache(LocalRepository repository) {
        generalCampaign = repository.generalCampaigns();
        triggerEvents = repository.primaryTriggerEvents();
        selfHandledCampaign = repository.selfHandledCampaign();
    }
}
