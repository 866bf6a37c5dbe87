/*
 * Records a shown or clicked event against a stored campaign's state and refreshes the repository
 * cache. execute loads the campaign by id, optionally insists that it is self-handled, and derives
 * a new CampaignState from the old one. It writes that state back to local storage, then calls
 * updateCache so later evaluations see the change.
 */
package com.moengage.inapp.tasks;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.core.MoEUtils;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.inapp.InAppInjector;
import com.moengage.inapp.model.enums.StateUpdateType;
import com.moengage.inapp.model.meta.CampaignState;
import com.moengage.inapp.model.meta.InAppCampaign;
import com.moengage.inapp.repository.InAppRepository;

public class UpdateCampaignStateTask extends SDKTask {

	public static final String TAG = "InApp_4.2.02_UpdateCampaignStateTask";
	public String campaignId;
	public StateUpdateType updateType;
	/**
	 * When true, the update is ignored unless the stored campaign's template type is self-handled.
	 */
	public boolean isSelfHandled;

	/**
	 * Convenience constructor that passes false for isSelfHandled.
	 */
	public UpdateCampaignStateTask(Context context, StateUpdateType updateType, String campaignId) {
		this(context, campaignId, updateType, false);
	}

	public UpdateCampaignStateTask(Context context, String campaignId, StateUpdateType updateType, boolean isSelfHandled) {
		super(context);
		this.campaignId = campaignId;
		this.updateType = updateType;
		this.isSelfHandled = isSelfHandled;
	}

	@Override
	public TaskResult execute() {
		try {
			Logger.v(TAG + " execute() : Will log updated in-app state " + updateType + " for campaign id " + campaignId);

			// One timestamp in seconds serves both the campaign's last show time and the global
			// last show time.
			long curSeconds = MoEUtils.currentSeconds();
			InAppRepository repository = InAppInjector.getInstance().getInAppRepository(context);
			InAppCampaign campaign = repository.localRepository.getCampaignById(campaignId);

			if (campaign == null) {
				Logger.e(TAG + " execute() : Campaign not found. Cannot update stats.");
				return taskResult;
			}

			if (isSelfHandled && !campaign.campaignMeta.templateType.equals("SELF_HANDLED")) {
				Logger.v(TAG
						+ " execute() : Expected template type was self-handled. Not a self handled campaign will ignore update.");
				return taskResult;
			}

			CampaignState newState = null;
			CampaignState oldState = campaign.campaignState;
			switch (updateType) {
			// SHOWN increments the show count, stamps the time and keeps the clicked flag, and it
			// also updates the global last show time. For example, count 2 with clicked false
			// becomes count 3 with lastShowTime set to now and clicked still false.
			case SHOWN:
				newState = new CampaignState(oldState.showCount + 1, curSeconds, oldState.isClicked);
				repository.localRepository.updateLastShowTime(curSeconds);
				break;
			// CLICKED only sets the clicked flag, leaving the count and last show time unchanged.
			case CLICKED:
				newState = new CampaignState(oldState.showCount, oldState.lastShowTime, true);
				break;
			default:
				break;
			}

			int updatedCount = repository.localRepository.updateCampaignState(newState, campaign.campaignMeta.campaignId);
			// The cache is refreshed after the write regardless of how many rows changed.
			repository.updateCache();

			// Success means at least one stored row was updated for the campaign id.
			if (updatedCount > 0) {
				taskResult.setIsSuccess(true);
			}

			Logger.v(TAG + " execute() : Updated in-app state for campaign id: " + campaignId + "updated campaign: "
					+ updatedCount);
		} catch (Exception e) {
			Logger.e(TAG + " execute() : ", e);
		}
		return taskResult;
	}

	@Override
	public boolean isSynchronous() {
		return false;
	}

	@Override
	public String getTaskTag() {
		return "UPDATE_CAMPAIGN_STATE_TASK";
	}
}
