/*
 * Data access for a wizard page flow. Both suspend calls delegate to the network data source: one
 * fetches the page, the other fetches the response to a CTA. Both return through the given
 * Continuation. The repository also holds a single cachedPage that callers read and write, and
 * neither fetch method fills or reads it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.wizardplus.model.Response;
import com.lormevan.consumer.wizardplus.model.WizardPageResponse;

public final class WizardPlusRepository {
    public final CoroutineScope ioScope;
    /**
     * Null until setCachedPage is called.
     */
    public WizardPageResponse cachedPage;
    public final WizardPlusNetworkDataSource networkDataSource;

    public WizardPlusRepository(CoroutineScope componentHolder, WizardPlusNetworkDataSource wizardPlusNetworkDataSource) {
        Intrinsics.checkNotNullParameter(componentHolder, "ioScope");
        Intrinsics.checkNotNullParameter(wizardPlusNetworkDataSource, "wizardPlusNetworkDataSource");
        this.ioScope = componentHolder;
        this.networkDataSource = wizardPlusNetworkDataSource;
    }

    /**
     * Bit 2 of mask swaps the given data source for a new WizardPlusNetworkDataSource. No bit
     * affects the scope, so the passed scope is always kept. For example, mask 2 ignores the
     * second argument.
     */
    public WizardPlusRepository(CoroutineScope componentHolder, WizardPlusNetworkDataSource wizardPlusNetworkDataSource, int mask, DefaultConstructorMarker marker) {
        this(componentHolder, (mask & 2) != 0 ? new WizardPlusNetworkDataSource() : wizardPlusNetworkDataSource);
    }

    public final WizardPageResponse getCachedPage() {
        return this.cachedPage;
    }

    public final void setCachedPage(WizardPageResponse wizardPageResponse) {
        this.cachedPage = wizardPageResponse;
    }

    /**
     * Returns the data source's result directly. For a suspend call, that may be the coroutine
     * suspension marker rather than the response.
     */
    public final Object fetchWizardPage(Continuation<? super Response<WizardPageResponse>> continuation) {
        return getNetworkDataSource().fetchWizardPage(continuation);
    }

    public final WizardPlusNetworkDataSource getNetworkDataSource() {
        return this.networkDataSource;
    }

    public final Object submitCta(CTA cta, Continuation<? super Response<WizardPageResponse>> continuation) {
        return getNetworkDataSource().fetchWizardResponseFromCTA(cta, continuation);
    }
}
