/*
 * Runs one of two trigger network calls in the background and passes the response straight to
 * DTParser. A sync call gathers the stored active campaign ids and the last sync time, posts them,
 * and lets the parser save what comes back. A user-in-segment call posts the triggering event's
 * details plus one campaign id, and lets the parser decide whether to show that campaign. The
 * constructor used decides which fields are set, and the call type decides which of them execute
 * reads. When the task was started by a scheduled job, the job lock is released after the call.
 */
package com.moengage.addon.trigger;

import android.content.Context;
import android.os.Build;

import com.moe.pushlibrary.models.Event;
import com.moengage.core.APIManager;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.model.MoEJobParameters;
import com.moengage.core.rest.Response;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the call to sync and if the account belongs to a particular segment.
 */
public class DTNetworkTask extends SDKTask {

    public static final String TAG = "RTT_3.2.03_DTNetworkTask";
    /**
     * Chosen at construction and never changed; it selects the branch taken in execute.
     */
    public DTController.NETWORK_CALL_TYPE mNetworkCallType;
    /**
     * Set only by the event constructor, and the USER_IN_SEGMENT branch reads both this and
     * mEvent, so that call type needs that constructor.
     */
    public TriggerMessage mCampaign;
    public Event mEvent;
    /**
     * Set only by the job constructor and left null otherwise, which tells
     * releaseJobLockIfRequired there is no job to finish.
     */
    public MoEJobParameters jobParameters;

    /**
     * Constructor to call with sync api data.
     *
     * @param context         application context
     * @param networkCallType network call type
     * @param jobParameters   job parameters used to release the job scheduler lock.
     */
    public DTNetworkTask(Context context, DTController.NETWORK_CALL_TYPE networkCallType, MoEJobParameters jobParameters) {
        this(context, networkCallType);
        this.jobParameters = jobParameters;
    }

    /**
     * Constructor to call with all params to generate request.
     *
     * @param context         application context
     * @param networkCallType network call type
     * @param event           Event to be sent to the API.
     * @param campaign        Campaign which may be shown.
     */
    public DTNetworkTask(Context context, DTController.NETWORK_CALL_TYPE networkCallType, Event event, TriggerMessage campaign) {
        this(context, networkCallType);
        this.mEvent = event;
        this.mCampaign = campaign;
    }

    /**
     * Base Constructor.
     *
     * @param context         application context
     * @param networkCallType network call type
     */
    public DTNetworkTask(Context context, DTController.NETWORK_CALL_TYPE networkCallType) {
        super(context);
        this.mNetworkCallType = networkCallType;
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(TAG + " executing");
            switch (mNetworkCallType) {
                case SYNC_API: {
                    // A null list is handled like an empty one, so the request then carries an
                    // empty campaign_ids array.
                    LinkedList<String> activeCampaignIds = DTDAO.getInstance(context).getActiveCampaignIds();
                    JSONArray array = new JSONArray();
                    if (activeCampaignIds != null) {
                        for (String campaignId : activeCampaignIds) {
                            array.put(campaignId);
                        }
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("campaign_ids", array);
                    // The parser saves a new sync time only after a usable response, so a failed
                    // call sends the same old time on the next run.
                    payload.put("last_sync_time", ConfigurationProvider.getInstance(context).getDTLastSyncTime());
                    Response response = APIManager.deviceTriggerSyncRequest(context, "v1/sdk-trigger/sync", null, payload);
                    DTParser.parseAndSaveSyncAPIResponse(response, context);
                    break;
                }

                case USER_IN_SEGMENT: {
                    // The event details become the request body, with campaign_id added on top; a
                    // campaign_id key already in the details would be replaced.
                    JSONObject payload = new JSONObject(mEvent.details);
                    payload.put("campaign_id", mCampaign.campaignId);
                    String url = "v1/sdk-trigger/user-in-segment";
                    Response response = APIManager.deviceTriggerSyncRequest(context, url, null, payload);
                    DTParser.parseUserInSegmentAPIResponse(response, mCampaign, context);
                    break;
                }
            }
            // Reached only when the call and the parsing finish without an exception.
            releaseJobLockIfRequired();
            Logger.v(TAG + "completed execution");
        } catch (Exception e) {
            Logger.e(TAG + "execute() : ", e);
        }
        return null;
    }

    //Release the job lock if the task was started by a job.
    private void releaseJobLockIfRequired() {
        // The listener is called only from Lollipop up, where JobService exists, and only when the
        // task was built with job parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && jobParameters != null) {
            Logger.v(TAG + " releaseJobLockIfRequired() : Trying to release job lock.");
            jobParameters.jobCompleteListener.jobComplete(jobParameters);
        }
    }

    @Override
    public String getTaskTag() {
        return "DT_NETWORK_CALL_TASK";
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

}
