/*
 * Value holder for a nullable request type string, with equality, hashing and toString all based
 * on that single field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthRequest {
    public String type;

    public OAuthRequest(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OAuthRequest) {
            OAuthRequest oAuthRequest = (OAuthRequest) other;
            // Intrinsics.areEqual treats two null types as equal, so such requests match.
            if (Intrinsics.areEqual(this.type, oAuthRequest.type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, which keeps equal null-typed requests consistent with equals.
        return this.type == null ? 0 : this.type.hashCode();
    }

    @Override
    public String toString() {
        return "OAuthRequest(type=" + this.type + ')';
    }
}
