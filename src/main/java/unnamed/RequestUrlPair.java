/*
 * Immutable holder for a primary and a secondary request URL, both required to be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RequestUrlPair {

    public final String primaryRequestUrl;

    public final String secondaryRequestUrl;

    public RequestUrlPair(String primaryRequestUrl, String secondaryRequestUrl) {
        // Each check throws at construction when its argument is null, so the getters never return
        // null.
        Intrinsics.checkNotNullParameter(primaryRequestUrl, "primaryRequestUrl");
        Intrinsics.checkNotNullParameter(secondaryRequestUrl, "secondaryRequestUrl");
        this.primaryRequestUrl = primaryRequestUrl;
        this.secondaryRequestUrl = secondaryRequestUrl;
    }

    public final String getPrimaryRequestUrl() {
        return this.primaryRequestUrl;
    }

    public final String getSecondaryRequestUrl() {
        return this.secondaryRequestUrl;
    }
}
