/*
 * Reads the signing certificates of an installed package as digests and compares them with an
 * expected Fingerprint. Both static entry points get a reader for the running Android version from
 * createSignatureReader and return null or false on lookup failure instead of throwing. The legacy
 * reader hashes PackageInfo.signatures; the modern one reads SigningInfo and, for a single signer,
 * lets PackageManager check the fingerprint's first chunk.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PackageSignatures {
    /**
     * Digests the certificate's encoded bytes; returns null when no provider supports the "SHA256"
     * algorithm name, so callers must handle null.
     */
    public static byte[] sha256(Signature signature) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA256");
            return md.digest(signature.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when no package has that name.
     */
    public static List<byte[]> getSignatureHashes(String name, PackageManager pm) {
        try {
            SignatureReader reader = createSignatureReader();
            return reader.readSignatures(name, pm);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Both exception types become false, so a missing package and a mismatch look the same to the
     * caller.
     */
    public static boolean matchesSignatures(String name, PackageManager pm, Fingerprint fingerprint) {
        try {
            SignatureReader reader = createSignatureReader();
            return reader.matchesSignatures(name, pm, fingerprint);
        } catch (IOException | PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface SignatureReader {
        List<byte[]> readSignatures(String str, PackageManager packageManager) throws PackageManager.NameNotFoundException;

        boolean matchesSignatures(String str, PackageManager packageManager, Fingerprint fingerprint) throws IOException, PackageManager.NameNotFoundException;
    }

    /**
     * SigningInfo and PackageManager.hasSigningCertificate exist only from API level 28, so older
     * versions use the signatures array.
     */
    public static SignatureReader createSignatureReader() {
        if (Build.VERSION.SDK_INT >= 28) {
            return new ModernSignatureReader();
        }
        return new LegacySignatureReader();
    }

    public static class LegacySignatureReader implements SignatureReader {
        @Override
        @SuppressLint({"PackageManagerGetSignatures"})
        public List<byte[]> readSignatures(String name, PackageManager pm) throws PackageManager.NameNotFoundException {
            PackageInfo packageInfo = pm.getPackageInfo(name, 64);
            List<byte[]> signatureHashes = new ArrayList<>(packageInfo.signatures.length);
            Signature[] signatureArr = packageInfo.signatures;
            int length = signatureArr.length;
            int i = 0;
            // Any null digest makes the whole result null rather than a partial list, so a caller
            // never compares fewer hashes than the package has.
            while (i < length) {
                Signature signature = signatureArr[i];
                byte[] hash = PackageSignatures.sha256(signature);
                if (hash != null) {
                    signatureHashes.add(hash);
                    i++;
                } else {
                    return null;
                }
            }
            return signatureHashes;
        }

        @Override
        public boolean matchesSignatures(String name, PackageManager pm, Fingerprint fingerprint) throws IOException, PackageManager.NameNotFoundException {
            List<byte[]> signatures = readSignatures(name, pm);
            if (signatures == null) {
                return false;
            }
            // The package name is part of the comparison, since Fingerprint.create receives it
            // together with the hashes.
            return fingerprint.equals(Fingerprint.create(name, signatures));
        }
    }

    public static class ModernSignatureReader implements SignatureReader {
        @Override
        public List<byte[]> readSignatures(String name, PackageManager pm) throws PackageManager.NameNotFoundException {
            PackageInfo packageInfo = pm.getPackageInfo(name, 134217728);
            List<byte[]> signatureHashes = new ArrayList<>();
            SigningInfo info = packageInfo.signingInfo;
            // With several signers only the current APK content signers are hashed; otherwise
            // entry 0 of the certificate history is used, giving exactly one hash.
            if (info.hasMultipleSigners()) {
                Signature[] signatureArr = info.getApkContentsSigners();
                int length = signatureArr.length;
                for (int i = 0; i < length; i++) {
                    Signature sig = signatureArr[i];
                    signatureHashes.add(PackageSignatures.sha256(sig));
                }
            } else {
                Signature sig2 = info.getSigningCertificateHistory()[0];
                signatureHashes.add(PackageSignatures.sha256(sig2));
            }
            return signatureHashes;
        }

        @Override
        public boolean matchesSignatures(String name, PackageManager pm, Fingerprint fingerprint) throws PackageManager.NameNotFoundException, IOException {
            List<byte[]> signatures = readSignatures(name, pm);
            if (signatures == null) {
                return false;
            }
            // With a single signer the platform checks the certificate directly.
            if (signatures.size() == 1) {
                // The name is checked here because the platform call below examines the package
                // named by the argument, not the fingerprint's.
                if (!fingerprint.getName().equals(name)) {
                    return false;
                }
                // Only chunk 0 of the fingerprint is checked; the hash read above is used here
                // only to count the signers.
                return pm.hasSigningCertificate(name, fingerprint.getChunk(0), 1);
            }
            return fingerprint.equals(Fingerprint.create(name, signatures));
        }
    }
}
