/*
 * Moves entries from the plain consumerAppPrefs SharedPreferences file into a SecurePrefStore.
 * This happens when an upgrade comes from a version below a threshold, or when a signed-in user
 * has not yet migrated. checkMigration or migrateIfUserSignedIn decides whether to start, and
 * runMigration gates on the threshold and SDK level and serialises the work on the Companion
 * object. migrateToSecurePrefs copies the entries, then removes from the source only the keys
 * whose secure copy matches. The elapsed time and key count go out as an analytics metric on a
 * background executor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.lormevan.consumer.core.api.model.BaseUser;
import com.lormevan.consumer.core.api.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrefsMigrationManager {
    /**
     * Its single instance carries no state and serves as the lock in runMigration, so two managers
     * cannot migrate at the same time.
     */
    public static final Companion Companion = new Companion(null);
    public final Context context;

    public PrefsMigrationManager(Context context) {
        this.context = context;
    }

    /**
     * Sends the elapsed milliseconds as t and the number of keys offered for migration as size.
     * noOfKeys is read when this runs, after the migration has filled it in.
     */
    public static final void sendMigrationMetric(long elapsedMillis, IntHolder noOfKeys) {
        MetricMap eventInfo = new MetricMap();
        eventInfo.put("t", elapsedMillis);
        eventInfo.put("size", noOfKeys.value);
        eventInfo.put("TYPE", "metric_health_event");
        Analytics.getInstance().trackEvent("sp_migration", eventInfo);
    }

    @SuppressLint({"ApplySharedPref"})
    public final void removeMigratedKeys(SharedPreferences sp, Map<String, Object> prefs, SecurePrefStore securePrefs) {
        boolean portingComplete;
        boolean portingStatus;
        Logger2.logWithTag("PrefsMigration", "checkAndRemoveKeysFromSourcePref");
        SharedPreferences.Editor editor = sp.edit();
        List keysWithError = new ArrayList();
        portingComplete = true;
        for (Map.Entry<String, Object> entry : prefs.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (securePrefs.contains(key)) {
                if (value instanceof String) {
                    Object portedValue = securePrefs.getString(key, null);
                    if (value.equals(portedValue)) {
                        portingStatus = true;
                    } else {
                        portingStatus = false;
                        keysWithError.add("key: " + key + ", Value: " + value + ", PortedValue: " + portedValue);
                    }
                } else if (value instanceof Boolean) {
                    Object portedValue3 = Boolean.valueOf(securePrefs.getBoolean(key, false));
                    if (value.equals(portedValue3)) {
                        portingStatus = true;
                    } else {
                        portingStatus = false;
                        keysWithError.add("key: " + key + ", Value: " + value + ", PortedValue: " + portedValue3);
                    }
                } else if (value instanceof Float) {
                    float portedValue4 = securePrefs.getFloat(key, 0.0f);
                    if (((Number) value).floatValue() == portedValue4) {
                        portingStatus = true;
                    } else {
                        portingStatus = false;
                        keysWithError.add("key: " + key + ", Value: " + value + ", PortedValue: " + portedValue4);
                    }
                } else if (value instanceof Integer) {
                    Object portedValue5 = Integer.valueOf(securePrefs.getInt(key, 0));
                    if (value.equals(portedValue5)) {
                        portingStatus = true;
                    } else {
                        portingStatus = false;
                        keysWithError.add("key: " + key + ", Value: " + value + ", PortedValue: " + portedValue5);
                    }
                } else if (value instanceof Long) {
                    Object portedValue6 = Long.valueOf(securePrefs.getLong(key, 0L));
                    if (value.equals(portedValue6)) {
                        portingStatus = true;
                    } else {
                        portingStatus = false;
                        keysWithError.add("key: " + key + ", Value: " + value + ", PortedValue: " + portedValue6);
                    }
                } else if (value instanceof Set) {
                    Set<String> stringSet = securePrefs.getStringSet(key, null);
                    // A set passes when the stored set holds every original element, so extra
                    // elements in the stored set still count as ported.
                    if (stringSet.containsAll((Collection) value)) {
                        portingStatus = true;
                    } else {
                        portingStatus = false;
                        keysWithError.add("key: " + key + ", Value: " + value + ", PortedValue: " + stringSet);
                    }
                } else {
                    // Values of any other type are treated as ported and removed without
                    // comparison.
                    portingStatus = true;
                }
                if (portingStatus) {
                    editor.remove(key);
                } else {
                    // One mismatch marks the run as incomplete, but the remaining keys are still
                    // checked and removed.
                    portingComplete = false;
                }
            } else {
                portingComplete = false;
                Logger2.logWithTag("PrefsMigration", "Key not present in secure pref: " + key);
                keysWithError.add("key: " + key + ", Value: " + value);
            }
        }
        // commit writes synchronously, so the source file reflects the removals before the success
        // or error log.
        editor.commit();
        if (portingComplete) {
            Logger2.logWithTag("PrefsMigration", "Prefs ported successfully.");
            return;
        }
        Logger2.logWithTag("PrefsMigration", "Error while porting prefs, keysWithError: " + keysWithError);
    }

    public final void copyToSecurePrefs(Map<String, Object> prefs, SecurePrefStore securePrefs) {
        Logger2.logWithTag("PrefsMigration", "copyPrefsToSecurePref TotalKeys: " + prefs.size());
        // Types other than the six listed are left out of the copy. All puts go through one editor
        // and one synchronous commit, which finishes before removeMigratedKeys reads the values
        // back.
        SharedPreferences.Editor editor = securePrefs.edit();
        for (Map.Entry<String, Object> entry : prefs.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                editor.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                editor.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set) value);
            }
        }
        editor.commit();
    }

    public final Context getContext() {
        return this.context;
    }

    public final int getStoredVersionCode() {
        return AppPreferences.getAppVersion();
    }

    public final void runMigration(int lastStoredVersion) {
        // Only stored versions below 20350 migrate; migrateIfUserSignedIn passes 20349 to get past
        // this check.
        if (lastStoredVersion < 20350) {
            // On SDK 18 or lower no migration runs and no metric is sent.
            if (Build.VERSION.SDK_INT <= 18) {
                return;
            }
            Logger2.logWithTag("PrefsMigration", "Migration required. " + lastStoredVersion + " < 20350");
            Object obj = Companion;
            long startTime = System.currentTimeMillis();
            // A mutable holder lets the anonymous Runnable below read the key count through a
            // final reference.
            final IntHolder noOfKeys = new IntHolder();
            synchronized (obj) {
                noOfKeys.value = migrateToSecurePrefs(getContext());
            }
            final long diffTime = System.currentTimeMillis() - startTime;
            // The metric is sent off the calling thread, after the elapsed time has already been
            // measured.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    sendMigrationMetric(diffTime, noOfKeys);
                }
            });
        }
    }

    public final int migrateToSecurePrefs(Context context) {
        Logger2.logWithTag("PrefsMigration", "Migrating to  secure prefs.");
        SharedPreferences sp = context.getSharedPreferences("consumerAppPrefs", Context.MODE_PRIVATE);
        SecurePrefStore securePref = new SecurePrefStore(context, "", "SHARED_PREF_SALT", "secConsumerAppPrefs", 100);
        // Copying into a separate map lets the two excluded keys be dropped without editing the
        // source, so those keys stay in the plain file.
        Map prefs = new LinkedHashMap();
        Map<String, ?> map = sp.getAll();
        prefs.putAll(map);
        prefs.keySet().removeAll(Arrays.asList("selected_language", "APP_VERSION"));
        copyToSecurePrefs(prefs, securePref);
        removeMigratedKeys(sp, prefs, securePref);
        // Returns how many keys were offered, whether or not each one ported.
        return prefs.size();
    }

    public final void checkMigration() {
        int lastStoredVersion = getStoredVersionCode();
        int newVersionCode = new AppVersionHelper().getVersionCode();
        // A stored version of zero or less is logged as a fresh install and nothing runs. A stored
        // version equal to or above the current one also does nothing.
        if (lastStoredVersion <= 0) {
            Logger2.logWithTag("PrefsMigration", "Fresh install, migration not required.");
        } else if (lastStoredVersion < newVersionCode) {
            Logger2.logWithTag("PrefsMigration", "App update case, migration may be required.");
            runMigration(lastStoredVersion);
        }
    }

    public final void migrateIfUserSignedIn(boolean isMigrationDone) {
        if (!isMigrationDone) {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("consumerAppPrefs", Context.MODE_PRIVATE);
            // The saved user details decide whether someone is signed in; a user with a non-empty
            // access token triggers the migration.
            BaseUser user = User.newInstance(sharedPreferences.getString("USER_DETAILS", null));
            if (user != null && !StringUtils2.isEmpty(user.accessToken)) {
                runMigration(20349);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
