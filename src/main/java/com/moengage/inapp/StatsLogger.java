/*
 * Holds the string stat codes for the attempted, priority, impression and delivery stages, a
 * lazily created shared instance, and a map of CampaignStats keyed by string. InAppEvaluator calls
 * into the shared instance while picking a campaign. It passes either a whole campaign list, a
 * campaign with its EvaluationStatusCode, or a campaign id with a timestamp and one of these
 * codes. campaignStatToJson converts one CampaignStats into JSON, mapping each reason key to an
 * array of its strings.
 */
package com.moengage.inapp;

import android.content.Context;

import com.moengage.inapp.model.CampaignStats;
import com.moengage.inapp.model.enums.EvaluationStatusCode;
import com.moengage.inapp.model.meta.InAppCampaign;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsLogger {
    public static final String TAG = "StatsLogger";

    /* Constants for stats */
    public static final String CAMPAIGN_ATTEMPTED = "ATM";

    /**
     * Priority-stage codes, one per reason a campaign can fail while a campaign is being chosen.
     */
    public static final String PRIORITY_STAGE_GLOBAL_DELAY = "PRT_GBL_DEL";
    public static final String PRIORITY_STAGE_INAPP_BLOCKED = "PRT_INAPP_BLK";
    public static final String PRIORITY_STAGE_EXPIRY = "PRT_EXP";
    public static final String PRIORITY_STAGE_INVALID_SCREEN = "PRT_SCR_MISMATCH";
    public static final String PRIORITY_STAGE_INVALID_CONTEXT = "PRT_CTX_MISMATCH";
    public static final String PRIORITY_STAGE_MAX_TIMES_SHOWN = "PRT_MAX_TIM_SWN";
    public static final String PRIORITY_STAGE_CAMPAIGN_DELAY = "PRT_MIN_DEL";
    public static final String PRIORITY_STAGE_PERSISTENCE = "PRT_PERST";

    public static final String PRIORITY_STAGE_ORIENTATION_UNSUPPORTED = "PRT_ORT_UNSPP";
    /**
     * getEligibleCampaignFromList passes this for every campaign after the first eligible one in
     * the list.
     */
    public static final String PRIORITY_STAGE_HIGHER_PRIORITY_CAMPAIGN_AVAILABLE = "PRT_HIGH_PRT_CMP_AVL";

    /**
     * Impression-stage codes form a separate set from the priority-stage ones. A shared reason
     * such as global delay or expiry therefore has one code per stage, told apart by prefix.
     */
    public static final String IMPRESSION_STAGE_GLOBAL_DELAY = "IMP_GBL_DEL";
    public static final String IMPRESSION_STAGE_INAPP_BLOCKED = "IMP_INAPP_BLK";
    public static final String IMPRESSION_STAGE_CONTEXT_CHANGE = "IMP_CTX_CHG";
    public static final String IMPRESSION_STAGE_SCREEN_CHANGE = "IMP_SCR_CHG";
    public static final String IMPRESSION_STAGE_MAX_TIMES_SHOWN = "IMP_MAX_TIM_SHW";
    public static final String IMPRESSION_STAGE_CAMPAIGN_DELAY = "IMP_MIN_DEL";
    public static final String IMPRESSION_STAGE_PERSISTENCE = "IMP_PERST";

    public static final String IMPRESSION_STAGE_IMAGE_DOWNLOAD_FAILURE = "IMP_IMG_FTH_FLR";
    public static final String IMPRESSION_STAGE_GIF_LIBRARY_NOT_PRESENT = "IMP_GIF_LIB_MIS";

    public static final String IMPRESSION_STAGE_ANOTHER_CAMPAIGN_VISIBLE = "IMP_ANTR_CMP_VISB";
    public static final String IMPRESSION_STAGE_ORIENTATION_UNSUPPORTED = "IMP_ORT_UNSPP";
    public static final String IMPRESSION_STAGE_HEIGHT_EXCEEDS_DEVICE = "IMP_HGT_EXD_DEVC";

    public static final String IMPRESSION_STAGE_EXPIRY = "IMP_EXP";

    public static final String DELIVERY_STAGE_API_FAILURE = "DLV_API_FLR";
    public static final String DELIVERY_STAGE_MANDATORY_PARAM_MISSING = "DLV_MAND_PARM_MIS";

    /* Maps to hold failure mappings for each stage */
    public static Map<EvaluationStatusCode, String> priorityStageFailureMap = new HashMap<>();
    public static Map<EvaluationStatusCode, String> impressionStageFailureMap = new HashMap<>();

    public static volatile StatsLogger instance;

    /**
     * Public and shared through the singleton; it is a plain HashMap with no locking of its own.
     */
    public Map<String, CampaignStats> stats = new HashMap<>();

    /**
     * Same lazy creation as MoEInAppHelper: the lock on the class is taken only while instance is
     * still null.
     */
    public static StatsLogger getInstance() {
        if (instance == null) {
            synchronized (StatsLogger.class) {
                if (instance == null) {
                    instance = new StatsLogger();
                }
            }
        }
        return instance;
    }

    private JSONArray listToJsonArray(List<String> values) {
        // Copies the strings in list order; an empty list gives an empty array.
        JSONArray array = new JSONArray();
        for(String value : values) {
            array.put(value);
        }
        return array;
    }

    /**
     * Creates json object out of campaign stats
     * @param campaignStat the campaign stats for which the json is to be created
     * @return JSONObject the json representation of the campaign stats
     * @throws JSONException if there is error creating json object.
     */
    public JSONObject campaignStatToJson(CampaignStats campaignStat) throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // One JSON key per reasons entry, so an empty reasons map yields an empty object; since
        // map keys are unique, put never overwrites an earlier entry.
        for(Map.Entry<String, List<String>> stat : campaignStat.reasons.entrySet()) {
            jsonObj.put(stat.getKey(), listToJsonArray(stat.getValue()));
        }
        return jsonObj;
    }

    public void updateStatForCampaign(String campaignId, String timestamp, String statCode) {
    }

    private void bulkLogging(final List<InAppCampaign> inAppCampaigns, String statCode) {

    }

    public void logCampaignAttempted(final List<InAppCampaign> eligibleInAppCampaigns) {
    }

    public void logCampaignNotPrioritized(final List<InAppCampaign> inAppCampaigns) {
    }

    public void logPriorityStageFailure(final InAppCampaign campaign, final EvaluationStatusCode evaluationStatusCode) {
    }

    public void logImpressionStageFailure(final InAppCampaign campaign, final EvaluationStatusCode evaluationStatusCode) {
    }

    public void logDeviceOrientationNotSupported(final List<InAppCampaign> inAppCampaigns) {
    }

    public void writeStatsToStorage(Context context) {
    }
}
