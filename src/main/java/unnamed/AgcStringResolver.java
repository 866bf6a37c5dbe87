/*
 * Looks up a string resource whose name comes from the key, and falls back to the caller's default
 * value whenever it cannot. The name is formed by SHA-256 hashing the key's UTF-8 bytes,
 * hex-encoding the digest and prefixing agc_. The resource is then looked up as a string in
 * resourcePackage.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AgcStringResolver implements ResourceResolver {
    public final Context context;
    public final String resourcePackage;

    public AgcStringResolver(Context context, String packageName) {
        this.context = context;
        this.resourcePackage = packageName;
    }

    public static String buildResourceKey(String key) {
        try {
            return "agc_" + HexUtils.toHex(sha256(key.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException exp) {
            // The empty result is the failure signal that getString checks before it tries any
            // resource lookup.
            return "";
        }
    }

    public static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    @Override
    public String getString(String key, String defValue) {
        String resourceKey = buildResourceKey(key);
        if (TextUtils.isEmpty(resourceKey)) {
            return defValue;
        }
        int id = this.context.getResources().getIdentifier(resourceKey, "string", this.resourcePackage);
        // getIdentifier returns 0 when no string resource of that name exists in resourcePackage.
        if (id == 0) {
            return defValue;
        }
        try {
            return this.context.getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            return defValue;
        }
    }
}
