/*
 * Accepts a TLS session only when the first peer certificate passes HostnameChecker.check for the
 * host; any SSLException is logged and turns into a rejection.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class CertificateHostnameVerifier implements HostnameVerifier {
  @Override
  public final boolean verify(String host, SSLSession session) {
    try {
      final Certificate[] certificates = session.getPeerCertificates();
      // getPeerCertificates throws SSLPeerUnverifiedException, an SSLException, for an unverified
      // peer, so that case also returns false; only the first certificate, the peer's own, is
      // checked.
      X509Certificate peerCertificate = (X509Certificate) certificates[0];
      SecurityLogger.logTrace("", "verify: certificate is : " + peerCertificate.getSubjectDN().getName());
      HostnameChecker.check(host, peerCertificate, true);
    } catch (SSLException e) {
      SecurityLogger.logDebug("", "SSLException : " + e.getMessage());
      return false;
    }
    return true;
  }
}
