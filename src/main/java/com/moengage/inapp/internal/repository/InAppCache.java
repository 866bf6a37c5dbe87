/*
 * Keeps in memory the general campaigns, the self-handled campaigns and the primary trigger events
 * read from a LocalRepository. The fields start as empty immutable collections, so the getters
 * return empty rather than null until updateCache runs. updateCache replaces all three references
 * with whatever the repository returns.
 */
package com.moengage.inapp.internal.repository;

import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.repository.local.LocalRepository;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class InAppCache {

    private List<InAppCampaign> generalCampaign = Collections.emptyList();

    private List<InAppCampaign> selfHandledCampaign = Collections.emptyList();

    private Set<String> triggerEvents = Collections.emptySet();

    public List<InAppCampaign> getGeneralCampaign() {
        return generalCampaign;
    }

    public List<InAppCampaign> getSelfHandledCampaign() {
        return selfHandledCampaign;
    }

    public Set<String> getTriggerEvents() {
        return triggerEvents;
    }

    public void updateCache(LocalRepository repository) {
        // Each field is reassigned directly from the repository's return value, so the getters
        // afterwards hand out those same collections.
        generalCampaign = repository.getGeneralCampaigns();
        triggerEvents = repository.getPrimaryTriggerEvents();
        selfHandledCampaign = repository.getSelfHandledCampaign();

    }
}
