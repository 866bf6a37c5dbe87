/*
 * Fetches the home, settings and referral wizard pages from a network data source. It keeps the
 * last response of each in fields that callers fill through the setters. The fetch methods only
 * delegate and store nothing, so a caller must pass a result to the matching setter before the
 * getters return it. replaceContentWidget then edits the cached home page in place, swapping the
 * content widget that shares a config's type and id.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.wizardplus.model.Response;
import com.lormevan.consumer.wizardplus.model.WizardPageResponse;

import java.util.List;

public final class WizardPageRepository {
    public final CoroutineScope ioScope;
    public final WizardPlusNetworkDataSource networkDataSource;
    /**
     * Each page is null until its setter is called. The setters reject null, so once a page is set
     * it cannot be cleared through them.
     */
    public WizardPageResponse homePage;
    public WizardPageResponse referralPage;
    public WizardPageResponse settingsPage;

    public WizardPageRepository(
            CoroutineScope ioScope,
            WizardPlusNetworkDataSource networkDataSource) {
        super();
        Intrinsics.checkNotNullParameter(ioScope, "ioScope");
        Intrinsics.checkNotNullParameter(networkDataSource, "wizardPlusNetworkDataSource");
        this.ioScope = ioScope;
        this.networkDataSource = networkDataSource;
    }


    /** With a data source of its own. */
    public WizardPageRepository(CoroutineScope ioScope) {
        this(ioScope, new WizardPlusNetworkDataSource());
    }

    /**
     * Called as a Kotlin suspend function: the return is either the response or
     * COROUTINE_SUSPENDED, and in the second case the response is delivered later through the
     * continuation.
     */
    public final Object fetchHomePage(kotlin.coroutines.Continuation<? super Response<WizardPageResponse>> continuation) {
        return this.getNetworkDataSource().fetchHomePage(continuation);
    }


    public final Object fetchSettingsPage(kotlin.coroutines.Continuation<? super Response<WizardPageResponse>> continuation) {
        return this.getNetworkDataSource().fetchSettingsPage(continuation);
    }


    public final Object fetchReferralPage(kotlin.coroutines.Continuation<? super Response<WizardPageResponse>> continuation) {
        return this.getNetworkDataSource().fetchReferralPage(continuation);
    }

    public final WizardPageResponse getHomePage() {
        return this.homePage;
    }

    /**
     * Scans the list in order for the first widget that matches both type and id, or returns -1.
     * For example, entries with type and id (5,1), (7,2), (7,3) and a config of type 7 and id 3
     * give 2; an empty list gives -1.
     */
    public final int indexOfWidget(List<? extends OyoWidgetConfig> list, OyoWidgetConfig config) {
        int id = config.getId();
        int typeInt = config.getTypeInt();
        int index = 0;

        for (final Object element : list) {
            if (((OyoWidgetConfig) element).getTypeInt() == typeInt) {
                if (((OyoWidgetConfig) element).getId() == id) {
                    return index;
                }
            }
            index++;
        }
        return -1;
    }

    public final WizardPageResponse getReferralPage() {
        return this.referralPage;
    }

    public final WizardPlusNetworkDataSource getNetworkDataSource() {
        return this.networkDataSource;
    }

    public final WizardPageResponse getSettingsPage() {
        return this.settingsPage;
    }


    public final void setHomePage(WizardPageResponse homePageResponse) {
        Intrinsics.checkNotNullParameter(homePageResponse, "homePageResponse");
        this.homePage = homePageResponse;
    }


    public final void setReferralPage(WizardPageResponse referralPageResponse) {
        Intrinsics.checkNotNullParameter(referralPageResponse, "referralPageResponse");
        this.referralPage = referralPageResponse;
    }


    public final void setSettingsPage(WizardPageResponse wizardSettingsPageResponse) {
        Intrinsics.checkNotNullParameter(wizardSettingsPageResponse, "wizardSettingsPageResponse");
        this.settingsPage = wizardSettingsPageResponse;
    }


    /**
     * Only the cached home page changes. With no home page, no content list or no matching widget,
     * nothing happens. The list must support set, because the match is replaced in its own slot.
     */
    public final void replaceContentWidget(OyoWidgetConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        WizardPageResponse homePageResponse = this.homePage;
        if (homePageResponse != null) {
            List<OyoWidgetConfig> contentWidgetListFromHomePage = homePageResponse.getContentWidgetList();
            if (contentWidgetListFromHomePage != null) {
                int widgetIndex = indexOfWidget(contentWidgetListFromHomePage, config);
                if (widgetIndex >= 0 && widgetIndex < contentWidgetListFromHomePage.size()) {
                    WizardPageResponse currentHomePage = this.homePage;
                    if (currentHomePage != null) {
                        List<OyoWidgetConfig> currentWidgetList = currentHomePage.getContentWidgetList();
                        if (currentWidgetList != null) {
                            currentWidgetList.set(widgetIndex, config);
                        }
                    }
                }
            }
        }
    }
}
