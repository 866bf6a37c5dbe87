/*
 * Abstract base that answers the SearchPresenter callbacks with empty bodies, so a subclass
 * overrides only the ones it needs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

public abstract class ShareAppsAdapter implements SearchPresenter{


    @Override
    public void onShareTriggered(String id, String title, String shareString) {

    }

    @Override
    public void onInviteSent(String id, String title) {
    }

    @Override
    public void onConfigLoaded(ShareAppsWidgetsConfig config) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onDeeplinkClicked(String deeplinkUrl) {
        // Although it does nothing else, this still throws from Kotlin's parameter check when
        // deeplinkUrl is null.
        Intrinsics.checkNotNullParameter(deeplinkUrl, "deeplinkUrl");
    }

    @Override
    public void onShareResult(String id, String title) {
    }

    @Override
    public void onAppSelected(String id, String title, String type) {
    }

}
