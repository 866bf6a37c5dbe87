/*
 * Creates and removes Android notification channels from a channel configuration.
 * createNotificationChannels is the entry point, and below API 26 it does nothing. When the
 * channel config feature is off it deletes existing groups and channels. Otherwise it asks
 * NotiChannelsConfigInteractor to fetch the config and gets it back through onConfigLoaded or
 * onConfigUnavailable, which falls back to a config read from a file. applyConfig skips a config
 * whose id matches the one stored in UserPrefs; otherwise it stores the new id, deletes existing
 * groups and channels, and recreates each valid group with its channels.
 */
package unnamed;

import kotlin.Lazy;

import androidx.core.app.NotificationManagerCompat;
import kotlin.text.StringsKt;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.lormevan.consumer.R;
import com.lormevan.consumer.notification.channels.model.OyoNotiChannelModel;
import com.lormevan.consumer.notification.channels.model.OyoNotiChannelsConfig;
import com.lormevan.consumer.notification.channels.model.OyoNotiChnlGroupModel;
import com.lormevan.consumer.notification.channels.model.OyoNotiChnlPriority;
import com.lormevan.consumer.notification.channels.model.OyoNotiChnlSoundType;

import java.util.Iterator;
import java.util.List;

/**
 * @Description: NotificationChannelManager is a utility class that helps in the creation, maintenance
 * and removal of Android notification channels.
 */
public final class NotificationChannelManager implements NotiChannelsConfigInteractor.ConfigLoadListener {


    /**
     * Resolved on the first getContext call; Kotlin's lazy with only an initializer uses
     * synchronized initialization.
     */
    public final Lazy contextLazy = LazyKt.lazy(AppContextProvider.INSTANCE);
    public final NotiChannelsConfigInteractor notificationConfigs = new NotiChannelsConfigInteractor();


    @Override
    public void onConfigUnavailable() {
        // The file config is applied if present, and the failure to fetch remotely is reported
        // either way.
        OyoNotiChannelsConfig notiChnlConfig = notificationConfigs.loadConfigFromFile();

        if (null != notiChnlConfig) {
            Intrinsics.checkNotNullExpressionValue(notiChnlConfig, "notiChnlConfig");
            applyConfig(notiChnlConfig);
        }

        DebugLogger2.reportThrowable(new Exception("Unable to fetch notification data from remote config."));
    }

    @Override
    public void onConfigLoaded(OyoNotiChannelsConfig notiChnlConfig) {
        Intrinsics.checkNotNullParameter(notiChnlConfig, "notiChnlConfig");
        applyConfig(notiChnlConfig);
    }


    /**
     * NotificationChannel needs API 26; within this class the only path here runs through the SDK
     * check in createNotificationChannels.
     */
    public final void createChannelsForGroup(NotificationManagerCompat notificationManager,
                                              OyoNotiChnlGroupModel model) {

        // The three sound URIs are resolved once per call, before the null checks, and shared by
        // all channels of the group.
        Uri genericSound = notificationConfigs.getResourceUri(
                OyoNotiChnlSoundType.Companion.getALERT_GENERIC());
        Uri offerSound = notificationConfigs.getResourceUri(
                OyoNotiChnlSoundType.Companion.getALERT_OFFER());
        Uri saleSound = notificationConfigs.getResourceUri(
                OyoNotiChnlSoundType.Companion.getALERT_SALE());
        List<OyoNotiChannelModel> channelList = model != null ? model.getChannelList() : null;

        if (model == null || channelList == null) {
            return;
        }

        Iterator<OyoNotiChannelModel> channelIterator = channelList.iterator();

        // The nested loops exit only by return, once the iterator runs out, and null entries in
        // the channel list are skipped.
        while (true) {
            NotificationChannel channel = null;

            while (true) {
                if (!channelIterator.hasNext()) {
                    return;
                }

                OyoNotiChannelModel notiChnl = channelIterator.next();

                if (notiChnl != null) {
                    String notiChnlId = notiChnl.getId();
                    String notiChnlName = notiChnl.getName();
                    int mappedImportance = mapImportance(notiChnl.getPriority());

                    channel = new NotificationChannel(notiChnlId, notiChnlName, mappedImportance);
                    AudioAttributes audioAtr = (new AudioAttributes.Builder()).
                            setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).
                            setUsage(AudioAttributes.USAGE_NOTIFICATION).
                            build();

                    channel.setDescription(notiChnl.getDescription());
                    channel.setGroup(model.getGroupId());
                    // A channel whose sound type matches none of the three known types keeps the
                    // platform's default sound.
                    if (Intrinsics.areEqual(notiChnl.getSound_type(),
                            OyoNotiChnlSoundType.Companion.getALERT_GENERIC())) {
                        channel.setSound(genericSound, audioAtr);
                    } else if (Intrinsics.areEqual(notiChnl.getSound_type(),
                            OyoNotiChnlSoundType.Companion.getALERT_OFFER())) {
                        channel.setSound(offerSound, audioAtr);
                    } else if (Intrinsics.areEqual(notiChnl.getSound_type(),
                            OyoNotiChnlSoundType.Companion.getALERT_SALE())) {
                        channel.setSound(saleSound, audioAtr);
                    }

                    channel.enableVibration(BooleanUtils.orFalse(notiChnl.getShouldVibrate()));
                    // Only the channel with id check_in_vibrate, compared ignoring case, gets a
                    // custom pattern: wait 1000 ms, vibrate 1000, pause 500, vibrate 1000, pause
                    // 500.
                    if (StringsKt.equals("check_in_vibrate", notiChnl.getId(), true)) {
                        long[] vpattern = new long[]{1000, 1000, 500, 1000, 500};
                        channel.setVibrationPattern(vpattern);
                    }
                    channel.enableLights(BooleanUtils.orFalse(notiChnl.getShouldEnableLight()));
                    // The red light color is set only when the light flag is enabled.
                    if (BooleanUtils.orFalse(notiChnl.getShouldEnableLight())) {
                        channel.setLightColor(ResourceUtils.getColor(R.color.red));
                    }
                    // Per the platform API, creating a channel with an id that already exists does
                    // not add a second channel.
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
    }


    /**
     * @Description: Deletes the existing notification channels and channel groups
     */
    public final void removeStaleChannels(NotificationManagerCompat notificationManager) {
        // Only NullPointerException is caught here; deleteChannels catches anything thrown while
        // deleting.
        try {
            List<NotificationChannelGroup> channelGroups = notificationManager.getNotificationChannelGroups();
            Intrinsics.checkNotNullExpressionValue(channelGroups, "notificationManager.notificationChannelGroups");
            List<NotificationChannel> channelList = notificationManager.getNotificationChannels();
            Intrinsics.checkNotNullExpressionValue(channelList, "notificationManager.notificationChannels");
            deleteChannels(channelGroups, channelList);
        } catch (NullPointerException exception) {
            DebugLogger2.reportThrowable(exception);
        }
    }

    public final void deleteChannels(List<NotificationChannelGroup> channelGroups, List<NotificationChannel> channelList) {
        Context context = getContext();
        // Deletion uses a manager built from the lazy context, not the one passed to
        // removeStaleChannels, and with no context nothing is deleted.
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");

            try {
                Iterator<NotificationChannelGroup> channelGroupIterator = channelGroups.iterator();
                while (channelGroupIterator.hasNext()) {
                    String groupId = channelGroupIterator.next().getId();

                    // Groups and channels whose id contains mipush are kept. Every other group and
                    // channel is deleted, groups first.
                    if ((groupId != null) && (!StringPathUtils.contains(groupId, "mipush", false, 2, null))) {
                        notificationManager.deleteNotificationChannelGroup(groupId);
                    }
                }

                Iterator<NotificationChannel> channelIterator = channelList.iterator();
                while (channelIterator.hasNext()) {
                    String channelId = channelIterator.next().getId();
                    if ((channelId != null) && (!StringPathUtils.contains(channelId, "mipush", false, 2, null))) {
                        notificationManager.deleteNotificationChannel(channelId);
                    }
                }
            } catch (Throwable throwable) {
                DebugLogger2.reportThrowable(throwable);
            }
        }
    }

    public final boolean channelExists(String id) {
        Context context = getContext();
        if (context != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            Intrinsics.checkNotNullExpressionValue(notificationManager, "from(it)");
            List<NotificationChannel> existingChannels;
            int channelIndex = 0;

            existingChannels = notificationManager.getNotificationChannels();
            Intrinsics.checkNotNullExpressionValue(existingChannels, "notificationManager.notificationChannels");
            int channelCount = existingChannels.size();

            // Linear scan by exact id; the result is false when no context is available or no
            // channel matches.
            while (channelIndex < channelCount) {
                int currentIndex = channelIndex++;
                NotificationChannel item = existingChannels.get(currentIndex);
                if (Intrinsics.areEqual(item.getId(), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void createNotificationChannels() {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        if (!AppFeatureConfig.getInstance().isNotificationChannelConfigEnabled()) {
            Context context = getContext();
            if (context != null) {
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                Intrinsics.checkNotNullExpressionValue(notificationManager, "from(it)");
                removeStaleChannels(notificationManager);
            }
        } else {
            notificationConfigs.fetchConfig(this);
        }
    }

    /**
     * Config HIGH and DEFAULT both map to IMPORTANCE_HIGH, config LOW maps to IMPORTANCE_DEFAULT,
     * and null or any other value maps to IMPORTANCE_LOW.
     */
    public final int mapImportance(Integer priority) {
        OyoNotiChnlPriority.Companion priorityCompanion = OyoNotiChnlPriority.Companion;
        int highPriority = priorityCompanion.getIMPORTANCE_HIGH();
        int defaultPriority = priorityCompanion.getIMPORTANCE_DEFAULT();
        int lowPriority = priorityCompanion.getIMPORTANCE_LOW();
        return priority != null && priority == highPriority ? NotificationManager.IMPORTANCE_HIGH :
                (priority != null && priority == defaultPriority ? NotificationManager.IMPORTANCE_HIGH :
                        (priority != null && priority == lowPriority ? NotificationManager.IMPORTANCE_DEFAULT :
                                NotificationManager.IMPORTANCE_LOW));
    }

    /**
     * @Description: Applies the configuration to the Channel and Channel Groups
     */
    public final void applyConfig(OyoNotiChannelsConfig config) {
        Context context = getContext();
        if (context != null) {
            int currentConfigId = UserPrefs.getNotificationConfigId();
            Integer configId = config.getConfigId();

            // Stored id 5 with config id 5 returns early, while config id 6 is stored and every
            // channel is rebuilt. A config without an id is always applied.
            if (configId != null && currentConfigId == configId) {
                return;
            }

            UserPrefs.setNotificationConfigId(BooleanUtils.orZero(config.getConfigId()));

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");

            // Existing groups and channels are removed before recreation, so channels dropped from
            // the config do not linger.
            removeStaleChannels(notificationManager);

            Iterable groupList = config.getGroupList();
            if (groupList != null) {
                Iterator groupModelIterator = groupList.iterator();

                while (groupModelIterator.hasNext()) {
                    OyoNotiChnlGroupModel groupModel = (OyoNotiChnlGroupModel) groupModelIterator.next();
                    // Null or invalid group entries are skipped, and each group is created before
                    // the channels that name it by id.
                    if (groupModel != null && groupModel.isValid()) {
                        NotificationChannelGroup channelGroup = new NotificationChannelGroup(groupModel.getGroupId(), groupModel.getGroupName());
                        notificationManager.createNotificationChannelGroup(channelGroup);

                        this.createChannelsForGroup(notificationManager, groupModel);
                    }
                }
            }
        }
    }

    /**
     * Returns whatever AppContextProvider supplied; every caller in this class checks the result
     * for null before using it.
     */
    public final Context getContext() {
        return (Context) contextLazy.getValue();
    }
}
