/*
 * Immutable holder of a token, an expiration date and a set of Permission objects built from
 * permission strings, created directly or through ReviewBuilder.
 */
package unnamed;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class Review {
    public final Set<Permission> permissions;
    public final String token;
    public final Date expiration;

    public static final class ReviewBuilder {
        public Date expiration;
        public Set<String> permissions;
        public String token;

        public ReviewBuilder setPermissions(Set<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        public void setExpiration(Date expiration) {
            this.expiration = expiration;
        }

        public void setToken(String token) {
            // Trimming strips surrounding whitespace from the token; a null token throws
            // NullPointerException here.
            this.token = token.trim();
        }

        public Review build() throws IllegalArgumentException {
            // Without permissions no Review is built and null is returned, so callers must check
            // the result; token and expiration may still be null.
            if (this.permissions == null) {
                return null;
            }
            return new Review(this.token, this.permissions, this.expiration);
        }
    }

    public Review(String token2, Set<String> permissions2, Date expiration2) throws IllegalArgumentException {
        this.token = token2;
        if (permissions2 == null) {
            // A null set passed straight to the constructor yields an empty permission set instead
            // of failing.
            permissions2 = new HashSet<>();
        }
        this.permissions = new HashSet<>();
        // Each string is wrapped in a new Permission and stored in a new HashSet, so later changes
        // to the caller's string set do not reach this object.
        for (String perm : permissions2) {
            this.permissions.add(new Permission(perm));
        }
        this.expiration = expiration2;
    }

    public String getToken() {
        return this.token;
    }

    public Set<Permission> getPermissions() {
        return this.permissions;
    }

    public Date getExpiration() {
        return this.expiration;
    }
}
