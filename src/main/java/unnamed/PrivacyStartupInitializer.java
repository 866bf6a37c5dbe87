/*
 * Start-up initializer that makes analytics, push and preference migration depend on the privacy
 * permission value. preInit runs the superclass step, then tracking, then push. initThirdParty
 * initialises analytics and migrates preferences only when the value converts to a non-null
 * Boolean, and then always runs the superclass step.
 */
package unnamed;

import kotlin.Unit;

import android.app.Application;

import com.igexin.sdk.PushManager;

public final class PrivacyStartupInitializer extends AppInitializer2 {
    public final BooleanWrapper privacyPermissionStream;

    public PrivacyStartupInitializer(PrefsMigrationManager prefsMigrationManager, TaskExecutor2 taskManager, BooleanWrapper privacyPermissionStream) {
        super(prefsMigrationManager, taskManager);
        this.privacyPermissionStream = privacyPermissionStream;
    }

    @Override
    public void preInit(Application application) {
        super.preInit(application);
        initTracking(application);
        initPush(application);
    }

    @Override
    public void initThirdParty(Application application) {
        Boolean booleanOrNull = BooleanUtils.toBooleanOrNull(this.privacyPermissionStream.getValue());
        if (booleanOrNull != null) {
            booleanOrNull.booleanValue();
            AnalyticsManager.INSTANCE.init(application);
            // The migration is told whether a user session is logged in.
            getPrefsMigrationManager().migrateIfUserSignedIn(UserSession.isLoggedIn());
        }
        super.initThirdParty(application);
    }

    public final void initTracking(Application application) {
        AnalyticsManager instance = AnalyticsManager.INSTANCE;
        // The config is set before either init path, so both paths use it.
        instance.setConfig(new AnalyticsConfig());
        Boolean booleanOrNull = BooleanUtils.toBooleanOrNull(this.privacyPermissionStream.getValue());
        // unit records whether the permission-based init ran; if it stays null, initDefault is
        // used instead.
        Unit unit = null;
        if (booleanOrNull != null) {
            booleanOrNull.booleanValue();
            instance.init(application);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            instance.initDefault(application);
        }
    }

    public final void initPush(Application application) {
        Boolean booleanOrNull = BooleanUtils.toBooleanOrNull(this.privacyPermissionStream.getValue());
        if (booleanOrNull != null) {
            booleanOrNull.booleanValue();
            // Push is initialised only under the same non-null condition; otherwise this method
            // does nothing.
            PushManager.getInstance().initialize(application);
        }
    }
}
