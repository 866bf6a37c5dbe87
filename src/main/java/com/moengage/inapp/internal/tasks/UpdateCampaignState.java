/*
 * Records a shown or clicked event against one stored in-app campaign. It loads the campaign by
 * id, builds a new CampaignState from the saved one, writes it back and then refreshes the
 * repository cache. A caller constructs it with the event kind and the id, then calls
 * update$inapp_release once; the object holds no other state. A missing campaign, a self-handled
 * mismatch or any exception ends the call quietly, and failures are only logged.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;

import com.moengage.core.SdkConfig;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inapp.internal.Injection;
import com.moengage.inapp.internal.model.enums.StateUpdateType;
import com.moengage.inapp.internal.model.meta.CampaignState;
import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.repository.InAppRepository;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

/**
 * @suppress
 */
public final class UpdateCampaignState {

    private final StateUpdateType updateType;
    private final String tag = "InApp_5.2.2_UpdateCampaignState";
    @NotNull
    private final Context context;
    @NotNull
    private final String campaignId;
    /**
     * When true, the update is applied only to campaigns whose template type is SELF_HANDLED.
     */
    private final boolean isSelfHandled;

    public UpdateCampaignState(@NotNull Context context, @NotNull StateUpdateType updateType,
                               @NotNull String campaignId, boolean isSelfHandled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateType, "updateType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        this.context = context;
        this.updateType = updateType;
        this.campaignId = campaignId;
        this.isSelfHandled = isSelfHandled;
    }

    public final void update$inapp_release() {

        try {
            Logger.v(tag + " update() : Will log updated in-app state: " + updateType + " "
                    + "for campaign id: " + campaignId);

            // Taken once, so a SHOWN update stores the same second both as the global last show
            // time and as the campaign's lastShowTime.
            long now = MoEUtils.currentSeconds();

            InAppRepository repository = Injection.INSTANCE.getRepository(context,
                    SdkConfig.getConfig());

            InAppCampaign campaign = repository.getCampaignById(campaignId);
            // An unknown id is not an error: the call ends here and nothing is written.
            if (campaign == null) {
                return;
            }

            // Only the self-handled path is filtered; with isSelfHandled false, any template type
            // passes.
            if (isSelfHandled && !kotlin.jvm.internal.Intrinsics.areEqual(
                    campaign.campaignMeta.templateType,
                    "SELF_HANDLED")) {
                Logger.v(tag + " update() : Expected template type was self-handled. "
                        + "Not a self handled campaign will ignore update.");
                return;
            }

            CampaignState savedCampaignState = campaign.campaignState;
            CampaignState updatedCampaignState;

            // create updated state
            switch (updateType) {
                case SHOWN: {
                    // Example: a saved state of showCount 2 becomes showCount 3 with lastShowTime
                    // set to now, and isClicked is carried over unchanged.
                    repository.updateLastShowTime(now);

                    updatedCampaignState =
                            new CampaignState(savedCampaignState.showCount + 1L, now,
                                    savedCampaignState.isClicked);
                    break;
                }

                case CLICKED: {
                    // A click keeps the count and the show time and only sets isClicked, so
                    // repeated clicks write the same state.
                    updatedCampaignState =
                            new CampaignState(savedCampaignState.showCount,
                                    savedCampaignState.lastShowTime, true);
                    break;
                }
                // Any other update type throws here; the catch below logs it, and nothing reaches
                // the database.
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // save to DB
            int updatedCount = repository.updateCampaignState(updatedCampaignState,
                    campaign.campaignMeta.campaignId);

            // update in memory cache
            repository.updateCache();

            Logger.v(tag + " update() : Updated in-app state for campaign id: " + campaignId +
                    " updated campaign: " + updatedCount);

        } catch (Exception e) {
            // Failures are swallowed, so the caller gets no signal; the log is the only trace.
            Logger.e(tag + " update() : ", e);
        }

    }
}
