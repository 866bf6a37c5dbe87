package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;

public final class AnalyticsManager {

  public static AnalyticsConfig umengEnv;

  public static boolean initialized;

  public static final AnalyticsManager INSTANCE = new AnalyticsManager();

  public static AnalyticsManager getInstance() {
    return INSTANCE;
  }

  /**
   * setConfig must be called first, or getKey throws on a null environment. The flag is set
   * before configuring, so it stays true even if the SDK calls throw.
   */
  public final void init(Context context) {
    initialized = true;
    UMConfigure.init(context, umengEnv.getKey(), "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setLogEnabled(false);
    UMConfigure.setProcessEvent(true);
  }

  public final void setConfig(AnalyticsConfig umengEnv) {
    AnalyticsManager.umengEnv = umengEnv;
  }

  public final void reportException(Throwable e) {
    // Before init, or with no config set, the call is skipped silently. The same applies to
    // the other tracking methods.
    if (umengEnv != null && initialized) {
      UMCrash.generateCustomLog(e, e.getMessage());
    }
  }

  public final void signInProfile(String member_id) {
    if (umengEnv != null && initialized) {
      MobclickAgent.onProfileSignIn(member_id);
    }
  }

  public final void signOutProfile() {
    if (umengEnv != null && initialized) {
      MobclickAgent.onProfileSignOff();
    }
  }

  /**
   * Requires setConfig first. Does not set initialized, so tracking stays off until init.
   */
  public final void initDefault(Context context) {
    UMConfigure.preInit(context, umengEnv.getKey(), "Umeng");
  }

  public final void trackEvent(Context context, String eventId,
      HashMap<String, String> analyticsEvent) {
    if (umengEnv != null && initialized) {
      MobclickAgent.onEventObject(context, eventId, new HashMap<String, Object>(analyticsEvent));
    }
  }
}
