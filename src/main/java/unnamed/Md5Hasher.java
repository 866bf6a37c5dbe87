/*
 * Computes the MD5 digest of a file's contents, given either as a File or as a path, and returns
 * it as lower-case hex text.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class Md5Hasher {
    public static final String hashPath(String path) throws Exception {
        return hashFile(new File(path));
    }

    public static String hashFile(File file) throws Exception {
        // Try-with-resources closes the stream on return and on exception; a missing or unreadable
        // file surfaces as an exception to the caller.
        try (InputStream is = new BufferedInputStream(new FileInputStream(file), 1024)) {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[1024];
            while (true) {
                // Reads up to 1024 bytes at a time. Only the count actually read is fed to the
                // digest, so a short last chunk is hashed correctly.
                int read = is.read(bytes);
                int byteCount = read;
                if (byteCount > 0) {
                    digester.update(bytes, 0, byteCount);
                }
                if (byteCount == -1) {
                    // BigInteger drops leading zeros, so the hex is left-padded with zeros
                    // to 32 characters.
                    return String.format("%032x", new BigInteger(1, digester.digest()));
                }
            }
        }
    }
}
