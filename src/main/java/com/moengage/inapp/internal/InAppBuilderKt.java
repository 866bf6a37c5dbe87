/*
 * Factory for the in-app module's background work. Each method wraps one task in a Job made of a
 * string tag, a boolean flag and a Runnable. The Runnable builds the task object and calls its
 * entry method only when the Job is run, not when the factory method returns. Arguments are
 * captured as final locals, so the task sees the values passed when the Job was built. The caller
 * must hand the returned Job to whatever executes it.
 */
package com.moengage.inapp.internal;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.moengage.core.internal.executor.Job;
import com.moengage.core.internal.model.Event;
import com.moengage.inapp.internal.model.enums.StateUpdateType;
import com.moengage.inapp.internal.model.meta.InAppCampaign;
import com.moengage.inapp.internal.tasks.AppOpenJob;
import com.moengage.inapp.internal.tasks.PreviewInApp;
import com.moengage.inapp.internal.tasks.ShowGeneralInApp;
import com.moengage.inapp.internal.tasks.ShowSelfHandledInApp;
import com.moengage.inapp.internal.tasks.ShowTestInApp;
import com.moengage.inapp.internal.tasks.ShowTriggerInApp;
import com.moengage.inapp.internal.tasks.UpdateCampaignState;
import com.moengage.inapp.internal.tasks.UploadStats;

public final class InAppBuilderKt {

    private static final String TAG_IN_APP_SHOW_TEST_IN_APP_TASK = "INAPP_SHOW_TEST_INAPP_TASK";

    private static final String TAG_IN_APP_SHOW_TASK = "INAPP_SHOW_TASK";

    private static final String TAG_IN_APP_SHOW_SELF_HANDLED_TASK = "INAPP_SHOW_SELF_HANDLED_TASk";

    private static final String TAG_IN_APP_CHECK_TRIGGER_BASED_TASK = "INAPP_CHECK_AND_SHOW_TRIGGER_BASED_TASK";

    private static final String TAG_APP_OPEN_TASK = "FETCH_IN_APP_META_TASK";

    private static final String TAG_RE_RENDER_IN_APP_ON_ORIENTATION_CHANGE = "RE_RENDER_INAPP_ON_ORIENTATION_CHANGE";

    private static final String TAG_IN_APP_PREVIEW_TASK = "INAPP_PREVIEW_TASK";

    private static final String TAG_IN_APP_UPLOAD_STATS_TASK = "INAPP_UPLOAD_STATS_TASK";

    private static final String TAG_IN_APP_UPDATE_CAMPAIGN_STATE_TASK = "INAPP_UPDATE_CAMPAIGN_STATE_TASK";

    @NonNull
    public static Job getShowTestInAppJob(@NonNull final Context context, @NonNull final String campaignId) {
        // Passes true as the second Job argument, as do the general, self-handled, app-open,
        // preview and upload-stats jobs. The trigger, re-render and state-update jobs pass false.
        return new Job(TAG_IN_APP_SHOW_TEST_IN_APP_TASK, true, new Runnable() {
            @Override
            public void run() {
                new ShowTestInApp(context, campaignId).show$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getShowInAppJob(@NonNull final Context context) {
        return new Job(TAG_IN_APP_SHOW_TASK, true, new Runnable() {
            @Override
            public void run() {
                new ShowGeneralInApp(context).show$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getSelfHandledInAppJob(@NonNull final Context context) {
        return new Job(TAG_IN_APP_SHOW_SELF_HANDLED_TASK, true, new Runnable() {
            @Override
            public void run() {
                new ShowSelfHandledInApp(context).show$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getShowTriggerJob(@NonNull final Context context, @NonNull final Event event) {
        // The triggering Event is captured as given and read only when the job runs.
        return new Job(TAG_IN_APP_CHECK_TRIGGER_BASED_TASK, false, new Runnable() {
            @Override
            public void run() {
                new ShowTriggerInApp(context, event).show$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getAppOpenJob(@NonNull final Context context) {
        return new Job(TAG_APP_OPEN_TASK, true, new Runnable() {
            @Override
            public void run() {
                // Unlike the show tasks, this one is started through execute$inapp_release.
                new AppOpenJob(context).execute$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getReRenderInAppJob(@NonNull final Activity activity) {
        return new Job(TAG_RE_RENDER_IN_APP_ON_ORIENTATION_CHANGE, false, new Runnable() {
            @Override
            public void run() {
                // Instead of building a new task, this delegates to the ConfigurationChangeHandler
                // singleton and needs an Activity rather than a plain Context.
                ConfigurationChangeHandler.Companion.getInstance().showInAppOnConfigurationChange$inapp_release(activity);
            }
        });
    }

    @NonNull
    public static Job getPreviewInAppJob(@NonNull final Context context, @NonNull final InAppCampaign campaign) {
        return new Job(TAG_IN_APP_PREVIEW_TASK, true, new Runnable() {
            @Override
            public void run() {
                // Shows the given campaign object directly instead of locating one by id, as the
                // test job does.
                new PreviewInApp(context, campaign).show$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getUploadStatsJob(@NonNull final Context context) {
        return new Job(TAG_IN_APP_UPLOAD_STATS_TASK, true, new Runnable() {
            @Override
            public void run() {
                new UploadStats(context).upload$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getUpdateCampaignStatusJob(@NonNull final Context context, @NonNull final StateUpdateType updateType, @NonNull final String campaignId) {
        // Shares its tag with getUpdateSelfHandledCampaignStatusJob. The two differ only in the
        // last UpdateCampaignState argument: false here, true there.
        return new Job(TAG_IN_APP_UPDATE_CAMPAIGN_STATE_TASK, false, new Runnable() {
            @Override
            public void run() {
                new UpdateCampaignState(context, updateType, campaignId, false).update$inapp_release();
            }
        });
    }

    @NonNull
    public static Job getUpdateSelfHandledCampaignStatusJob(@NonNull final Context context, @NonNull final StateUpdateType updateType, @NonNull final String campaignId) {
        return new Job(TAG_IN_APP_UPDATE_CAMPAIGN_STATE_TASK, false, new Runnable() {
            @Override
            public void run() {
                new UpdateCampaignState(context, updateType, campaignId, true).update$inapp_release();
            }
        });
    }
}
