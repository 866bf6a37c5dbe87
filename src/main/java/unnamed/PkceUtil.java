/*
 * Produces a PKCE code verifier and its SHA-256 code challenge. Both are cached in static fields,
 * so every later call in the process returns the same pair, and asking for the challenge first
 * creates the verifier if needed.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.apache.commons.lang3.RandomStringUtils;

public class PkceUtil {
	public static String codeVerifier = "";
	public static String codeChallenge = "";

	public static String base64UrlEncode(byte[] bytes) {
		// With default flags a 32-byte digest encodes to 44 characters ending in one '='.
		// Splitting on '=' drops that padding and anything after it, then '+' and '/' become the
		// URL-safe '-' and '_'.
		return Base64.encodeToString(bytes, 0).split("=")[0].replace('+', '-').replace('/', '_');
	}

	public static String getCodeChallenge() {
		if (StringUtils2.isEmpty(codeChallenge)) {
			MessageDigest md = null;
			try {
				md = MessageDigest.getInstance("SHA-256");
			} catch (NoSuchAlgorithmException unused) {
			}
			codeChallenge = base64UrlEncode(md.digest(getCodeVerifier().getBytes(Charset.defaultCharset())));
		}
		Logger2.logWithTag("CODE CHALLENGE", codeChallenge);
		return codeChallenge;
	}

	public static String getCodeVerifier() {
		if (StringUtils2.isEmpty(codeVerifier)) {
			codeVerifier = generateCodeVerifier();
		}
		return codeVerifier;
	}

	public static String generateCodeVerifier() {
		String allowedChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~-_.";
		// Draws 128 characters with SecureRandom from indexes 0 through 64 of the character array.
		return RandomStringUtils.random(128, 0, 65, false, false, allowedChars.toCharArray(), new SecureRandom());
	}
}
