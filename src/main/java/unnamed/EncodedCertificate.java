/*
 * Wraps an X509Certificate together with a byte array and makes getEncoded return that stored
 * array itself, so callers get the bytes given at construction and no encoding step runs.
 */
package unnamed;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

public final class EncodedCertificate extends WrappedX509Certificate {

    public final byte[] encoded;

    public EncodedCertificate(X509Certificate x509Certificate, byte[] encoded) {
        super(x509Certificate);
        this.encoded = encoded;
    }

    @Override
    public final byte[] getEncoded() throws CertificateEncodingException {
        return this.encoded;
    }
}
