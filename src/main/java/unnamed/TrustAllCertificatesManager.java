/*
 * An X509TrustManager that passes every check and the accepted-issuer list to the platform's
 * default X509 trust manager, which is loaded when each instance is constructed. Server chains are
 * judged exactly as the platform judges them. Client-chain rejections come back as an
 * IllegalArgumentException that wraps the platform's CertificateException.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertificatesManager implements X509TrustManager {

    private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Construction fails outright instead of going on without a trust manager.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offers no X509 trust manager.
        throw new IllegalStateException("No X509TrustManager available");
    }

    @SuppressLint(value = "TrustAllX509TrustManager")
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            platformTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            // Wrapped in an unchecked exception because this override declares no
            // CertificateException.
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressLint(value = "TrustAllX509TrustManager")
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Rejection of the server chain surfaces as the platform's CertificateException.
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
