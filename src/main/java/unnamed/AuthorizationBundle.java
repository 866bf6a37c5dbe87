/*
 * Holds an authorization token, an authorization code, a client id and a redirect URI read from an
 * Android Bundle, plus an optional user session passed in separately. equals and hashCode cover
 * all five fields, and both treat null as a value of its own. Because the two methods use the same
 * fields, equal instances always have equal hash codes, so the class works as a map or set key.
 * The fields stay public and mutable, so a bundle's hash changes if a field is changed after it is
 * stored in a hashed collection.
 */
package unnamed;

import android.os.Bundle;

public final class AuthorizationBundle {
    
    public String token;
    public String authorizationCode;
    public UserProfile2 session;
    public String clientId;
    public String redirectUri;
    
    public AuthorizationBundle(Bundle bundle) {
        // Builds a bundle with no session; session stays null and takes part in equals and
        // hashCode as null.
        this(bundle, (UserProfile2) null);
    }
    
    public AuthorizationBundle(Bundle bundle, UserProfile2 session) {
        // Bundle.getString returns null for a missing key, so any absent entry leaves its field
        // null instead of failing.
        this.token = bundle.getString(AuthBundleKey.TOKEN.key);
        this.authorizationCode = bundle.getString(AuthBundleKey.AUTHORIZATION_CODE.key);
        this.clientId = bundle.getString(AuthBundleKey.CLIENT_ID.key);
        this.redirectUri = bundle.getString(AuthBundleKey.REDIRECT_URI.key);
        this.session = session;
    }
    
    public String getAuthorizationCode() {
        return authorizationCode;
    }
    
    public String getClientId() {
        return clientId;
    }
    
    public String getRedirectUri() {
        return this.redirectUri;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes, so the method returns false for any object that is not
        // exactly an AuthorizationBundle.
        Class class1 = obj.getClass();
        Class class2 = AuthorizationBundle.class;
        if (class2 != class1) {
            return false;
        }
        AuthorizationBundle other = (AuthorizationBundle) obj;
        String str = this.token;
        if (str == null) {
            if (other.token != null) {
                return false;
            }
        } else if (!str.equals(other.token)) {
            return false;
        }
        String authorizationCode = this.authorizationCode;
        if (authorizationCode == null) {
            if (other.authorizationCode != null) {
                return false;
            }
        } else if (!authorizationCode.equals(other.authorizationCode)) {
            return false;
        }
        UserProfile2 session = this.session;
        if (session == null) {
            if (other.session != null) {
                return false;
            }
        } else if (!session.equals(other.session)) {
            return false;
        }
        
        String cId = this.clientId;
        if (cId == null){
            if (other.clientId !=null){
                return false;
            } 
        } else if (!cId.equals(other.clientId)) {
            return false;
        }
        
        String rUri = this.redirectUri;
        String otherRUri = other.redirectUri;
        if (rUri == null){
            if (otherRUri !=null){
                return false;
            }
        }else if (!rUri.equals(otherRUri)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        String token = this.token;
        // Equivalent to Objects.hash(token, authorizationCode, session, clientId, redirectUri): a
        // seed of 1 times 31 plus each field's hash in order. With all fields null the result is
        // 31^5 = 28629151. Overflow wraps silently, as in other Java hash codes.
        int hashCode = ((token == null ? 0 : token.hashCode()) + 31) * 31;
        String authorizationCode = this.authorizationCode;
        hashCode = (hashCode + (authorizationCode == null ? 0 : authorizationCode.hashCode())) * 31;
        UserProfile2 userProfile = this.session;
        hashCode = (hashCode + (userProfile == null ? 0 : userProfile.hashCode())) * 31;
        String cId = this.clientId;
        hashCode = (hashCode + (cId == null ? 0 : cId.hashCode())) * 31;
        String rUri = this.redirectUri;
        return hashCode + (rUri != null ? rUri.hashCode() : 0);
    }

}
