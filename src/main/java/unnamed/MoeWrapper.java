/*
 * Wraps the MoEngage SDK as a singleton. initialize stores the session data source, records the
 * disabled flag and, unless disabled, builds and starts the SDK with push settings taken from the
 * key provider. The tracker getters hand out the shared MoEngageTracker after copying the disabled
 * flag into it, so the flag given to initialize governs later tracking. The nested tracker pushes
 * user attributes through MoEHelper and mostly catches and reports failures. setUserProfile also
 * reads values from the stored session source and does nothing until initialize has run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.moengage.core.MoEngage;
import com.moengage.core.model.AppStatus;
import com.moengage.core.model.UserGender;
import com.moengage.pushbase.MoEPushHelper;
import com.moengage.pushbase.push.PushMessageListener;
import com.lormevan.consumer.core.SingletonGarbageCollectedException;
import com.lormevan.consumer.core.api.model.User;
import com.moe.pushlibrary.MoEHelper;
import java.util.Locale;

public final class MoeWrapper {
    /**
     * Static and set only by initialize; both tracker getters copy it into the shared tracker each
     * time they are called.
     */
    public static boolean disabled;

    public static final MoeWrapper INSTANCE = new MoeWrapper();
    /**
     * Stays null until initialize or setMoeEngageEnv runs; getMoeEngageEnv throws while it is
     * null.
     */
    public static SessionDataSource moeEngageEnv;

    public final AnalyticsHelper getAnalyticsHelper() {
        unnamed.MoEngageTracker analyticsHelper = unnamed.MoEngageTracker.INSTANCE;
        // Copies the current disabled flag into the shared tracker before returning it.
        analyticsHelper.setDisabled(disabled);
        return analyticsHelper;
    }

    public final SessionDataSource getMoeEngageEnv() {
        SessionDataSource sessionDataSource = moeEngageEnv;
        if (sessionDataSource != null) {
            return sessionDataSource;
        }
        // Throws Kotlin's UninitializedPropertyAccessException, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("moeEngageEnv");
        return null;
    }

    /**
     * Variant for callers that must not throw: a null source is reported as an error through
     * Logger2, and the method returns null.
     */
    public final SessionDataSource getEnvIfInitialized() {
        if (moeEngageEnv == null) {
            reportGarbageCollected();
            return null;
        }

        return getMoeEngageEnv();
    }

    public final void initialize(AppKeyStoreProvider moEngageBuilder, SessionDataSource moeEngageEnv, boolean isDisabled) {
        Intrinsics.checkNotNullParameter(moEngageBuilder, "moEngageBuilder");
        Intrinsics.checkNotNullParameter(moeEngageEnv, "moeEngageEnv");
        // The source and flag are stored before the disabled check, so a disabled wrapper still
        // has a session source and a flag the tracker can read.
        setMoeEngageEnv(moeEngageEnv);
        disabled = isDisabled;
        if (isDisabled) {
            return;
        }
        // Sets the app id, the MiPush id and key, the sender id and both notification icons from
        // the provider, then registers a push message listener.
        MoEngage.initialise(new MoEngage.Builder(AppContextProvider.INSTANCE.getApplication(), moEngageBuilder.getAppId())
                .configureMiPush(moEngageBuilder.getMiAppId(), moEngageBuilder.getMiAppKey(), true)
                .setSenderId(moEngageBuilder.getSenderId())
                .setNotificationSmallIcon(moEngageBuilder.getSmallIcon())
                .setNotificationLargeIcon(moEngageBuilder.getLargeIcon())
                .build());
        MoEPushHelper.getInstance().setMessageListener(new PushMessageListener());
    }

    public final MoEngageInboxManager getPushHelper() {
        return MoEngageInboxManager.INSTANCE;
    }

    public final void reportGarbageCollected() {
        Logger2.reportThrowable(new SingletonGarbageCollectedException("MoeWrapper got garbage collected !!"));
    }

    public final void setMoeEngageEnv(SessionDataSource sessionDataSource) {
        Intrinsics.checkNotNullParameter(sessionDataSource, "<set-?>");
        moeEngageEnv = sessionDataSource;
    }

    public final TrackerHelper getTrackerHelper() {
        MoEngageTracker moEngageTracker = MoEngageTracker.INSTANCE;
        moEngageTracker.setSuppressTracking(disabled);
        return moEngageTracker;
    }

    public static final class MoEngageTracker implements UserAttributeTracker {

      /**
       * Static and shared by every user of the tracker; only setSuppressTracking sets it, and only
       * setUserProfile checks it.
       */
      public static boolean suppressTracking;

      public static final MoEngageTracker INSTANCE = new MoEngageTracker();

      @Override
      public void setReferralCode(String referralCode) {
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        // Unlike the other setters this call is not wrapped in try, so an exception here reaches
        // the caller.
        MoEHelper.getInstance(AppContextHolder.INSTANCE.getContext()).setUserAttribute("referral_code", referralCode);
      }

      @Override
      public void setTopRecoId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        try {
          MoEHelper.getInstance(AppContextHolder.INSTANCE.getContext()).setUserAttribute("top_reco_id", id);
        } catch (Exception e) {
          DebugLogger2.reportThrowable(e);
        }
      }

      @Override
      public void setWalletConnected(String name, boolean connected) {
        Intrinsics.checkNotNullParameter(name, "name");
        try {
          // The key carries the wallet name, for example name "upi" is stored as
          // "wallet_connected_upi".
          MoEHelper.getInstance(AppContextHolder.INSTANCE.getContext()).setUserAttribute("wallet_connected_" + name, connected);
        } catch (Exception e) {
          DebugLogger2.reportThrowable(e);
        }
      }

      @Override
      public void setUserProfile(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Returns silently when the wrapper has no session source, which also reports it through
        // reportGarbageCollected, or when tracking is suppressed.
        if (MoeWrapper.INSTANCE.getEnvIfInitialized() == null) {
          return;
        }
        if (MoEngageTracker.suppressTracking) {
          return;
        }
        // Any exception in this block, including a failed not-null check, stops the remaining
        // attributes and is reported; attributes already sent stay set.
        try {
          SessionDataSource session;
          String dob;
          String currentCountry;
          MoEHelper instance = MoEHelper.getInstance(AppContextHolder.INSTANCE.getContext());
          instance.setEmail(user.email);
          instance.setFirstName(user.firstName);
          instance.setLastName(StringUtils4.orEmpty(user.lastName));
          instance.setNumber(StringUtils4.trimToEmpty(user.getFullPhone()));
          instance.setUserAttribute("relationship_mode", user.isRelationshipModeOn());
          instance.setUserAttribute("user_city", user.addressResidence);
          instance.setUserAttribute("marital_status", user.maritalStatus);
          instance.setUserAttribute("is_user_wizard", MoeWrapper.INSTANCE.getMoeEngageEnv().isLoggedIn());
          if (!StringUtils4.isEmpty(user.cityWithId)) {
            instance.setUserAttribute("user_city_with_id", user.cityWithId);
          }
          if (!StringUtils4.isEmpty(user.partnerCityWithId)) {
            instance.setUserAttribute("partner_city_with_id", user.partnerCityWithId);
          }
          String gender = user.gender;
          // gender must be non-null, or this check throws and every attribute after it is skipped.
          Intrinsics.checkNotNullExpressionValue(gender, "user.gender");
          Locale locale = Locale.getDefault();
          Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
          String genderLower = gender.toLowerCase(locale);
          Intrinsics.checkNotNullExpressionValue(genderLower, "this as java.lang.String).toLowerCase(locale)");
          if (!StringUtils4.isEmpty(genderLower)) {
            // The lowercased gender is compared with the Gender labels: a match gives MALE or
            // FEMALE, and any other non-empty value gives OTHER.
            instance.setGender(Intrinsics.areEqual(genderLower, Gender.Male.INSTANCE.getLabel()) ? UserGender.MALE : Intrinsics.areEqual(genderLower, Gender.Female.INSTANCE.getLabel()) ? UserGender.FEMALE : UserGender.OTHER);
          }
          if (!StringUtils4.isEmpty(user.dob)) {
            session = MoeWrapper.INSTANCE.getMoeEngageEnv();
            dob = user.dob;
            Intrinsics.checkNotNullExpressionValue(dob, "user.dob");
            // The dob string is converted by the session source's parseDate.
            instance.setBirthDate(session.parseDate(dob));
          }
          long timeMillis = MoeWrapper.INSTANCE.getMoeEngageEnv().getTimeMillis();
          // The unique id is sent only for a positive time value; zero or a negative value is
          // skipped.
          if (timeMillis > 0) {
            instance.setUniqueId(String.valueOf(timeMillis));
          }
          instance.setUserAttribute("google_advertising_id", AppPreferences.getGoogleAdvertisementId());
          String countryIsoCode2 = AbConfigManager.getInstance().getCountryCodeOrNull();
          if (!StringUtils4.isEmpty(countryIsoCode2)) {
            instance.setUserAttribute("user_current_country", countryIsoCode2);
          }
          // The registered country prefers the user's ISO code; otherwise countryCode is mapped
          // through getLocalizedValue. An empty result is not sent.
          if (!StringUtils4.isEmpty(user.countryIsoCode)) {
            currentCountry = user.countryIsoCode;
          } else {
            session = MoeWrapper.INSTANCE.getMoeEngageEnv();
            dob = user.countryCode;
            Intrinsics.checkNotNullExpressionValue(dob, "user.countryCode");
            currentCountry = session.getLocalizedValue(dob);
          }
          if (!StringUtils4.isEmpty(currentCountry)) {
            instance.setUserAttribute("user_registered_country", currentCountry);
          }
          String localeValue = MoeWrapper.INSTANCE.getMoeEngageEnv().getToken();
          if (!StringUtils4.isEmpty(localeValue)) {
            instance.setUserAttribute("locale", localeValue);
          }
          instance.setUserAttribute("is_notification_enable_in_settings", MoeWrapper.INSTANCE.getMoeEngageEnv().isEnabled());
          instance.setUserAttribute("ga_country", AbConfigManager.getInstance().getUserPreferredCountryCode());
        } catch (Exception e) {
          DebugLogger2.reportThrowable(e);
        }
      }

      @Override
      public void setAppStatus2(AppStatus appStatus) {
        Intrinsics.checkNotNullParameter(appStatus, "appStatus");
        try {
          MoEHelper.getInstance(AppContextHolder.INSTANCE.getContext()).setAppStatus(appStatus);
        } catch (Exception e) {
          DebugLogger2.reportThrowable(e);
        }
      }

      @Override
      public void setUniqueId2(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        try {
          MoEHelper.getInstance(AppContextHolder.INSTANCE.getContext()).setUniqueId(userId);
        } catch (Exception e) {
          DebugLogger2.reportThrowable(e);
        }
      }

      @Override
      public void logout() {
        try {
          MoEHelper.getInstance(AppContextHolder.INSTANCE.getContext()).logoutUser();
        } catch (Exception e) {
          DebugLogger2.reportThrowable(e);
        }
      }

      /**
       * The field is static, so this changes the behaviour of every caller that uses the tracker.
       */
      public final void setSuppressTracking(boolean suppress) {
        MoEngageTracker.suppressTracking = suppress;
      }
    }
}
